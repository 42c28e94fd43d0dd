/*
 * Draws a fixed subtitle string as a vector path and slides it into place while fading it in.
 * onMeasure fits the font size to the given width and sets the height from the text bounds.
 * onSizeChanged then turns the text into a path using those bounds, so measurement must run first.
 * restartAnim parks the text one view-height down; after a delay, startAnim slides it from one
 * height above down to rest over 400 ms.
 */
package com.evvomex.wallpapermaker.WelcomeActivits.Intros;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.evvomex.css.Anim;
import com.evvomex.css.CSS;
import com.evvomex.ucommons.PaintHelper;

public class LogoSubView extends View {


    private final FastOutSlowInInterpolator interpolator;
    private final String text = "Create amazing wallpapers";
    private Path path;
    private Paint paint;
    private float yTrans;
    private float height;
    private AnimatorSet set;
    private PaintHelper helper;

    public LogoSubView(Context context, CSS css) {
        super(context);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        paint.setTypeface(css.fonts(6));
        helper = new PaintHelper(paint);
        paint.setTextAlign(Paint.Align.CENTER);

        interpolator = new FastOutSlowInInterpolator();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    private void startAnim() {
        // Cancelling the previous set keeps two runs from writing yTrans and alpha at once.
        if (set != null) {
            set.cancel();
        }
        set = new AnimatorSet();

        ValueAnimator valueAnim1 = new ValueAnimator();
        valueAnim1.setFloatValues(0, 1);
        valueAnim1.setDuration(400);
        valueAnim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = animation.getAnimatedFraction();

                // At fraction 0 the text sits one full height above its rest position, outside the
                // view; at 1 it reaches 0. Alpha climbs from 0 to 85 of 255, so the text ends
                // about one third opaque.
                yTrans = -height + v * (height);
                paint.setAlpha((int) (0 + v * 85));
                postInvalidate();
            }
        });
        valueAnim1.setInterpolator(Anim.ucInterpolator);

        set.playSequentially(valueAnim1);
        set.start();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;

        // The bounds top is negative (above the baseline), so this puts the baseline just low
        // enough for the glyph tops to sit 1px inside the view; a top of −30 gives a baseline of
        // 31.
        int rel_y = -helper.getLastBounds().top + 1;

        // Starts shifted down by the full height, out of view, until an animation runs.
        yTrans = height;
        path.reset();
        paint.getTextPath(text, 0, text.length(), w * 0.5f, rel_y, path);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(0, yTrans);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        helper.changeFontSizeToFitHorizontal(text, width);
        // The extra 2px leaves 1px above the glyphs, matching the offset in onSizeChanged, and 1px
        // below.
        int height = MeasureSpec.makeMeasureSpec(helper.getLastBounds().height() + 2, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, height);
    }

    public void restartAnim(int delay) {
        // setColor also replaces the alpha, undoing the faded value left by the last run.
        paint.setColor(0xFFFFFFFF);
        yTrans = height;
        postInvalidate();

        // Each call schedules its own startAnim. Repeated calls all fire, and the last one wins
        // because each run cancels the set before it.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnim();
            }
        }, delay);

    }
}
