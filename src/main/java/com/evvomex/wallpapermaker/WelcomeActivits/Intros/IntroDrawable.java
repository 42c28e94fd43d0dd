/*
 * Draws an animated background: a filled shape whose bottom edge slopes from 80% of the height on
 * the right down to the full height on the left, painted with a vertical two-color gradient. Both
 * gradient colors come from a base theme color mixed with a hue from RandomColors. A TimeAnimator
 * ticks every frame, and every fifth tick rebuilds the shader and invalidates, so the tint keeps
 * drifting. Bounds changes rebuild the path, and visibility changes start or stop the ticking.
 */
package com.evvomex.wallpapermaker.WelcomeActivits.Intros;

import android.animation.TimeAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.ucommons.NPColor;
import com.evvomex.ucommons.RandomColors;

public class IntroDrawable extends Drawable implements Animatable, TimeAnimator.TimeListener {

    /**
     * Base color from the tools theme node; color_1 and color_2 are recomputed from it on each
     * shader rebuild.
     */
    private int color_0;
    private int color_1;
    private int color_2;
    private TimeAnimator mTimeAnimator = new TimeAnimator();
    private final RectF bounds = new RectF();
    private final Path path = new Path();
    /**
     * Radius of the curved right corner, in pixels (36dp).
     */
    private final float roundness;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private boolean mRunning = false;
    private long counter = 0;
    private final RandomColors randomColors;
    private final NPColor color_builder_1 = new NPColor();


    public IntroDrawable(CSS css) {
        this.randomColors = new RandomColors();

        randomColors.getRandomHue();
        this.color_0 = css.node(NodeId._tools).getColor(3);

        roundness = css.dp2px(36);

        // The listener is set before start, so ticks begin as soon as the drawable exists, even
        // before any bounds are set.
        mTimeAnimator.setTimeListener(this);
        start();
    }

    @Override
    protected void onBoundsChange(Rect _bounds) {
        super.onBoundsChange(_bounds);
        bounds.set(_bounds);

        path.reset();
        path.moveTo(0, 0);
        path.lineTo(bounds.right, 0);

        // With bounds 1000×500 and roundness 100: line to (1000,300), curve through control point
        // (1000,400) to (900,400), then a straight slant to (0,500) and back to the origin.
        path.lineTo(bounds.right, bounds.bottom * 0.8f - roundness);
        path.quadTo(
                bounds.right,
                bounds.bottom * 0.8f,
                bounds.right - roundness,
                bounds.bottom * 0.8f
        );

        path.lineTo(bounds.left, bounds.bottom);
        path.lineTo(0, 0);

        makeShader();
    }


    private void makeShader() {
        int newHue = randomColors.getNextHue(1);


        // The same new hue goes into both colors, at 0.1 and 0.7. setColor resets the shared
        // builder before each blend, so the second result does not build on the first.
        color_1 = color_builder_1.setColor(color_0).blend(newHue, 0.1f).getColor();
        color_2 = color_builder_1.setColor(color_0).blend(newHue, 0.7f).getColor();

        // The gradient runs from color_1 at the top to color_2 at bounds.bottom, and CLAMP holds
        // the end colors beyond that.
        LinearGradient shader = new LinearGradient(
                0,
                0,
                0,
                bounds.bottom,
                new int[]{color_1, color_2},
                null,
                Shader.TileMode.CLAMP);

        paint.setShader(shader);
    }


    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);

    }


    @Override
    public void setAlpha(int alpha) {

    }


    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }


    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void start() {
        // The guards make start and stop idempotent, so repeated setVisible calls don't restart or
        // re-cancel the animator.
        if (isRunning())
            return;
        mRunning = true;
        mTimeAnimator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!isRunning())
            return;
        mRunning = false;
        mTimeAnimator.cancel();
        invalidateSelf();
    }

    // hidden with its view (its screen stopped, or the view taken away): the animation waits until it shows again
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (visible) start(); else stop();
        return super.setVisible(visible, restart);
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
        counter += 1;
        // At 60 frames per second this rebuilds the gradient 12 times a second; the rate follows
        // the device frame rate.
        if (counter % 5 == 0) {
            makeShader();
            invalidateSelf();
        }
    }
}
