/*
 * Process-wide login session that keeps a token, a user id and a user signature in static fields
 * backed by the default MMKV store. Each getter loads its value from MMKV when it finds the empty
 * sentinel ("" or 0). Each setter writes both the field and MMKV, so after a restart the getters
 * return the last saved values. saveResponse fills all three from a login result, and clear resets
 * them to the sentinels.
 */
package app.auth;

import com.tencent.mmkv.MMKV;

import app.member.api.model.LoginResult;

import kotlin.jvm.internal.Intrinsics;

public final class UserSession {
    public static final UserSession INSTANCE = new UserSession();
    public static String token = "";
    public static int userId = 0;
    public static String userSig = "";

    public static String getToken() {
        if (Intrinsics.areEqual(token, "")) {
            String string = MMKV.defaultMMKV().getString("M-TOKEN", "");
            if (string == null) {
                string = "";
            }
            token = string;
        }
        return token;
    }

    public static int getUserId() {
        // Zero means not yet loaded, so a real stored id of 0 causes an MMKV read on every call.
        if (userId == 0) {
            userId = MMKV.defaultMMKV().getInt("KEY_USER_ID", 0);
        }
        return userId;
    }

    public static String getUserSig() {
        if (Intrinsics.areEqual(userSig, "")) {
            String string = MMKV.defaultMMKV().getString("KEY_USER_SIG", "");
            if (string == null) {
                string = "";
            }
            userSig = string;
        }
        return userSig;
    }

    public static void clear() {
        setToken("");
        setUserSig("");
        setUserId(0);
    }

    public static void saveResponse(LoginResult loginResult) {
        Intrinsics.checkNotNullParameter(loginResult, "response");
        setToken(loginResult.getToken());
        setUserId(loginResult.getMemberId());
        setUserSig(loginResult.getUserSig());
    }

    public static void setToken(String value) {
        token = value;
        MMKV.defaultMMKV().putString("M-TOKEN", value);
    }

    public static void setUserId(int id) {
        userId = id;
        MMKV.defaultMMKV().putInt("KEY_USER_ID", id);
    }

    public static void setUserSig(String value) {
        userSig = value;
        MMKV.defaultMMKV().putString("KEY_USER_SIG", value);
    }
}
