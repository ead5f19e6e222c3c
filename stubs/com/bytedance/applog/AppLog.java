/*
 * Stand-in for ByteDance AppLog (com.bytedance.applog.AppLog), the ad-conversion/analytics SDK:
 * keeps the config and hands page events to the config's logger; nothing is sent anywhere.
 */
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    private static volatile InitConfig config;

    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        log("init aid=" + initConfig.getAid() + " channel=" + initConfig.getChannel());
    }

    public static void onResume(Context context) {
        log("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("onPause " + context.getClass().getSimpleName());
    }

    private static void log(String msg) {
        InitConfig current = config;
        if (current != null && current.getLogger() != null) {
            current.getLogger().log(msg, null);
        }
    }
}
