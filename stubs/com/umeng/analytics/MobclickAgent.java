/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.analytics.MobclickAgent): the app's analytics
 * calls are written to the log; nothing is sent anywhere.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Each call here only writes a debug log line; the mode set by setPageCollectionMode appears only
 * in the page log lines, whereas in Umeng it decides how page visits are collected.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO,
        MANUAL,
        LEGACY_AUTO,
        LEGACY_MANUAL
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int du) {
        Log.d(TAG, "event " + eventId + " " + map + " value=" + du);
    }

    public static void onPageStart(String viewName) {
        Log.d(TAG, "page start " + viewName + " (" + pageMode + ")");
    }

    public static void onPageEnd(String viewName) {
        Log.d(TAG, "page end " + viewName + " (" + pageMode + ")");
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }
}
