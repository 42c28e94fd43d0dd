/*
 * Draws a horizontal seekbar whose thin track is a two-color gradient and whose thumb is filled
 * with the color blended at the current position. A TouchControl turns touch x-positions into a
 * 0..1 factor over the track rectangle rb, stores it here through onChanged, notifies the listener
 * and redraws. onBoundsChange must run before drawing or touching, since it sizes rb, hands it to
 * the TouchControl and builds the gradient shader. setValue changes the factor without notifying.
 */
package com.evvomex.wallpapermaker.SecViews.WM;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.evvomex.css.CSS;

/**
 * Seekbar drawable whose track is a gradient between two colors.
 */
public class uSeekDrawable2Color extends uInteractiveDrawable<Float>{
    private final CSS css;
    private final Paint pBase = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rBaseWidth;
    private float rBaseCenterY;
    private float rBaseCenterX;
    private final RectF rb = new RectF();
    private float dp1;
    private float sizThumb;
    private float radThumb;
    Paint paintThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb position along the track, 0 at rb.left and 1 at rb.right.
     */
    private float factor = 0;
    private float cirPad;
    private final TouchControl touchControl;
    private Listener<Float> listener = null;
    private final int[] colors = new int[2];

    public uSeekDrawable2Color(CSS css, int startColor, int endColor, int thumbColor){
        colors[0] = startColor;
        colors[1] = endColor;
        this.css = css;
        dp1 = css.dp2px(1.05f); // define thickness size.
        sizThumb = css.dp2px(2f); // define thickness size.
        radThumb = css.dp2px(8f); // define radius size.
        // Used as an inset so the thumb circle, stroke included, stays inside the 18dp margins at
        // either end.
        cirPad = radThumb + (sizThumb/2); // thumb radius plus half its stroke.
        pThumb.setStyle(Paint.Style.STROKE);
        pThumb.setStrokeWidth(sizThumb);
        pThumb.setColor(0x33ffffff);
        touchControl = new TouchControl() { // TouchControl instance to hold touch operation logic
            @Override
            public void onChanged(float factor) {
                uSeekDrawable2Color.this.factor = factor;
                if (listener != null) {
                    listener.onChange(factor);
                }
                invalidateSelf();
            }
        };
        setValue(0f);
    }

    public void resetStartEndColors(int startColor, int endColor){
        colors[0] = startColor;
        colors[1] = endColor;
        // Rebuilt from the current rb, so the new colors line up with the track set by the last
        // onBoundsChange.
        final LinearGradient linearGradient = new LinearGradient(rb.left, 0, rb.right, 0, colors, null, Shader.TileMode.CLAMP);
        pBase.setShader(linearGradient);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Example with density 2 and 400x64 bounds: rb runs 54..346, so factor 0.5 puts the thumb
        // center at 54 + 292 * 0.5 = 200.
        final float thumbPos = rb.left + (rBaseWidth * factor);
        canvas.drawRect(rb, pBase);
        paintThumb.setColor(evaluate(factor, colors[0], colors[1]));
        // The fill radius is shrunk by the stroke width, leaving a thin gap inside the translucent
        // ring drawn next.
        canvas.drawCircle(thumbPos, rBaseCenterY, radThumb - sizThumb, paintThumb);
        canvas.drawCircle(thumbPos, rBaseCenterY, radThumb, pThumb);
    }

    // This method is called when boundaries change and new shader must be configured / recreated.
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The track is 2.1dp tall, centered vertically, and inset by 18dp plus cirPad from each
        // side. Its right edge comes from bounds.right, while its vertical center comes from
        // bounds.height().
        rb.set(cirPad + css.dp2px(18f), bounds.height()/2f - dp1, bounds.right - css.dp2px(18f) - cirPad, bounds.height()/2f + dp1);
        rBaseCenterY = rb.centerY();
        rBaseCenterX = rb.centerX();
        rBaseWidth = rb.width();
        // TouchControl keeps this same RectF object, so its clamping edges follow rb. Its cached
        // width is refreshed by this call.
        touchControl.setBase(rb);
        // Touches count as inside anywhere in the drawable's own area measured from 0,0, not only
        // on the track.
        touchControl.setViewBounds(0, 0, bounds.width(), bounds.height());
        final LinearGradient linearGradient = new LinearGradient(rb.left, 0, rb.right, 0, colors, null, Shader.TileMode.CLAMP);
        pBase.setShader(linearGradient);
        invalidateSelf();
    }

    @Override
    public void setValue(Float value) {
        // Does not call the listener; only touch changes reach it.
        factor = value;
        touchControl.setFactor(factor);
        invalidateSelf();
    }

    @Override
    public boolean onTouch(float x, float y, int action) {
        return touchControl.onTouch(x, y, action);
    }

    @Override
    public void setListener(Listener<Float> listener) {
        this.listener = listener;
    }

    @Override
    public Float getValue() {
        return null;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Blends two ARGB colors by decoding each RGB channel with a 2.2 power, mixing linearly, then
     * re-encoding with the 1/2.2 power; alpha is mixed directly. Example: halfway from 0xFF000000
     * to 0xFFFFFFFF, each channel becomes 0.5^(1/2.2) * 255 ≈ 186, giving 0xFFBABABA, lighter than
     * the 128 a plain average gives.
     */
    public int evaluate(float fraction, int startValue, int endValue) {
        final float startA = ((startValue >> 24) & 0xff) / 255.0f;
        final float startR = (float) Math.pow(((startValue >> 16) & 0xff) / 255.0f, 2.2);
        final float startG = (float) Math.pow(((startValue >> 8) & 0xff) / 255.0f, 2.2);
        final float startB = (float) Math.pow((startValue & 0xff) / 255.0f, 2.2);

        final float endA = ((endValue >> 24) & 0xff) / 255.0f;
        final float endR = (float) Math.pow(((endValue >> 16) & 0xff) / 255.0f, 2.2);
        final float endG =  (float) Math.pow(((endValue >> 8) & 0xff) / 255.0f, 2.2);
        final float endB =  (float) Math.pow((endValue & 0xff) / 255.0f, 2.2);

        // linear interpolation
        float a = startA + (fraction * (endA - startA)),
              r = startR + (fraction * (endR - startR)),
              g = startG + (fraction * (endG - startG)),
              b = startB + (fraction * (endB - startB));

        r = (float) Math.pow(r, (1.0/2.2));
        g = (float) Math.pow(g, (1.0/2.2));
        b = (float) Math.pow(b, (1.0/2.2));

        a *= 255.0f;
        r *= 255.0f;
        g *= 255.0f;
        b *= 255.0f;

        // For fractions in 0..1 each rounded channel stays in 0..255, so the shifted channels do
        // not overlap.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
