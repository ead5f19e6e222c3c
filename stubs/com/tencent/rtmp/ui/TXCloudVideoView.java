/*
 * Stand-in for the LiteAV SDK's TXCloudVideoView (com.tencent.rtmp.ui): the view a camera preview
 * or a played stream renders into. Here a plain FrameLayout that inflates from XML; nothing renders.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
