/*
 * Reads static Build fields and the given context's current display metrics into a new JSON object
 * on each call and returns its text.
 */
package app.prefs;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes this device as a JSON string for member/collectFacilityInfo: maker, model, OS version
 * and screen.
 */
public final class DeviceInfoProvider {
    public static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    private DeviceInfoProvider() {
    }

    public final String getDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("device", Build.DEVICE);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            info.put("screenWidth", metrics.widthPixels);
            info.put("screenHeight", metrics.heightPixels);
            info.put("density", metrics.densityDpi);
        } catch (JSONException e) {
            // put throws only on a null key or a non-finite number; every key here is a literal
            // and every number an int.
            throw new IllegalStateException(e);
        }
        return info.toString();
    }
}
