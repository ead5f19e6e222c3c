/*
 * Stand-in for Kuaishou's TurboAgent (com.kwai.monitor.log.TurboAgent), the ad-conversion SDK:
 * keeps the config and, in debug mode, logs the events; nothing is sent anywhere.
 */
package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

public class TurboAgent {
    private static final String TAG = "TurboAgent";
    private static volatile TurboConfig config;

    private TurboAgent() {
    }

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
        log("init appId=" + turboConfig.appId + " appName=" + turboConfig.appName + " channel=" + turboConfig.appChannel);
    }

    public static void onPageResume(Activity activity) {
        log("onPageResume " + activity.getClass().getSimpleName());
    }

    public static void onPagePause(Activity activity) {
        log("onPagePause " + activity.getClass().getSimpleName());
    }

    public static void onRegister() {
        log("onRegister");
    }

    private static void log(String msg) {
        TurboConfig current = config;
        if (current != null && current.enableDebug) {
            Log.d(TAG, msg);
        }
    }
}
