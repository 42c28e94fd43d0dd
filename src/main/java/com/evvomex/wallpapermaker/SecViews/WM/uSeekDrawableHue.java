/*
 * Draws a horizontal hue picker whose track is a full-saturation, full-brightness rainbow
 * gradient. Its thumb is filled with the hue at its position, inside a ring of the given color. A
 * TouchControl maps touches on the track rect rb to a 0..1 factor, stores it through onChanged,
 * notifies the listener and redraws. onBoundsChange must run first to size rb and build the
 * gradient; setValue updates the factor without notifying.
 */
package com.evvomex.wallpapermaker.SecViews.WM;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.evvomex.css.CSS;

/**
 * Uses a seekBar as color selector (hue). Reports a Float in range 0..1.
 */

public class uSeekDrawableHue extends uInteractiveDrawable<Float>{
    private final CSS css;
    private final Paint pBase = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rBaseWidth;
    private float rBaseCenterY;
    private final RectF rb = new RectF();
    private final RectF rv = new RectF();
    private float dp1;
    private float sizThumb;
    private float radThumb;
    Paint paintThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float factor = 0;
    private float cirPad;
    private final TouchControl touchControl;
    private float[] thColor = new float[3];
    private Listener<Float> listener = null;
    /**
     * Thirteen stops, one every 30 degrees, with the last equal to the first so the gradient wraps
     * from red back to red.
     */
    private int[] colors = new int[13];

    public uSeekDrawableHue(Context context, CSS css, int thumbColor){
        float[] hsv = new float[3];
        hsv[0] = 0;
        hsv[1] = 1;
        hsv[2] = 1;
        for(int i = 0; i< colors.length; i++) {
            // i = 12 gives 360 % 360 = 0, the same hue as i = 0.
            hsv[0] = (i * 30) % 360;
            colors[i] = Color.HSVToColor(hsv);
        }
        colors[12] = colors[0];
        // Saturation and brightness stay at 1; draw only changes the hue slot.
        thColor[1]=1;
        thColor[2]=1;
        this.css = css;
        dp1 = css.dp2px(1.05f); // define thickness size.
        sizThumb = css.dp2px(2f); // define thickness size.
        radThumb = css.dp2px(8f); // define radius size.
        cirPad = radThumb + (sizThumb/2); // thumb radius plus half its stroke.
        pThumb.setStyle(Paint.Style.STROKE);
        pThumb.setStrokeWidth(sizThumb);
        pThumb.setColor(thumbColor);
        touchControl = new TouchControl() { // TouchControl instance to hold touch operation logic
            @Override
            public void onChanged(float factor) {
                uSeekDrawableHue.this.factor = factor;
                if (listener != null) {
                    listener.onChange(factor);
                }
                invalidateSelf();
            }
        };
        setValue(0f);
    }

    @Override
    public void draw(Canvas canvas) {
        final float thumbPos = rb.left + (rBaseWidth * factor);
        canvas.drawRect(rb, pBase);
        // Factor maps linearly to hue degrees, matching the gradient stops: factor 0.5 gives hue
        // 180, the same color as stop 6 at the track's middle.
        thColor[0] = 360f * factor;
        paintThumb.setColor(Color.HSVToColor(thColor));
        // The ring is drawn over the fill at the same radius, so its stroke covers the fill's
        // edge.
        canvas.drawCircle(thumbPos, rBaseCenterY, radThumb, paintThumb);
        canvas.drawCircle(thumbPos, rBaseCenterY, radThumb, pThumb);
    }

    // This method is called when boundaries change and new shader must be configured / recreated.
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Thumb centers stay within rb, which is inset by 18dp plus cirPad so the ring ends at the
        // 18dp margin.
        rb.set(cirPad + css.dp2px(18f), bounds.height()/2f - dp1, bounds.right - css.dp2px(18f) - cirPad, bounds.height()/2f + dp1);
        rv.set(css.dp2px(18f), bounds.height()/2f - dp1, bounds.right - css.dp2px(18f), bounds.height()/2f + dp1);
        rBaseCenterY = rb.centerY();
        rBaseWidth = rb.width();
        touchControl.setBase(rb);
        touchControl.setViewBounds(0, 0, bounds.width(), bounds.height());
        // Null positions spread the 13 colors evenly, so stop i sits at rb.left + rBaseWidth * i /
        // 12.
        final LinearGradient linearGradient = new LinearGradient(rb.left, 0, rb.right, 0, colors, null, Shader.TileMode.CLAMP);
        pBase.setShader(linearGradient);
        invalidateSelf();
    }

    @Override
    public void setValue(Float value) {
        // Touch input fires the listener, but this path does not.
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
}
