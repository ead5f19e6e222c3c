/*
 * Stand-in for TUIKit live's CircleImageView (com.tencent.qcloud.tim.tuikit.live.component.common):
 * a round image (the room's buttons and avatars). Here a plain ImageView.
 */
package com.tencent.qcloud.tim.tuikit.live.component.common;

import android.content.Context;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    public CircleImageView(Context context) {
        super(context);
    }
}
