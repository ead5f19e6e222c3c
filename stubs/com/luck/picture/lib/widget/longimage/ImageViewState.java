/*
 * Stand-in for PictureSelector v2's ImageViewState
 * (com.luck.picture.lib.widget.longimage.ImageViewState): scale, centre and orientation to restore.
 */
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public final class ImageViewState {
    private final float scale;
    private final float centerX;
    private final float centerY;
    private final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
        this.orientation = orientation;
    }
}
