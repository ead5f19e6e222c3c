/*
 * Stand-in for the Weibo SDK's AccessTokenKeeper: keeps the last login's token in preferences.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AccessTokenKeeper {
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        // Only uid and token are written here; the SDK also stores the refresh token and expiry.
        context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .apply();
    }
}
