/*
 * Stand-in for the Aliyun number-auth (one-key login) SDK's result codes: only the ones the app and
 * the PhoneNumberAuthHelper stand-in use.
 */
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    /** The token was obtained. */
    public static final String CODE_SUCCESS = "600000";
    /** The auth page is showing; the token follows when the user taps its login button. */
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    /** No SIM card usable for number auth. */
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
    /** The user left the auth page. */
    public static final String CODE_ERROR_USER_CANCEL = "700000";
    /** The user chose another number (the page's switch text). */
    public static final String CODE_ERROR_USER_SWITCH = "700001";

    private ResultCode() {
    }
}
