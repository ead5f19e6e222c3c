/*
 * Stand-in for the Weibo SDK's WbSdk (com.sina.weibo.sdk.WbSdk): install keeps the app's AuthInfo
 * for the process; no network, no Weibo app.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static volatile AuthInfo authInfo;

    private WbSdk() {
    }

    public static void install(Context context, AuthInfo info) {
        if (info == null) {
            throw new IllegalArgumentException("authInfo must not be null");
        }
        authInfo = info;
    }
}
