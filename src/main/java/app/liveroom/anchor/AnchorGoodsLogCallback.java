/*
 * Logs the result of a room custom-message action under the tag sendRoomCustomMsg.
 */
package app.liveroom.anchor;

import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomCallback;

public final class AnchorGoodsLogCallback implements TRTCLiveRoomCallback.ActionCallback {
    public static final AnchorGoodsLogCallback INSTANCE = new AnchorGoodsLogCallback();

    @Override
    public final void onCallback(int code, String message) {
        // For code 0 and message ok, the logged line reads code=0   message=ok.
        timber.log.Timber.tag("sendRoomCustomMsg").d("code=" + code + "   message=" + message);
    }
}
