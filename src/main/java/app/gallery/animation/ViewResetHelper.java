package app.gallery.animation;

import android.view.View;

/**
 * Puts a view back in its default drawing state after an entry animation changed it.
 */
final class ViewResetHelper {

    private ViewResetHelper() {
    }

    static void reset(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        view.setRotationX(0f);
        view.setRotationY(0f);
        // Pivots come from the measured size, so an unmeasured view gets pivot 0,0; a view 200 px
        // tall gets pivot Y 100.
        view.setPivotY(view.getMeasuredHeight() / 2f);
        view.setPivotX(view.getMeasuredWidth() / 2f);
        // Resets the view's shared animator so the next animation does not inherit an old
        // interpolator or delay.
        view.animate().setInterpolator(null).setStartDelay(0);
    }
}
