/*
 * Glide target for one bitmap that shows it either in a zoomable long image view or in a plain
 * image view, and reports loading start and end to an optional callback. setResource picks the
 * view from the bitmap's width and height, making exactly one of the two visible.
 */
package app.prefs;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class LongImageTarget extends ImageViewTarget<Bitmap> {

    private final OnImageCompleteCallback callback;
    private final SubsamplingScaleImageView longImageView;
    /**
     * The view shown for normal images, kept apart from the target view given to super.
     */
    private final ImageView imageView;

    public LongImageTarget(OnImageCompleteCallback callback, SubsamplingScaleImageView longImageView, ImageView imageView, ImageView target) {
        super(target);

        this.callback = callback;
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);

        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);

        if (callback != null) {
            callback.onShowLoading();
        }
    }

    @Override
    public void setResource(Bitmap resource) {
        // Loading is hidden before the null check, so the callback's spinner clears even when no
        // bitmap arrives.
        if (callback != null)
            callback.onHideLoading();
        if (resource == null)
            return;

        boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
        // Both visibilities are set on every call, so a view reused for a different image switches
        // cleanly between the two.
        longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
        imageView.setVisibility(!eqLongImage ? View.VISIBLE : View.GONE);
        if (eqLongImage) {
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setPanEnabled(true);
            longImageView.setDoubleTapZoomDuration(100);
            longImageView.setMinimumScaleType(2);
            longImageView.setDoubleTapZoomDpi(2);
            // The bitmap is handed over as cached, with a starting state of scale 0, center (0, 0)
            // and orientation 0.
            longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0.0F, new PointF(0.0F, 0.0F), 0));
        } else {
            imageView.setImageBitmap(resource);
        }
    }

}
