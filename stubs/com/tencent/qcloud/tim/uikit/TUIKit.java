/*
 * Stand-in for Tencent IM's TUIKit (com.tencent.qcloud.tim.uikit.TUIKit), a source module that needs
 * the IM SDK and its servers: it keeps the SDK app id and the configs for this process, signs the
 * user in through the V2TIMManager stand-in (com.tencent.imsdk.v2), and delivers each call's result
 * to its callback on the main thread.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static final String MODULE = "TUIKit";
    private static Context appContext;
    private static int sdkAppId;
    private static TUIKitConfigs configs;

    private TUIKit() {
    }

    public static TUIKitConfigs getConfigs() {
        if (configs == null) {
            configs = new TUIKitConfigs();
        }
        return configs;
    }

    public static void init(Context context, int appId, TUIKitConfigs config) {
        appContext = context.getApplicationContext();
        sdkAppId = appId;
        configs = config;
    }

    public static void login(final String userId, final String userSig, final IUIKitCallBack callback) {
        final boolean ready = appContext != null && sdkAppId != 0;
        if (ready && userId != null && !userId.isEmpty() && userSig != null && !userSig.isEmpty()) {
            // The login state lives in V2TIMManager, which the live kit reads too.
            V2TIMManager.getInstance().login(userId, userSig, null);
        }
        final String user = V2TIMManager.getInstance().getLoginUser();
        deliver(() -> {
            if (callback == null) {
                return;
            }
            if (!ready) {
                callback.onError(MODULE, 6013, "sdk not init");
            } else if (user == null || !user.equals(userId)) {
                callback.onError(MODULE, 70001, "invalid userId or userSig");
            } else {
                callback.onSuccess(null);
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(null);
        deliver(() -> {
            if (callback != null) {
                callback.onSuccess(null);
            }
        });
    }

    private static void deliver(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
