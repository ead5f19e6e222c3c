/*
 * Stand-in for TUIKit live's TUIKitLive (com.tencent.qcloud.tim.tuikit.live): the live kit's entry
 * point. It keeps the application context (recorded when the room API is first used) and reports
 * the signed-in user's profile: V2TIMManager's login user with the nickname and avatar that
 * TXRoomService holds for it.
 */
package com.tencent.qcloud.tim.tuikit.live;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.base.TXUserInfo;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.impl.room.impl.TXRoomService;

public class TUIKitLive {
    private static volatile Context appContext;

    private TUIKitLive() {
    }

    public static void init(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The signed-in user's profile, or null when nobody is signed in. */
    public static V2TIMUserFullInfo getLoginUserInfo() {
        String userId = V2TIMManager.getInstance().getLoginUser();
        if (userId == null) {
            return null;
        }
        TXUserInfo profile = TXRoomService.getInstance().findUserInfo(userId);
        return new V2TIMUserFullInfo(profile != null ? profile.userName : null, profile != null ? profile.avatarURL : null);
    }
}
