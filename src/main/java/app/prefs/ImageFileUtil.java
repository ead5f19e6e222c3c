/*
 * Converts images between files, Base64 text and bitmaps, and saves bitmaps into the device
 * gallery. saveBitmapToGallery builds on createImageFile: it writes a JPEG into a fresh file in
 * the app's external pictures folder, registers it with MediaStore, then broadcasts a media scan
 * of that file.
 */
package app.prefs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.os.EnvironmentCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImageFileUtil {

    public static final ImageFileUtil instance = new ImageFileUtil();

    public final Bitmap decodeBase64Bitmap(String base64) {
        // Base64.decode throws IllegalArgumentException on malformed input, which is not caught
        // here.
        byte[] imageBytes = Base64.decode(base64 , Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not an image format it can decode.
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    public final File createImageFile(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!(storageDir.exists())) {
            storageDir.mkdir();
        }

        // createTempFile adds random digits between the timestamp prefix and .jpg, so two calls in
        // the same second still get distinct names.
        File image = File.createTempFile(
                timeStamp,      /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // When external storage is not mounted the caller gets null instead of the file.
        return (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(image))) ? null : image;
    }

    public final String encodeFileToBase64(String imgPath) {
        String base64Str = null;
        if (TextUtils.isEmpty(imgPath))
            return base64Str;
        FileInputStream inputStream = null;
        byte[] data;
        try {
            inputStream = new FileInputStream(imgPath);
            // For a file stream available() gives the bytes left to read, here the whole file, so
            // the array is sized to it.
            data = new byte[inputStream.available()];
            inputStream.read(data);
            base64Str = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return base64Str;
    }

    public final boolean saveBitmapToGallery(Context context, Bitmap bmp) throws IOException {
        // A null file from createImageFile makes the FileOutputStream constructor throw, which the
        // catch turns into false.
        File file = createImageFile(context);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // With a null bitmap nothing is written, yet the empty file still goes on to
            // MediaStore.
            if (bmp != null) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }

        try {
            // insertImage stores a further copy of the file in MediaStore, using the file's name
            // as title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }

        // Tell the media scanner about the new file
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        return true;
    }


}
