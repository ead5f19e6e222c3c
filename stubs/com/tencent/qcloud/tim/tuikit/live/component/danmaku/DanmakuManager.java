/*
 * Stand-in for TUIKit live's DanmakuManager (com.tencent.qcloud.tim.tuikit.live.component.danmaku):
 * puts flying comments (danmaku) on the room's DanmakuView. The view stand-in draws nothing; the
 * manager keeps the comments shown, in order.
 */
package com.tencent.qcloud.tim.tuikit.live.component.danmaku;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmakuManager {
    private final Context context;
    private final List<Danmu> danmus = new ArrayList<>();
    private DanmakuView danmakuView;

    public DanmakuManager(Context context) {
        this.context = context;
    }

    public void setDanmakuView(DanmakuView danmakuView) {
        this.danmakuView = danmakuView;
    }

    public DanmakuView getDanmakuView() {
        return danmakuView;
    }

    public void addDanmu(String avatarUrl, String userName, String text) {
        danmus.add(new Danmu(avatarUrl, userName, text));
    }

    public List<Danmu> getDanmus() {
        return new ArrayList<>(danmus);
    }

    /** One flying comment: who sent it and what it says. */
    public static final class Danmu {
        public final String avatarUrl;
        public final String userName;
        public final String text;

        public Danmu(String avatarUrl, String userName, String text) {
            this.avatarUrl = avatarUrl;
            this.userName = userName;
            this.text = text;
        }
    }
}
