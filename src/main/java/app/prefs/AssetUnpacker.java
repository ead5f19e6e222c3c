/*
 * Manages the H5 folder's contents: it clears a directory tree while keeping any dist.zip, and
 * copies the bundled dist.zip asset into the H5 path from StoragePaths. copyDistZip reads that
 * path, which stays empty until StoragePaths.initH5Path has run, so that call must come first.
 */
package app.prefs;

import android.util.Log;

import com.dallefen.wolegou.WoLeGouApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AssetUnpacker {

    public static final AssetUnpacker instance = new AssetUnpacker();

    /** Deletes everything under root, sub folders included, except entries named dist.zip */
    public final void clearDirectory(File root) {
        // listFiles gives null when root is not a directory or cannot be read, and the method then
        // does nothing.
        File[] files = root.listFiles();
        if (files != null) {
            for (File f : files) {
                // The check applies at every level of the recursion, so a sub folder holding a
                // dist.zip keeps it; File.delete then fails on that non-empty folder by returning
                // false, and the folder stays.
                if (f.getName().equals("dist.zip")) {
                    continue;
                }
                if (f.isDirectory()) {
                    // Empties the sub folder first, since File.delete only removes a directory
                    // that is empty.
                    clearDirectory(f);
                    try {
                        f.delete();
                        // The path is logged whether or not the delete succeeded, since its
                        // boolean result is not checked.
                        Log.e("====", "delete=" + f.getPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        f.delete();
                        Log.e("====", "delete=" + f.getPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /** Copies the dist.zip asset into the H5 folder unless it is already there */
    public final boolean copyDistZip() throws IOException {
        InputStream inputStream = null;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            inputStream = WoLeGouApplication.Companion.getContext().getAssets().open("dist.zip");

            // An existing file is left as it is and the method still returns true.
            File file = new File(StoragePaths.instance.getH5Path(), "dist.zip");
            // A copy that fails midway deletes its file (below), so a present file is whole.
            if (!file.exists()) {
                file.createNewFile();

                fos = new FileOutputStream(file);
                bos = new BufferedOutputStream(fos);
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // len bytes filled, up to 1024.
                while ((len = inputStream.read(buffer)) > 0) {
                    bos.write(buffer, 0, len);
                }

                inputStream.close();
                bos.close();
                fos.close();
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // fos is non-null only once the output file was opened, so a failure opening the asset
            // returns false without touching any file.
            if (fos != null) {
                new File(StoragePaths.instance.getH5Path(), "dist.zip").delete();
            }

            return false;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (bos != null) {
                bos.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }
}
