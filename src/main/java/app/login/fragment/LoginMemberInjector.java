/*
 * Lets injection code set LoginFragment's three login helper fields from outside the fragment.
 * Neither argument is checked, so a null fragment throws NullPointerException and a null helper is
 * stored as given.
 */
package app.login.fragment;

import app.qqlogin.QqAuthHelper;
import app.wechat.WeChatManager;
import h.m.e.login.WeiboLoginHelper;

/**
 * Each method writes one LoginFragment field directly.
 */
public final class LoginMemberInjector {

    public static void injectQqHelper(LoginFragment obj, QqAuthHelper dependency) {
        obj.qqHelper = dependency;
    }

    public static void injectWeiBoHelper(LoginFragment obj, WeiboLoginHelper dependency) {
        obj.weiBoHelper = dependency;
    }

    public static void injectWxHelper(LoginFragment obj, WeChatManager dependency) {
        obj.wxHelper = dependency;
    }
}
