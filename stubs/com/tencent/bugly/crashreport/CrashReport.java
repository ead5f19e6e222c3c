/*
 * Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly.crashreport.CrashReport): no upload
 * and no network; init only records the app id and logs uncaught crashes before passing them on.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static volatile String appId;

    private CrashReport() {
    }

    public static synchronized void initCrashReport(Context context, String crashReportAppID, boolean isDebug) {
        if (appId != null) {
            return;
        }
        appId = crashReportAppID;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.e(TAG, "crash in " + thread.getName() + " (app " + appId + ")", throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
        if (isDebug) {
            Log.d(TAG, "initCrashReport appId=" + crashReportAppID);
        }
    }
}
