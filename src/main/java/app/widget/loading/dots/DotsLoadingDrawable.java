/*
 * Draws three filled dots side by side and pulses each dot's scale with its own looping animator,
 * with the three animators started in a staggered sequence.
 */
package app.widget.loading.dots;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.widget.loading.BaseLoadingDrawable;

import java.util.ArrayList;

public class DotsLoadingDrawable extends BaseLoadingDrawable {
    public float[] scales = new float[]{1, 1, 1};

    @Override
    public void drawIndicator(Canvas canvas, Paint paint) {
        // three dots of equal radius with a 4px gap between them
        float radius = (Math.min(getWidth(), getHeight()) - 8f) / 6;
        // For example, a 60 by 32 area gives radius (32 - 8) / 6 = 4, and the row spans 3
        // diameters plus 2 gaps = 32. Then x = 30 - 12 = 18, so the centres sit at 18, 30 and 42,
        // with y at 16.
        float x = getWidth() / 2 - (radius * 2 + 4);
        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + 4 * i;
            canvas.translate(translateX, y);
            // Translating first makes the scale act about the dot's centre, so each dot shrinks in
            // place.
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            // The animation loops until stopAnimators ends it.
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            // The delays of 120, 240 and 360 ms offset the three pulses so that they run in
            // sequence.
            scaleAnim.setStartDelay(delays[i]);
            // Registered through putUpdateListener so that the base class attaches the listener on
            // each start and drops it on stop.
            putUpdateListener(scaleAnim, valueAnimator -> {
                scales[index] = (Float) valueAnimator.getAnimatedValue();
                invalidate();
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
