/*
 * Stand-in for Tencent IM's TIMManager (com.tencent.imsdk.TIMManager): keeps the offline-push
 * setting for this process; there is no push server here.
 */
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private boolean offlinePushEnabled;

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        if (settings != null) {
            offlinePushEnabled = settings.isEnabled();
        }
    }
}
