package app.liveroom.anchor;

import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomCallback;

import app.ui.ToastKt;

import com.dallefen.wolegou.R;

/**
 * Result of creating a room. On success it marks the model as live before starting to
 * publish. On failure it tears the room down and leaves the screen.
 */
public final class CreateRoomCallback implements TRTCLiveRoomCallback.ActionCallback {
    public final CreateRoomAction action;

    public CreateRoomCallback(CreateRoomAction action) {
        this.action = action;
    }

    @Override
    public final void onCallback(int code, String msg) {
        if (code == 0) {
            ToastKt.showToast$default(action.listener.fragment, R.string.live_create_room_success, 0, 2, null);
            LiveRoomAnchorFragment.getViewModelOf(action.listener.fragment).setLive(true);
            LiveRoomAnchorFragment.onCreateRoomSuccessOf(action.listener.fragment, action.audioQuality);
            return;
        }
        LiveRoomAnchorFragment.getViewModelOf(action.listener.fragment).liveFailed();
        ToastKt.showToast$default(action.listener.fragment, R.string.live_create_room_fail, 0, 2, null);
        timber.log.Timber.tag("====").d("创建房间失败：" + msg);
        LiveRoomAnchorFragment.destroyRoomOf(action.listener.fragment);
        LiveRoomAnchorFragment.finishRoomOf(action.listener.fragment);
    }
}
