/*
 * Draws a solid background, an optional top border line and a circular ripple that grows from a
 * touch point while fading out. start builds a ValueAnimator whose updates write the radius and
 * alpha that draw reads. A non-null animator is the sign that a ripple is in progress. Bounds must
 * be set before start, since onBoundsChange sets the largest radius, which is 0 until then.
 */
package com.evvomex.ucommons;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.evvomex.css.Anim;

public class uRippleDrawable extends Drawable {

    public uRippleDrawable(int bgColor, int rippleColor) {
        paintBg.setColor(bgColor);
        paintRipple.setColor(rippleColor);
    }
    private Paint paintBorder;

    public uRippleDrawable setBorder(Paint p) {
        paintBorder = p;
        return this;
    }
    private final Paint paintBg = new Paint();
    private final Paint paintRipple = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Rect bounds = new Rect();

    private ValueAnimator animator = null;
    private float _r;
    /**
     * Current ripple radius and centre, written by start and the update listener and read by draw.
     */
    private int _x, _y;

    @Override
    public void draw(Canvas c) {
        c.drawRect(bounds, paintBg);

        if (animator != null)
            c.drawCircle(_x, _y, _r, paintRipple);
        if (paintBorder != null) {
            // The line runs from x 0, not from bounds.left, along y 0 to the right edge.
            c.drawLine(0, 0, bounds.right, 0, paintBorder);
        }
    }


    private float _max_radius = 0;

    @Override
    protected void onBoundsChange(Rect b) {
        super.onBoundsChange(b);
        bounds.set(b);

        // The longer side divided by 3.5; for 700 by 200 bounds the ripple grows to a radius of
        // 200.
        if (b.width() > b.height())
            _max_radius = b.width() / 3.5f;
        else
            _max_radius = b.height() / 3.5f;

    }

    private static final int OPACITY_DURATION = 600;
    private static final TimeInterpolator INTERPOLATOR = new LinearInterpolator();

    public void start(int x, int y) {
        // Cancelling fires the cancel listener, which sets animator to null before the new one is
        // assigned below.
        if (animator != null)
            animator.cancel();
        _x = x;
        _y = y;
        animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("r", 0,
                        _max_radius)
                , PropertyValuesHolder.ofInt("a", 255, 0)
        ).setDuration(OPACITY_DURATION);

        animator.setInterpolator(Anim.ucInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                _r = (float) animator.getAnimatedValue("r");
                invalidateSelf();
                paintRipple.setAlpha((int) animator.getAnimatedValue("a"));
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Clearing animator on end or cancel stops draw from painting the faded circle,
                // and the invalidation redraws without it.
                uRippleDrawable.this.animator = null;
                invalidateSelf();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                uRippleDrawable.this.animator = null;
                invalidateSelf();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Alpha and color filter requests are ignored, so they have no effect on this drawable.
     */
    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
