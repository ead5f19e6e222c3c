/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib.PictureSelector), which no registry here serves.
 * It opens the system picker for a result and reads the picked item back from the result Intent; a
 * content:// answer is copied into the app's cache, as the real picker does, so the app gets a file path.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The app's context from the last create, for the cache copy (obtainMultipleResult gets only the Intent). */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    /**
     * Gives at most one item, from the data uri, and a null Intent throws here; the library
     * returns an empty list then, else the whole selection from its extras.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data.getData();
        if (uri != null) {
            result.add(new LocalMedia(ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? copyToCache(uri) : uri.getPath()));
        }
        return result;
    }

    /** Copies the content into the cache under its display name; if it can't be read, the answer's path is given. */
    private static String copyToCache(Uri uri) {
        ContentResolver resolver = appContext.getContentResolver();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        }
        File file = new File(appContext.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        } catch (IOException e) {
            return uri.getPath();
        }
        return file.getPath();
    }
}
