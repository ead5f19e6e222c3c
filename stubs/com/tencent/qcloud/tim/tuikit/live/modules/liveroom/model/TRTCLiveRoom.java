/*
 * Stand-in for TUIKit live's TRTCLiveRoom (com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model),
 * the live-room API over the TRTC video engine and Tencent's IM servers. Neither exists here: the
 * rooms are kept in this process. Creating, entering, leaving and destroying a room, its anchor and
 * audience lists, the follow state and the room's text and custom messages work between the members
 * in this process, and each member's delegate hears the others' events. Camera and video are plain:
 * preview, publish and play only keep their state and start nothing.
 * sharedInstance is the signed-in user (V2TIMManager's login user); createInstance makes another
 * member with a given user id, so a test can play the other side (the anchor, or an audience
 * member who enters, likes and chats). Member names and avatars come from TXRoomService's profiles.
 * Results and events are delivered on the main thread, as the SDK does.
 */
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.base.TXUserInfo;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.room.impl.TXRoomService;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TRTCLiveRoom {
    public static final int CODE_ERROR = -1;
    public static final int CODE_ROOM_NOT_EXIST = 10010;
    public static final int CODE_ROOM_ID_IN_USE = 10021;

    /** The rooms of this process by id; guards every member's room state too. */
    private static final Map<Integer, Room> ROOMS = new LinkedHashMap<>();
    /** Follower id to the ids of the anchors it follows. */
    private static final Map<String, Set<String>> FOLLOWS = new HashMap<>();
    private static TRTCLiveRoom sharedInstance;

    private final String fixedUserId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final Set<String> playing = new HashSet<>();
    private volatile TRTCLiveRoomDelegate delegate;
    private Room room;
    private String memberId;
    private boolean publishing;
    private boolean previewing;
    private boolean frontCamera = true;

    protected TRTCLiveRoom(String userId) {
        this.fixedUserId = userId;
    }

    /** The signed-in user's room API (one per process). */
    public static synchronized TRTCLiveRoom sharedInstance(Context context) {
        TUIKitLive.init(context);
        if (sharedInstance == null) {
            sharedInstance = new TRTCLiveRoom(null);
        }
        return sharedInstance;
    }

    /** Leaves (or, as its owner, destroys) the shared instance's room and drops the instance. */
    public static synchronized void destroySharedInstance() {
        if (sharedInstance != null) {
            sharedInstance.destroyRoom(null);
            sharedInstance.leaveQuietly();
            sharedInstance = null;
        }
    }

    /** Another member of the rooms in this process, signed in as userId. */
    public static TRTCLiveRoom createInstance(Context context, String userId) {
        TUIKitLive.init(context);
        return new TRTCLiveRoom(userId);
    }

    public void setDelegate(TRTCLiveRoomDelegate delegate) {
        this.delegate = delegate;
    }

    /** This member's user id: the given one, or V2TIMManager's login user for the shared instance. */
    public String getUserId() {
        return fixedUserId != null ? fixedUserId : V2TIMManager.getInstance().getLoginUser();
    }

    public void getRoomInfos(List<Integer> roomIdList, final TRTCLiveRoomCallback.RoomInfoCallback callback) {
        final List<TRTCLiveRoomDef.TRTCLiveRoomInfo> list = new ArrayList<>();
        synchronized (ROOMS) {
            if (roomIdList != null) {
                for (Integer roomId : roomIdList) {
                    Room r = roomId == null ? null : ROOMS.get(roomId);
                    if (r != null) {
                        TRTCLiveRoomDef.TRTCLiveRoomInfo info = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
                        info.roomId = r.roomId;
                        info.roomName = r.roomName;
                        info.ownerId = r.ownerId;
                        info.coverUrl = r.coverUrl;
                        list.add(info);
                    }
                }
            }
        }
        if (callback != null) {
            mainHandler.post(() -> callback.onCallback(0, "success", list));
        }
    }

    /** The anchor's side: makes the room (or takes back the one it owns) and joins it. */
    public void createRoom(int roomId, TRTCLiveRoomDef.TRTCCreateRoomParam param, TRTCLiveRoomCallback.ActionCallback callback) {
        String me = getUserId();
        if (me == null) {
            result(callback, CODE_ERROR, "not logged in");
            return;
        }
        synchronized (ROOMS) {
            Room r = ROOMS.get(roomId);
            if (r != null && !me.equals(r.ownerId)) {
                result(callback, CODE_ROOM_ID_IN_USE, "room id is in use");
                return;
            }
            if (room != null && room != r) {
                result(callback, CODE_ERROR, "already in another room");
                return;
            }
            if (r == null) {
                r = new Room(roomId, me);
                ROOMS.put(roomId, r);
            }
            if (param != null) {
                r.roomName = param.roomName;
                r.coverUrl = param.coverUrl;
            }
            r.members.put(me, this);
            room = r;
            memberId = me;
        }
        result(callback, 0, "success");
    }

    /** The owner's side: closes the room; the other members hear the anchor leave and the room end. */
    public void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        final Room r;
        final List<TRTCLiveRoom> others;
        final boolean wasPublishing;
        synchronized (ROOMS) {
            r = room;
            if (r == null || !r.ownerId.equals(memberId)) {
                result(callback, CODE_ERROR, "not the owner of a room");
                return;
            }
            ROOMS.remove(r.roomId);
            r.members.remove(memberId);
            others = new ArrayList<>(r.members.values());
            r.members.clear();
            wasPublishing = publishing;
            leaveState();
            for (TRTCLiveRoom other : others) {
                other.leaveState();
            }
        }
        final String roomId = String.valueOf(r.roomId);
        for (TRTCLiveRoom other : others) {
            if (wasPublishing) {
                other.notifyDelegate(d -> d.onAnchorExit(r.ownerId));
            }
            other.notifyDelegate(d -> d.onRoomDestroy(roomId));
        }
        result(callback, 0, "success");
    }

    /** The audience's side: joins the room; the others hear it enter, and it hears a live anchor. */
    public void enterRoom(int roomId, boolean useCDNFirst, String cdnURL, TRTCLiveRoomCallback.ActionCallback callback) {
        // useCDNFirst and cdnURL are ignored in this stub; the real room can play the anchor from
        // that CDN address instead of over TRTC.
        String me = getUserId();
        if (me == null) {
            result(callback, CODE_ERROR, "not logged in");
            return;
        }
        final List<TRTCLiveRoom> others;
        final String liveAnchor;
        final boolean entered;
        synchronized (ROOMS) {
            Room r = ROOMS.get(roomId);
            if (r == null) {
                result(callback, CODE_ROOM_NOT_EXIST, "room does not exist");
                return;
            }
            if (room != null && room != r) {
                result(callback, CODE_ERROR, "already in another room");
                return;
            }
            entered = !r.members.containsKey(me);
            r.members.put(me, this);
            room = r;
            memberId = me;
            others = r.othersThan(me);
            TRTCLiveRoom anchor = r.members.get(r.ownerId);
            liveAnchor = anchor != null && anchor != this && anchor.publishing ? r.ownerId : null;
        }
        if (entered) {
            final TRTCLiveRoomDef.TRTCLiveUserInfo info = userInfo(me);
            for (TRTCLiveRoom other : others) {
                other.notifyDelegate(d -> d.onAudienceEnter(info));
            }
        }
        result(callback, 0, "success");
        if (liveAnchor != null) {
            notifyDelegate(d -> d.onAnchorEnter(liveAnchor));
        }
    }

    /** Leaves the room; the others hear it leave (an anchor that was publishing, as the anchor). */
    public void exitRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        if (!leaveQuietly()) {
            result(callback, CODE_ERROR, "not in a room");
            return;
        }
        result(callback, 0, "success");
    }

    public void startCameraPreview(boolean isFront, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        previewing = true;
        frontCamera = isFront;
        result(callback, 0, "success");
    }

    public void stopCameraPreview() {
        previewing = false;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /**
     * Ignored in this stub, unlike the real room, which passes the quality on to TRTC's audio
     * settings.
     */
    public void setAudioQuality(int quality) {
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    /** The owner's side: goes on air; the audience in the room hears the anchor enter. */
    public void startPublish(String streamId, TRTCLiveRoomCallback.ActionCallback callback) {
        final List<TRTCLiveRoom> others;
        final String me;
        synchronized (ROOMS) {
            if (room == null || !room.ownerId.equals(memberId)) {
                result(callback, CODE_ERROR, "not the anchor of a room");
                return;
            }
            me = memberId;
            others = publishing ? Collections.<TRTCLiveRoom>emptyList() : room.othersThan(me);
            publishing = true;
        }
        for (TRTCLiveRoom other : others) {
            other.notifyDelegate(d -> d.onAnchorEnter(me));
        }
        result(callback, 0, "success");
    }

    /** Plays the anchor's stream: succeeds while that anchor is in this room and publishing. */
    public void startPlay(String userId, TXCloudVideoView view, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            TRTCLiveRoom anchor = room == null || userId == null ? null : room.members.get(userId);
            if (anchor == null || !anchor.publishing) {
                result(callback, CODE_ERROR, "no stream of " + userId);
                return;
            }
            playing.add(userId);
        }
        result(callback, 0, "success");
    }

    public void stopPlay(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        synchronized (ROOMS) {
            playing.remove(userId);
        }
        result(callback, 0, "success");
    }

    public void getAnchorList(TRTCLiveRoomCallback.UserListCallback callback) {
        userList(callback, true);
    }

    public void getAudienceList(TRTCLiveRoomCallback.UserListCallback callback) {
        userList(callback, false);
    }

    public void sendRoomTextMsg(final String message, TRTCLiveRoomCallback.ActionCallback callback) {
        List<TRTCLiveRoom> others = othersInRoom();
        if (others == null) {
            result(callback, CODE_ERROR, "not in a room");
            return;
        }
        final TRTCLiveRoomDef.TRTCLiveUserInfo sender = userInfo(memberId);
        for (TRTCLiveRoom other : others) {
            other.notifyDelegate(d -> d.onRecvRoomTextMsg(message, sender));
        }
        result(callback, 0, "success");
    }

    public void sendRoomCustomMsg(final String cmd, final String message, TRTCLiveRoomCallback.ActionCallback callback) {
        List<TRTCLiveRoom> others = othersInRoom();
        if (others == null) {
            result(callback, CODE_ERROR, "not in a room");
            return;
        }
        final TRTCLiveRoomDef.TRTCLiveUserInfo sender = userInfo(memberId);
        for (TRTCLiveRoom other : others) {
            other.notifyDelegate(d -> d.onRecvRoomCustomMsg(cmd, message, sender));
        }
        result(callback, 0, "success");
    }

    public void followAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        String me = getUserId();
        if (me == null || userId == null) {
            result(callback, CODE_ERROR, me == null ? "not logged in" : "no anchor");
            return;
        }
        synchronized (FOLLOWS) {
            Set<String> followed = FOLLOWS.get(me);
            if (followed == null) {
                followed = new HashSet<>();
                FOLLOWS.put(me, followed);
            }
            followed.add(userId);
        }
        result(callback, 0, "success");
    }

    public void checkFollowAnchorState(String userId, final TRTCLiveRoomCallback.RoomFollowStateCallback callback) {
        if (callback == null) {
            return;
        }
        String me = getUserId();
        if (me == null) {
            mainHandler.post(() -> callback.onFailed("not logged in"));
            return;
        }
        final boolean followed;
        synchronized (FOLLOWS) {
            Set<String> set = FOLLOWS.get(me);
            followed = set != null && set.contains(userId);
        }
        mainHandler.post(() -> {
            if (followed) {
                callback.isFollowed();
            } else {
                callback.isNotFollowed();
            }
        });
    }

    // What this member's camera and player are doing, for a run or a test to read.

    public boolean isCameraPreviewing() {
        return previewing;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isPublishing() {
        return publishing;
    }

    public boolean isPlaying(String userId) {
        synchronized (ROOMS) {
            return playing.contains(userId);
        }
    }

    /** The id of the room this member is in, or 0. */
    public int getRoomId() {
        synchronized (ROOMS) {
            return room == null ? 0 : room.roomId;
        }
    }

    private boolean leaveQuietly() {
        final List<TRTCLiveRoom> others;
        final String me;
        final boolean anchorLeft;
        synchronized (ROOMS) {
            Room r = room;
            if (r == null) {
                return false;
            }
            me = memberId;
            r.members.remove(me);
            others = new ArrayList<>(r.members.values());
            anchorLeft = r.ownerId.equals(me) && publishing;
            leaveState();
        }
        final TRTCLiveRoomDef.TRTCLiveUserInfo info = userInfo(me);
        for (TRTCLiveRoom other : others) {
            if (anchorLeft) {
                other.notifyDelegate(d -> d.onAnchorExit(me));
            } else {
                other.notifyDelegate(d -> d.onAudienceExit(info));
            }
        }
        return true;
    }

    private void leaveState() {
        room = null;
        publishing = false;
        playing.clear();
    }

    private List<TRTCLiveRoom> othersInRoom() {
        synchronized (ROOMS) {
            return room == null ? null : room.othersThan(memberId);
        }
    }

    private void userList(final TRTCLiveRoomCallback.UserListCallback callback, boolean anchors) {
        final List<TRTCLiveRoomDef.TRTCLiveUserInfo> list = new ArrayList<>();
        final boolean inRoom;
        synchronized (ROOMS) {
            inRoom = room != null;
            if (inRoom) {
                for (String userId : room.members.keySet()) {
                    if (userId.equals(room.ownerId) == anchors) {
                        list.add(userInfo(userId));
                    }
                }
            }
        }
        if (callback != null) {
            mainHandler.post(() -> callback.onCallback(inRoom ? 0 : CODE_ERROR, inRoom ? "success" : "not in a room", list));
        }
    }

    private static TRTCLiveRoomDef.TRTCLiveUserInfo userInfo(String userId) {
        TRTCLiveRoomDef.TRTCLiveUserInfo info = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        TXUserInfo profile = TXRoomService.getInstance().findUserInfo(userId);
        info.userId = userId;
        // IM reports an unset nickname as empty, not null.
        info.userName = profile != null && profile.userName != null ? profile.userName : "";
        info.avatarUrl = profile != null ? profile.avatarURL : null;
        return info;
    }

    private void result(final TRTCLiveRoomCallback.ActionCallback callback, final int code, final String msg) {
        if (callback != null) {
            mainHandler.post(() -> callback.onCallback(code, msg));
        }
    }

    private interface DelegateCall {
        void deliver(TRTCLiveRoomDelegate delegate);
    }

    private void notifyDelegate(final DelegateCall call) {
        mainHandler.post(() -> {
            TRTCLiveRoomDelegate d = delegate;
            if (d != null) {
                call.deliver(d);
            }
        });
    }

    private static final class Room {
        final int roomId;
        final String ownerId;
        String roomName;
        String coverUrl;
        final Map<String, TRTCLiveRoom> members = new LinkedHashMap<>();

        Room(int roomId, String ownerId) {
            this.roomId = roomId;
            this.ownerId = ownerId;
        }

        List<TRTCLiveRoom> othersThan(String userId) {
            List<TRTCLiveRoom> others = new ArrayList<>();
            for (Map.Entry<String, TRTCLiveRoom> entry : members.entrySet()) {
                if (!entry.getKey().equals(userId)) {
                    others.add(entry.getValue());
                }
            }
            return others;
        }
    }
}
