/*
 * Stand-in for Umeng's UMConfigure (com.umeng.commonsdk.UMConfigure): keeps the settings the app
 * makes; nothing is sent anywhere.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Static switches are only stored; init just sets a flag and, if logging is enabled, logs its
 * arguments.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean processEvent;
    private static boolean encryptEnabled;
    private static volatile boolean initialized;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        initialized = true;
        if (logEnabled) {
            Log.d("UMConfigure", "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType
                    + " processEvent=" + processEvent + " encrypt=" + encryptEnabled);
        }
    }
}
