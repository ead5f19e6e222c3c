/*
 * Stand-in for TUIKit live's PermissionUtils (com.tencent.qcloud.tim.tuikit.live.utils): asks for the
 * camera and microphone permissions a live room needs, through the platform's request.
 */
package com.tencent.qcloud.tim.tuikit.live.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static final int REQUEST_LIVE_PERMISSION = 100;

    private PermissionUtils() {
    }

    /** True when both are granted; otherwise requests the missing ones and answers false. */
    public static boolean checkLivePermission(Activity activity) {
        if (activity == null) {
            return false;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_LIVE_PERMISSION);
        return false;
    }
}
