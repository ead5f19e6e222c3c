/*
 * Stand-in for the LiteAV beauty demo's BeautyUtils (com.tencent.liteav.demo.beauty.utils): reads the
 * beauty panel's JSON description from the app's assets and parses it.
 */
package com.tencent.liteav.demo.beauty.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.liteav.demo.beauty.model.BeautyInfo;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class BeautyUtils {
    private static final String TAG = "BeautyUtils";

    private BeautyUtils() {
    }

    /** The asset's text, or null when the asset cannot be read. */
    public static String readAssetsFile(String fileName) {
        Context context = TUIKitLive.getAppContext();
        if (context == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w(TAG, "cannot read asset " + fileName + ": " + e);
            return null;
        }
    }

    /** The parsed description; an empty one when the JSON is missing or invalid. */
    public static BeautyInfo createBeautyInfo(String json) {
        if (json == null) {
            return new BeautyInfo(null);
        }
        try {
            return new BeautyInfo(new JSONObject(json));
        } catch (JSONException e) {
            Log.w(TAG, "invalid beauty data: " + e);
            return new BeautyInfo(null);
        }
    }
}
