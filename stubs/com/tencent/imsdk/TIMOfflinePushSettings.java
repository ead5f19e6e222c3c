/*
 * Stand-in for Tencent IM's TIMOfflinePushSettings (com.tencent.imsdk.TIMOfflinePushSettings): the
 * offline-push switch handed to TIMManager.
 */
package com.tencent.imsdk;

public class TIMOfflinePushSettings {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    boolean isEnabled() {
        return enabled;
    }
}
