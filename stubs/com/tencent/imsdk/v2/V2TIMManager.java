/*
 * Stand-in for Tencent IM's V2TIMManager (com.tencent.imsdk.v2): the IM SDK's entry point. There is
 * no IM server here: it keeps this process's signed-in user, the one login state that TUIKit.login
 * and TUIKit.logout (com.tencent.qcloud.tim.uikit) go through, and delivers results on the main
 * thread as the SDK does.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private volatile String loginUser;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** Signs the user in for this process; an empty user id or sig is refused. */
    public void login(String userID, String userSig, final V2TIMCallback callback) {
        // Any non-empty sig is accepted here; the SDK checks the UserSig with its server before
        // signing in.
        final boolean ok = userID != null && !userID.isEmpty() && userSig != null && !userSig.isEmpty();
        if (ok) {
            loginUser = userID;
        }
        deliver(callback, ok ? 0 : 70001, ok ? "" : "invalid userId or userSig");
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        deliver(callback, 0, "");
    }

    /** The signed-in user's id, or null when nobody is signed in. */
    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    private static void deliver(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
