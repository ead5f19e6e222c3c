/*
 * Stand-in for TUIKit live's TRTCLiveRoomCallback (com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model):
 * the result callbacks of TRTCLiveRoom's calls; code 0 means success.
 */
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model;

import java.util.List;

/**
 * Groups the result callbacks as nested interfaces, and TRTCLiveRoom in these stubs posts every
 * one of them to the main thread.
 */
public class TRTCLiveRoomCallback {

    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    public interface RoomInfoCallback {
        void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveRoomInfo> list);
    }

    public interface UserListCallback {
        void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list);
    }

    public interface RoomFollowStateCallback {
        void isFollowed();

        void isNotFollowed();

        void onFailed(String message);
    }
}
