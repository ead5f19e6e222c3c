/*
 * Stand-in for the QQ Open SDK's Tencent entry point (a sign-in service, not rebuilt here).
 * login and shareToQQ start nothing; as with the real SDK, the result comes back to the hosting
 * activity's onActivityResult, which hands it to onActivityResultData: RESULT_OK with the JSON
 * response in the extra "key_response" completes (a login response's openid opens the session),
 * "key_error_code"/"key_error_msg" report an error, anything else is a cancel. The instance (and its
 * session) belongs to the application that created it.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static Tencent current;
    private final String appId;
    private final Context app;
    private String openId;

    private Tencent(String appId, Context app) {
        this.appId = appId;
        this.app = app;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (current == null || !current.appId.equals(appId) || current.app != context.getApplicationContext()) {
            current = new Tencent(appId, context.getApplicationContext());
        }
        return current;
    }

    public boolean isSessionValid() {
        return openId != null;
    }

    public String getOpenId() {
        return openId;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    }

    /**
     * In this stub requestCode is never checked, so any result with a listener is handled and true
     * is returned; the real SDK handles only its own request codes.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        String error = data == null ? null : data.getStringExtra("key_error_msg");
        String response = data == null ? null : data.getStringExtra("key_response");
        if (error != null) {
            listener.onError(new UiError(data.getIntExtra("key_error_code", -1), error, null));
        } else if (resultCode == Activity.RESULT_OK && response != null) {
            try {
                JSONObject json = new JSONObject(response);
                if (current != null && json.has("openid")) {
                    current.openId = json.getString("openid");
                }
                listener.onComplete(json);
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), response));
            }
        } else {
            listener.onCancel();
        }
        return true;
    }
}
