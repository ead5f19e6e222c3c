/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib.PictureSelector), which no registry here serves.
 * It opens the system picker for a result and reads the picked item back from the result Intent.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data.getData();
        if (uri != null) {
            result.add(new LocalMedia(uri.getPath()));
        }
        return result;
    }
}
