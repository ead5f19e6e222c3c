package com.dallefen.wolegou.ui.main;

import app.login.model.AppExecutors;
import app.main.inject.MainActivityInjectBase;
import app.qqlogin.QqAuthHelper;
import app.wechat.WeChatManager;
import com.google.gson.Gson;
import h.m.e.login.WeiboLoginHelper;

/**
 * Named only by the hand-written Hilt graph (AppComponent, MainActivityInjectBase,
 * MainActivityInjector, MainActivityMembersInjector). The home screen is its twin WebActivity, which
 * every caller starts; this class holds just the fields the graph injects.
 */
public class MainActivity extends MainActivityInjectBase {
    // The fields MainActivityMembersInjector sets.
    public AppExecutors appExecutors;
    /**
     * Public so MainActivityMembersInjector can assign them directly. Their names and types must
     * match what it sets.
     */
    public Gson gson;
    public QqAuthHelper qqHelper;
    public WeiboLoginHelper weiBoHelper;
    public WeChatManager wxHelper;
}
