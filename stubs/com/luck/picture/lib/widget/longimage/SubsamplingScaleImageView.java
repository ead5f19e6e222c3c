/*
 * Stand-in for PictureSelector v2's SubsamplingScaleImageView
 * (com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView), the long-image viewer: an
 * ImageView that keeps the zoom settings the app sets and shows the bitmap it is given.
 */
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {
    private boolean quickScaleEnabled = true;
    private boolean zoomEnabled = true;
    private boolean panEnabled = true;
    private int doubleTapZoomDuration = 500;
    private int minimumScaleType = 1;
    private float doubleTapZoomScale = 1F;
    private ImageViewState state;

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setQuickScaleEnabled(boolean quickScaleEnabled) {
        this.quickScaleEnabled = quickScaleEnabled;
    }

    public final void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public final void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public final void setDoubleTapZoomDuration(int durationMs) {
        this.doubleTapZoomDuration = Math.max(0, durationMs);
    }

    public final void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
    }

    /** Zoom scale for a double tap, from the screen density and the wanted dpi. */
    public final void setDoubleTapZoomDpi(int dpi) {
        float averageDpi = (getResources().getDisplayMetrics().xdpi + getResources().getDisplayMetrics().ydpi) / 2;
        this.doubleTapZoomScale = dpi > 0 ? averageDpi / dpi : 1F;
    }

    /**
     * The state is only kept here and never applied, unlike the library's view, which restores its
     * scale and centre from it.
     */
    public final void setImage(ImageSource imageSource, ImageViewState state) {
        if (imageSource == null) {
            throw new NullPointerException("imageSource must not be null");
        }
        this.state = state;
        setImageBitmap(imageSource.getBitmap());
    }
}
