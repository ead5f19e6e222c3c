/*
 * Static setters, one per injected field of WebActivity, each writing its argument directly into
 * that public field without checks. Unlike the MainActivity set, there is no Weibo helper here.
 */
package app.main.inject;

import com.google.gson.Gson;
import com.dallefen.wolegou.ui.main.WebActivity;

import app.login.model.AppExecutors;
import app.qqlogin.QqAuthHelper;
import app.wechat.WeChatManager;

public final class WebActivityMembersInjector{

    public static void injectAppExecutors(WebActivity instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void injectGson(WebActivity instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectQqHelper(WebActivity instance, QqAuthHelper qqHelper) {
        instance.qqHelper = qqHelper;
    }

    public static void injectWxHelper(WebActivity instance, WeChatManager wxHelper) {
        instance.wxHelper = wxHelper;
    }
}
