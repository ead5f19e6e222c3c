/*
 * Shared stateless callback for room destruction that only logs, either success or the failure
 * message.
 */
package app.liveroom.anchor;

import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomCallback;

public final class DestroyRoomCallback implements TRTCLiveRoomCallback.ActionCallback {
    public static final DestroyRoomCallback instance = new DestroyRoomCallback();

    @Override
    public final void onCallback(int code, String msg) {
        if (code == 0) {
            timber.log.Timber.d("destroy room ");
        } else {
            timber.log.Timber.d("destroy room failed:" + msg);
        }
    }
}
