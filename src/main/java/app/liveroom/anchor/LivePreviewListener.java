/*
 * Routes the preview screen's actions to the fragment: beauty panel, close, camera switch, and
 * start live, which hands the model a CreateRoomAction carrying the chosen audio quality.
 */
package app.liveroom.anchor;

import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.LiveRoomPreviewLayout;

public final class LivePreviewListener implements LiveRoomPreviewLayout.PreviewCallback {
    public final LiveRoomAnchorFragment fragment;

    public LivePreviewListener(LiveRoomAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBeautyPanel() {
        LiveRoomAnchorFragment.getBeautyPanelOf(this.fragment).show();
    }

    @Override
    public void onClose() {
        LiveRoomAnchorFragment.finishRoomOf(this.fragment);
    }

    @Override
    public void onStartLive(int audioQuality) {
        LiveRoomAnchorFragment.getViewModelOf(this.fragment).startLive(new CreateRoomAction(this, audioQuality));
    }

    @Override
    public void onSwitchCamera() {
        LiveRoomAnchorFragment.getLiveRoomOf(this.fragment).switchCamera();
    }
}
