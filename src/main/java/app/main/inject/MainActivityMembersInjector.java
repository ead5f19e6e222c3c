/*
 * Static setters, one per injected field of MainActivity, each storing its argument straight into
 * the matching public field. They do no checks, so a null argument leaves that field null, and the
 * caller decides the order and which fields get set.
 */
package app.main.inject;

import com.google.gson.Gson;
import com.dallefen.wolegou.ui.main.MainActivity;

import app.login.model.AppExecutors;
import app.qqlogin.QqAuthHelper;
import h.m.e.login.WeiboLoginHelper;
import app.wechat.WeChatManager;

public final class MainActivityMembersInjector{

    public static void injectAppExecutors(MainActivity instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void injectGson(MainActivity instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectQqHelper(MainActivity instance, QqAuthHelper qqHelper) {
        instance.qqHelper = qqHelper;
    }

    public static void injectWeiBoHelper(MainActivity instance, WeiboLoginHelper weiBoHelper) {
        instance.weiBoHelper = weiBoHelper;
    }

    public static void injectWxHelper(MainActivity instance, WeChatManager wxHelper) {
        instance.wxHelper = wxHelper;
    }
}
