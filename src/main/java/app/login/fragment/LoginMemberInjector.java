package app.login.fragment;

import app.qqlogin.QqAuthHelper;
import app.wechat.WeChatManager;
import h.m.e.login.WeiboLoginHelper;

/**
 * Each setter writes one LoginFragment field directly; the method name does not match the field it
 * sets.
 */
public final class LoginMemberInjector {

    public static void setNetworkService(LoginFragment obj, QqAuthHelper dependency) {
        obj.qqHelper = dependency;
    }

    public static void setStorageService(LoginFragment obj, WeiboLoginHelper dependency) {
        obj.weiBoHelper = dependency;
    }

    public static void setCacheStore(LoginFragment obj, WeChatManager dependency) {
        obj.wxHelper = dependency;
    }
}
