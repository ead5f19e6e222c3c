/*
 * Stand-in for TUIKit live's LiveRoomPreviewLayout (com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui):
 * the anchor's camera-preview overlay (beauty, switch camera, close, start live). Here a
 * FrameLayout that inflates from XML with those four buttons (the bottom three in a row that
 * setBottomViewVisibility shows or hides); each goes to the preview callback. Going live uses the
 * default audio quality.
 */
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LiveRoomPreviewLayout extends FrameLayout {
    /** TRTC's default audio quality. */
    public static final int AUDIO_QUALITY_DEFAULT = 2;

    private final TextView closeView;
    private final LinearLayout bottomView;
    private final TextView beautyView;
    private final TextView switchCameraView;
    private final Button startLiveView;
    private PreviewCallback callback;

    public LiveRoomPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        closeView = text(context, "关闭");
        closeView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClose();
            }
        });
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        bottomView = new LinearLayout(context);
        bottomView.setGravity(Gravity.CENTER_VERTICAL);
        beautyView = text(context, "美颜");
        beautyView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onBeautyPanel();
            }
        });
        switchCameraView = text(context, "翻转");
        switchCameraView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onSwitchCamera();
            }
        });
        startLiveView = new Button(context);
        startLiveView.setText("开始直播");
        startLiveView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onStartLive(AUDIO_QUALITY_DEFAULT);
            }
        });
        bottomView.addView(beautyView);
        bottomView.addView(switchCameraView);
        bottomView.addView(startLiveView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        addView(bottomView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPreviewCallback(PreviewCallback callback) {
        this.callback = callback;
    }

    public void setBottomViewVisibility(int visibility) {
        bottomView.setVisibility(visibility);
    }

    public View getCloseView() {
        return closeView;
    }

    public View getStartLiveView() {
        return startLiveView;
    }

    private static TextView text(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    public interface PreviewCallback {
        void onClose();

        void onBeautyPanel();

        void onSwitchCamera();

        void onStartLive(int audioQuality);
    }
}
