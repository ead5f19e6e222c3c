/*
 * Loads a URL into an ImageView with Glide. The request goes through the application context
 * instead of the view's own context. The view must be non-null, and the URL is handed to Glide as
 * given.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader {
    public static final void loadImage(ImageView iv, String url) {
        Intrinsics.checkNotNullParameter(iv, "v");
        Context context = iv.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "v.context");
        Glide.with(context.getApplicationContext())
                .load(url)
                .into(iv);
    }
}
