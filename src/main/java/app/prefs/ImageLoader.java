package app.prefs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.dallefen.wolegou.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** Image loading done with Glide */
public final class ImageLoader implements ImageEngine {

    public ImageLoader() { }

    public static final class Factory {
        /**
         * Double-checked lazy creation, so every caller shares one loader.
         */
        public final ImageLoader getInstance() {
            if (instance == null) {
                synchronized (ImageLoader.class) {
                    if (instance == null) {
                        instance = new ImageLoader();
                    }
                }
            }
            return instance;
        }
    }

    /** Loads the url as an animated GIF */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        RequestBuilder<GifDrawable> result = Glide.with(context).asGif();
        result = result.load(url);
        result.into(imageView);
    }

    /** Loads a 180x180 bitmap with a placeholder and shows it with rounded corners */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Asks for a 180x180 bitmap at half scale with a placeholder, then draws it through
        // RoundedBitmapTarget instead of straight into the view.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();

        builder = builder.load(url);
        RequestBuilder<Bitmap> override = builder.override(180, 180);
        RequestBuilder<Bitmap> centerCrop = override.centerCrop();
        RequestBuilder<Bitmap> sized = centerCrop.sizeMultiplier(0.5f);
        RequestBuilder<Bitmap> apply = sized.apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder));
        // The same view is passed both as the view Glide tracks and as the view that shows the
        // rounded drawable.
        RoundedBitmapTarget bitmapTarget = new RoundedBitmapTarget(context, imageView, imageView);
        apply.into(bitmapTarget);
    }

    /** Loads the url into the view as it is */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads a bitmap and shows it in the long image view when it is a long image */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        RequestBuilder<Bitmap> result = Glide.with(context).asBitmap();
        result = result.load(url);
        // LongImageTarget chooses between the long image view and the plain view once the size of
        // the bitmap is known.
        result.into(new LongImageTarget(callback, longImageView, imageView, imageView));
    }

    /** Loads a 200x200 thumbnail with a placeholder */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Same 200x200 size and placeholder as loadFolderImage, but drawn as a plain drawable with no rounding.
        RequestBuilder<Drawable> override = Glide.with(context)
                .load(url)
                .override(200, 200);
        RequestBuilder<Drawable> centerCrop = override.centerCrop();
        RequestBuilder<Drawable> apply = centerCrop.apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder));
        apply.into(imageView);
    }

    /** Loads the url with two transformations applied, the second one built with 16 */
    public final void loadRounded(Context context, String url, ImageView img) {
        RequestBuilder<Drawable> load = Glide.with(context).load(url);
        // Both transformations are applied in this order, and the 16 goes to the second one.
        RequestBuilder<Drawable> multiTransform = load.transform(new CenterCrop(), new RoundedCorners(16));
        multiTransform.into(img);
    }

    /**
     * Written only by Factory.getInstance. It is not volatile, so the double check in Factory
     * relies on this field alone.
     */
    public static ImageLoader instance;

    public static final Factory factory = new Factory();

}
