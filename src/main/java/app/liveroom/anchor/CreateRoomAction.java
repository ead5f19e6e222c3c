/*
 * Room-creation step handed to the view model's startLive as a no-argument function. When invoked,
 * it builds creation parameters from the model's title and the anchor's avatar. It then asks the
 * live room to create the room under the model's room id, and CreateRoomCallback receives the
 * result. The audio quality picked in the preview is carried through to that callback.
 */
package app.liveroom.anchor;

import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoom;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateRoomAction extends Lambda<Unit> implements Function0<Unit> {
    public final LivePreviewListener listener;
    public final int audioQuality;

    public CreateRoomAction(LivePreviewListener listener, int audioQuality) {
        super(0);
        this.listener = listener;
        this.audioQuality = audioQuality;
    }

    @Override
    public Unit invoke() {
        createRoom();
        return Unit.INSTANCE;
    }

    public final void createRoom() {
        TRTCLiveRoom liveRoom = LiveRoomAnchorFragment.getLiveRoomOf(listener.fragment);
        TRTCLiveRoomDef.TRTCCreateRoomParam param = new TRTCLiveRoomDef.TRTCCreateRoomParam();
        param.roomName = LiveRoomAnchorFragment.getViewModelOf(listener.fragment).getTitle();
        TRTCLiveRoomDef.LiveAnchorInfo anchorInfo = LiveRoomAnchorFragment.getViewModelOf(listener.fragment).getAnchorInfo().getValue();
        // The cover stays null when anchor info has not loaded yet, and the room is created
        // anyway.
        param.coverUrl = anchorInfo != null ? anchorInfo.avatarUrl : null;
        liveRoom.createRoom(LiveRoomAnchorFragment.getViewModelOf(listener.fragment).getRoomId(), param, new CreateRoomCallback(this));
    }

}
