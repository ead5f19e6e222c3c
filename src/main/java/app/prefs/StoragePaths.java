/*
 * Holds the app's internal storage paths. The static block reads the application context when the
 * class loads, so that context must exist first; h5Path stays empty until initH5Path creates the
 * H5 folder under filesDir and records it.
 */
package app.prefs;

import com.dallefen.wolegou.WoLeGouApplication;

import java.io.File;

public final class StoragePaths {

    public final void initH5Path() {
        File filesDir = WoLeGouApplication.Companion.getContext().getFilesDir();
        String filePath = filesDir.getPath() + "/H5";

        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdir();
        }

        h5Path = file.getPath();
    }

    public final String getDownloadPath() {
        return downloadPath;
    }

    public final String getH5Path() {
        return h5Path;
    }

    public static String h5Path;
    public static final String downloadPath;

    static {
        File filesDir = WoLeGouApplication.Companion.getContext().getFilesDir();
        // Only the path is built; the DownLoad folder is not created here.
        downloadPath = filesDir.getPath() + "/DownLoad";

        h5Path = "";
    }

    public static final StoragePaths instance = new StoragePaths();

}
