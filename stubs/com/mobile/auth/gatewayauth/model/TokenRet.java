/*
 * Stand-in for the Aliyun number-auth (one-key login) SDK's TokenRet: the parsed form of the JSON
 * string its TokenResultListener receives ({"code": ..., "msg": ..., "token": ...}).
 */
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the listener's JSON string into code, msg and token (absent keys give null; a null or
 * invalid string gives null) and builds such strings back.
 */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject object = new JSONObject(json);
            ret.code = object.optString("code", null);
            ret.msg = object.optString("msg", null);
            ret.token = object.optString("token", null);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
        return ret;
    }

    String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("msg", msg);
            if (token != null) {
                object.put("token", token);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }

    public static String toJson(String code, String msg, String token) {
        TokenRet ret = new TokenRet();
        ret.code = code;
        ret.msg = msg;
        ret.token = token;
        return ret.toJson();
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
