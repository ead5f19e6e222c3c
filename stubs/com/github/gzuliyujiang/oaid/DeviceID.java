/*
 * Stand-in for Android_CN_OAID's DeviceID (com.github.gzuliyujiang.oaid.DeviceID), the device-id
 * helper: register has nothing to set up, as no vendor OAID service is reached,
 * so supportedOAID is false and getOAID reports an error. The unique id (IMEI) and the Android id
 * are read from the platform as the library does; an id the platform withholds comes back as "".
 */
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class DeviceID {
    private DeviceID() {
    }

    public static void register(Application app) {
    }

    public static String getUniqueID(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            // SecurityException without READ_PHONE_STATE, or no telephony on this device
            return "";
        }
    }

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean supportedOAID(Context context) {
        return false;
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("no OAID provider on this device"));
    }
}
