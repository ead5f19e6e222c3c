/*
 * Stand-in for the Weibo SDK's SsoHandler (a sign-in service, not rebuilt here). authorize starts
 * nothing; as with the real SDK the result reaches the activity's onActivityResult, which hands it
 * to authorizeCallBack: RESULT_OK with the extras "uid" and "access_token" succeeds, an extra
 * "error" fails, anything else is a cancel.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    private WbAuthListener listener;

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        this.listener = listener;
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (listener == null) {
            return;
        }
        String error = data == null ? null : data.getStringExtra("error");
        if (error != null) {
            listener.onFailure(new WbConnectErrorMessage(error));
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            listener.onSuccess(new Oauth2AccessToken(data.getStringExtra("uid"), data.getStringExtra("access_token")));
        } else {
            listener.cancel();
        }
    }
}
