/*
 * Provides the shared machinery for animated loading indicators. Subclasses supply the drawing and
 * the list of ValueAnimators, and this base creates that list lazily on the first start. Update
 * listeners are kept in a map rather than attached directly, so start attaches them and starts
 * each animator, while stop strips them and ends the animators. Bounds arrive through
 * onBoundsChange and feed getWidth and getHeight, which drawIndicator uses to lay out its shape.
 */
package app.widget.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseLoadingDrawable extends Drawable implements Animatable {
    /**
     * Shared initial bounds. setBoundsRect always builds a new Rect, so this shared instance is
     * never modified, and width and height read 0 until bounds are first set.
     */
    public static final Rect EMPTY_BOUNDS = new Rect();
    public ArrayList<ValueAnimator> animators;
    /**
     * Set once the animators exist and never cleared, so createAnimators runs only once per
     * drawable.
     */
    public boolean started;
    /**
     * 动画更新监听器
     */
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners = new HashMap<>();
    public int alpha = 255;
    /**
     * 绘制范围
     */
    public Rect bounds = EMPTY_BOUNDS;
    public Paint paint;

    public BaseLoadingDrawable() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * 绘制方法
     * 由具体实现决定
     *
     * @param canvas Canvas对象
     * @param paint  Paint对象
     */
    public abstract void drawIndicator(Canvas canvas, Paint paint);

    /**
     * 创建动画对象，需要子类实现
     *
     * @return 动画对象集合
     */
    public abstract ArrayList<android.animation.ValueAnimator> createAnimators();

    public void putUpdateListener(ValueAnimator animator,
                                  ValueAnimator.AnimatorUpdateListener updateListener) {
        listeners.put(animator, updateListener);
    }

    public final void ensureAnimators() {
        if (!started) {
            animators = createAnimators();
            started = true;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawIndicator(canvas, paint);
    }

    @Override
    public int getOpacity() {
        // Reports translucent because the pixels around the drawn shapes stay transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    public int getWidth() {
        return bounds.width();
    }

    public int getHeight() {
        return bounds.height();
    }

    public void invalidate() {
        invalidateSelf();
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    // Only the first animator is checked.
    public final boolean hasStartedAnimator() {
        for (ValueAnimator animator : animators) {
            return animator.isStarted();
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        // Before the first start there are no animators, and nothing runs.
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

    @Override
    public void start() {
        // Creates the animators on the first call only; later calls reuse the same list, including
        // after a stop.
        ensureAnimators();
        if (animators == null) {
            return;
        }
        //Already started
        if (hasStartedAnimator()) {
            return;
        }
        startAnimators();
        invalidateSelf();
    }

    public final void startAnimators() {
        for (int i = 0; i < animators.size(); i++) {
            ValueAnimator animator = animators.get(i);
            // Listeners come from the map because stopAnimators removes all of them; adding them
            // back here restores them on each restart without leaving duplicates.
            ValueAnimator.AnimatorUpdateListener updateListener = listeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
    }

    @Override
    public void stop() {
        stopAnimators();
    }

    /**
     * Only stop when the animator has the started flag be true.
     */
    public final void stopAnimators() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                if (animator != null && animator.isStarted()) {
                    // ValueAnimator.end jumps to the final value and fires one last update;
                    // removing the listeners first keeps that update from reaching subclass state.
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    public void setBoundsRect(int left, int top, int right, int bottom) {
        this.bounds = new Rect(left, top, right, bottom);
    }

    public void applyBounds(Rect bounds) {
        setBoundsRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Copies the new bounds so that getWidth and getHeight reflect them at the next draw.
        super.onBoundsChange(bounds);
        applyBounds(bounds);
    }
}
