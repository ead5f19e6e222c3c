/*
 * Stand-in for TUIKit live's LiveAnchorOfflineView (com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget):
 * the "anchor is offline" cover of the audience room. A RelativeLayout, as the audience fragment
 * holds it, that inflates from XML: a notice and a close button (to the callback); it keeps the
 * room cover's url it is given as its background (not downloaded here).
 */
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LiveAnchorOfflineView extends RelativeLayout {
    private final TextView closeView;
    private String imageBackground;
    private AnchorOfflineCallback callback;

    public LiveAnchorOfflineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView notice = new TextView(context);
        notice.setText("主播暂时不在线");
        notice.setTextColor(Color.WHITE);
        LayoutParams noticeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        noticeParams.addRule(CENTER_IN_PARENT);
        addView(notice, noticeParams);
        closeView = new TextView(context);
        closeView.setText("关闭");
        closeView.setTextColor(Color.WHITE);
        closeView.setPadding(24, 24, 24, 24);
        closeView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClose();
            }
        });
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_TOP);
        closeParams.addRule(ALIGN_PARENT_END);
        addView(closeView, closeParams);
    }

    public void setImageBackground(String url) {
        imageBackground = url;
    }

    public String getImageBackground() {
        return imageBackground;
    }

    public void setAnchorOfflineCallback(AnchorOfflineCallback callback) {
        this.callback = callback;
    }

    public View getCloseView() {
        return closeView;
    }

    public interface AnchorOfflineCallback {
        void onClose();
    }
}
