/*
 * Supplies one shared room action callback that ignores both its result code and message, for
 * calls whose outcome is never used.
 */
package app.live.audience;

import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomCallback;

public final class EmptyActionCallback implements TRTCLiveRoomCallback.ActionCallback {
    public static final EmptyActionCallback instance;

    @Override
    public final void onCallback(int code, String msg) {
    }

    static {
        instance = new EmptyActionCallback();
    }
}
