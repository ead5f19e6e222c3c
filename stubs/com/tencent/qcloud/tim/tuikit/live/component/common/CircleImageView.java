/*
 * Stand-in for TUIKit live's CircleImageView (com.tencent.qcloud.tim.tuikit.live.component.common):
 * a round image (the room's buttons and avatars). Here a plain ImageView that remembers the
 * resource it shows.
 */
package com.tencent.qcloud.tim.tuikit.live.component.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    private int imageResource;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        imageResource = resId;
        super.setImageResource(resId);
    }

    public int getImageResource() {
        return imageResource;
    }
}
