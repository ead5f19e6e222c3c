/*
 * Stand-in for TUIKit live's TXRoomService (com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.room.impl),
 * which asks the IM server for user profiles. There is no IM server here: this one keeps the
 * profiles it is given in this process and answers queries from them, on the main thread as the
 * real service does. A user it holds no profile for is reported with the id alone (no nickname,
 * no avatar), as IM reports an account whose profile is unset.
 */
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.room.impl;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.base.TXUserInfo;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.base.TXUserListCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TXRoomService {
    private static final TXRoomService INSTANCE = new TXRoomService();

    private final Map<String, TXUserInfo> profiles = new ConcurrentHashMap<>();

    private TXRoomService() {
    }

    public static TXRoomService getInstance() {
        return INSTANCE;
    }

    /** Stores (or replaces) the profile of a user; a profile without a user id is ignored. */
    public void setUserInfo(TXUserInfo info) {
        if (info != null && info.userId != null) {
            profiles.put(info.userId, info);
        }
    }

    /** The stored profile of a user, or null. */
    public TXUserInfo findUserInfo(String userId) {
        return userId == null ? null : profiles.get(userId);
    }

    /** Answers with one profile per non-null id asked for, in the order asked. */
    public void getUserInfo(List<String> userIdList, final TXUserListCallback callback) {
        final List<TXUserInfo> result = new ArrayList<>();
        if (userIdList != null) {
            for (String userId : userIdList) {
                if (userId == null) {
                    continue;
                }
                TXUserInfo stored = profiles.get(userId);
                TXUserInfo info = new TXUserInfo();
                info.userId = userId;
                if (stored != null) {
                    info.userName = stored.userName;
                    info.avatarURL = stored.avatarURL;
                }
                result.add(info);
            }
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(0, "success", result);
            }
        });
    }
}
