package app.image;

import android.content.Context;
import android.widget.ImageView;

import h.f.a.b;

import l.v.d.j_2;

/**
 * Static helper for loading a remote image into a view.
 */
public final class ImageLoader {
    public static final void loadImage(ImageView iv, String url) {
        j_2.e(iv, "v");
        Context context = iv.getContext();
        j_2.d(context, "v.context");
        // The application context ties the request to the app rather than to the activity that
        // owns the view.
        b.t(context.getApplicationContext())
                .w(url)
                .B0(iv);
    }
}
