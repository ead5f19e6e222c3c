package app.prefs;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class RoundedBitmapTarget extends BitmapImageViewTarget {

    private final Context context;
    private final ImageView imageView;

    /**
     * targetView goes to the base target and imageView gets the drawable. ImageLoader passes the
     * same view for both.
     */
    public RoundedBitmapTarget(Context context, ImageView imageView, ImageView targetView) {
        super(targetView);

        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        // Corner radius of 8 in pixels of the decoded bitmap, which is 180x180 from ImageLoader.loadFolderImage,
        // before any scaling by the view.
        roundedBitmapDrawable.setCornerRadius(8f);
        imageView.setImageDrawable(roundedBitmapDrawable);
    }

}
