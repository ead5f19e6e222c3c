/*
 * Stand-in for TUIKit live's HeartLayout (com.tencent.qcloud.tim.tuikit.live.component.like):
 * the layer where the like hearts float up. Here a FrameLayout that inflates from XML; each like
 * adds a heart that floats up and fades, and the likes are counted.
 */
package com.tencent.qcloud.tim.tuikit.live.component.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class HeartLayout extends FrameLayout {
    private int favorCount;

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        favorCount++;
        final TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextColor(Color.RED);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        heart.animate().translationY(-getHeight()).alpha(0f).setDuration(2000).withEndAction(() -> removeView(heart)).start();
    }

    /** The likes shown so far. */
    public int getFavorCount() {
        return favorCount;
    }
}
