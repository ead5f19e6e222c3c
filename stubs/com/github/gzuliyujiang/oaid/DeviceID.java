/*
 * Stand-in for Android_CN_OAID's DeviceID (com.github.gzuliyujiang.oaid.DeviceID), the device-id
 * helper: register keeps the application for later look-ups; no vendor OAID service is reached.
 */
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceID {
    private static Application application;

    private DeviceID() {
    }

    public static void register(Application app) {
        application = app;
    }
}
