/*
 * Stand-in for the Aliyun number-auth (one-key login) SDK's TokenResultListener: the SDK hands
 * every result of getLoginToken to it as a JSON string (see model.TokenRet).
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
