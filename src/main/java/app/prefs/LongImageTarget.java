package app.prefs;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class LongImageTarget extends h.f.a.s.l.f_2<Bitmap> {

    private final h.l.a.a.j1.e_2 callback;
    private final SubsamplingScaleImageView longImageView;
    private final ImageView imageView;

    public LongImageTarget(h.l.a.a.j1.e_2 callback, SubsamplingScaleImageView longImageView, ImageView imageView, ImageView target) {
        super(target);

        this.callback = callback;
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    @Override
    public void f(Drawable errorDrawable) {
        super.f(errorDrawable);

        if (callback != null) {
            callback.b();
        }
    }

    @Override
    public void i(Drawable placeholder) {
        super.i(placeholder);

        if (callback != null) {
            callback.a();
        }
    }

    @Override
    public void p(Bitmap resource) {
        if (callback != null)
            callback.b();
        if (resource == null)
            return;

        // Exactly one of the two views is left visible, chosen from the width and height of the
        // bitmap.
        boolean eqLongImage = h.l.a.a.r1.h_2.r(resource.getWidth(), resource.getHeight());
        longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
        imageView.setVisibility(!eqLongImage ? View.VISIBLE : View.GONE);
        if (eqLongImage) {
            longImageView.setQuickScaleEnabled(true);
            longImageView.setZoomEnabled(true);
            longImageView.setPanEnabled(true);
            longImageView.setDoubleTapZoomDuration(100);
            longImageView.setMinimumScaleType(2);
            longImageView.setDoubleTapZoomDpi(2);
            // Shows the bitmap with a scale of 0, the center at 0,0 and an orientation of 0.
            longImageView.D0(h.l.a.a.s1.g.e_2.b(resource), new h.l.a.a.s1.g.f_2(0.0F, new PointF(0.0F, 0.0F), 0));
        } else {
            imageView.setImageBitmap(resource);
        }
    }

}
