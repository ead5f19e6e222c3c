/*
 * Stand-in for TUIKit live's TRTCLiveRoomDef (com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model):
 * the plain data holders of the live room API.
 */
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model;

public class TRTCLiveRoomDef {

    /** A room as the room list reports it. */
    public static class TRTCLiveRoomInfo {
        public int roomId;
        public String roomName;
        public String ownerId;
        public String coverUrl;
    }

    /** A member of a room (anchor or audience) as room events and lists report it. */
    public static class TRTCLiveUserInfo {
        public String userId;
        public String userName;
        public String avatarUrl;
    }

    /** What createRoom needs besides the room id. */
    public static class TRTCCreateRoomParam {
        public String roomName;
        public String coverUrl;
    }

    /** The anchor shown in the top bar. */
    public static class LiveAnchorInfo {
        public String userId;
        public String userName;
        public String avatarUrl;
    }
}
