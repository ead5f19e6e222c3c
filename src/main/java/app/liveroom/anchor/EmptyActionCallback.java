/*
 * Shared callback that ignores every result, used where a send's outcome needs no handling.
 */
package app.liveroom.anchor;

import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomCallback;

public final class EmptyActionCallback implements TRTCLiveRoomCallback.ActionCallback {
    public static final EmptyActionCallback instance = new EmptyActionCallback();

    @Override
    public final void onCallback(int code, String msg) {
    }
}
