/*
 * Wraps another adapter and fades each newly bound item view from startAlpha up to fully opaque,
 * with timing and repeat rules from BaseAnimationAdapter; the one-argument constructor fades in
 * from fully transparent.
 */
package app.gallery.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AlphaAnimationAdapter extends BaseAnimationAdapter {

    public final float startAlpha;

    public AlphaAnimationAdapter(RecyclerView.Adapter adapter) {
        this(adapter, 0f);
    }

    public AlphaAnimationAdapter(RecyclerView.Adapter adapter, float startAlpha) {
        super(adapter);
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        };
    }
}
