/*
 * Draws a horizontal seekbar in one of two modes, chosen at construction: filling from the left
 * edge up to the thumb, or filling from a center mark toward the thumb. A TouchControl maps
 * touches on the track rectangle rb to a 0..1 factor, stores it through onChanged, notifies the
 * listener and redraws. onBoundsChange must run before drawing, since it sets rb, the wider rail
 * rv and the center. setValue changes the factor silently, while setValueAndCallListener also
 * notifies.
 */
package com.evvomex.wallpapermaker.SecViews.WM;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;

import com.evvomex.css.CSS;

/*
 Seekbar drawable that fills either from the left edge or from a center mark.
 */

public class uSeekDrawableF extends uInteractiveDrawable<Float>{
    private final CSS css;
    private final Paint pBase = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rBaseWidth;
    private float rBaseCenterY;
    private float rBaseCenterX;
    private final RectF rb = new RectF();
    private final RectF rv = new RectF();
    private float dp1;
    private float sizThumb;
    private float radThumb;
    private float factor = 0;
    private float cirPad;
    private final TouchControl touchControl;
    /**
     * True selects the left-filled mode. It is the inverse of the constructor's leftFirst flag, so
     * passing leftFirst = true gives the center-filled mode.
     */
    private boolean startLeft = false;
    private Listener<Float> listener = null;
    private int lowColor;
    private int bgColor;
    private int highColor;
    private boolean circleHasBackground;

    public uSeekDrawableF(CSS css, boolean leftFirst, int highColor, int lowColor, int bgColor){
        // With a bgColor, the thumb also gets a solid disc under its ring.
        this(css, leftFirst, highColor, lowColor, bgColor, true);
    }

    public uSeekDrawableF(CSS css, boolean leftFirst, int highColor, int lowColor){
        // Without a bgColor only the ring is drawn; the rails already stop short of it.
        this(css, leftFirst, highColor, lowColor, 0, false);
    }

    private uSeekDrawableF(CSS css, boolean leftFirst, int highColor, int lowColor, int bgColor, boolean circleHasBackground){
        this.circleHasBackground = circleHasBackground;
        this.highColor = highColor;
        this.lowColor = lowColor;
        this.bgColor = bgColor;
        this.startLeft = !leftFirst;
        this.css = css;
        dp1 = css.dp2px(1.05f); // define thickness size.
        sizThumb = css.dp2px(1.5f); // define thickness size.
        radThumb = css.dp2px(8f); // define radius size.
        cirPad = radThumb + (sizThumb/2); // thumb radius plus half its stroke.
        pThumb.setStyle(Paint.Style.STROKE);
        pThumb.setStrokeWidth(sizThumb);
        pThumb.setColor(this.highColor);
        touchControl = new TouchControl() { // TouchControl instance to hold touch operation logic
            @Override
            public void onChanged(float factor) {
                uSeekDrawableF.this.factor = factor;
                if (listener != null) {
                    listener.onChange(factor);
                }
                invalidateSelf();
            }
        };
        // Left mode starts empty at 0; center mode starts on the center mark at 0.5.
        if(startLeft) setValue(0f);
        else setValue(.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        final float thumbPos = rb.left + (rBaseWidth * factor);
        if(startLeft){
            /// LeftToRight Default
            pBase.setColor(highColor);
            // The rails stop cirPad short of the thumb center on each side, leaving the ring a
            // clear gap.
            canvas.drawRect(rv.left, rv.top, thumbPos - cirPad, rv.bottom, pBase);
            pBase.setColor(lowColor);
            canvas.drawRect(thumbPos + cirPad, rv.top, rv.right, rv.bottom, pBase);
            if(circleHasBackground) {
                pBase.setColor(bgColor);
                canvas.drawCircle(thumbPos, rBaseCenterY, radThumb, pBase);
            }
            canvas.drawCircle(thumbPos, rBaseCenterY, radThumb, pThumb);
        } else {
            /// Filled from the center mark
            pBase.setColor(highColor);
            // Example with density 2 and 400 px wide bounds: rb runs 53.5..346.5 with its center
            // at 200. Factor 0.75 puts the thumb at 273.25, so the high rail covers 200..255.75
            // and the low rail covers 36..200 and 290.75..364.
            if (thumbPos > rBaseCenterX) {
                if (thumbPos - cirPad > rBaseCenterX) {
                    // low-> high: high
                    canvas.drawRect(rBaseCenterX, rv.top, thumbPos - cirPad, rv.bottom, pBase);
                }
                pBase.setColor(lowColor);
                // The low rail on the left ends at the center, or at the thumb gap when the thumb
                // is within cirPad of the center.
                canvas.drawRect(rv.left, rv.top, (thumbPos - cirPad) > rBaseCenterX ? rBaseCenterX : (thumbPos - cirPad), rv.bottom, pBase);
                canvas.drawRect(cirPad + thumbPos, rv.top, rv.right, rv.bottom, pBase);
            } else {
                // Mirrors the branch above for a thumb left of the center or exactly on it.
                if (thumbPos + cirPad < rBaseCenterX) {
                    // high-> low: high
                    canvas.drawRect(thumbPos + cirPad, rv.top, rBaseCenterX, rv.bottom, pBase);
                }
                pBase.setColor(lowColor);
                canvas.drawRect(rv.left, rv.top, thumbPos - cirPad, rv.bottom, pBase);
                canvas.drawRect((thumbPos + cirPad) < rBaseCenterX ? rBaseCenterX : (thumbPos + cirPad), rv.top, rv.right, rv.bottom, pBase);
            }
            pBase.setColor(highColor);
            // Center mark: a bar sizThumb wide and radThumb tall, drawn after the rails so it sits
            // over them.
            canvas.drawRect(rBaseCenterX-(sizThumb/2), rBaseCenterY-(radThumb/2), rBaseCenterX+(sizThumb/2), rBaseCenterY+(radThumb/2), pBase);
            if(circleHasBackground) {
                pBase.setColor(bgColor);
                // This disc covers the center mark whenever the thumb sits on it.
                canvas.drawCircle(thumbPos, rBaseCenterY, radThumb, pBase);
            }
            canvas.drawCircle(thumbPos, rBaseCenterY, radThumb, pThumb);
        }
    }

    // This method is called when boundaries change and the track geometry must be recalculated.
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // rb is the range the thumb center may take. rv extends cirPad further on each side, so
        // the rails reach the outer edge of the thumb at either end.
        rb.set(cirPad + css.dp2px(18f), bounds.height()/2f - dp1, bounds.right - css.dp2px(18f) - cirPad, bounds.height()/2f + dp1);
        rv.set(css.dp2px(18f), bounds.height()/2f - dp1, bounds.right - css.dp2px(18f), bounds.height()/2f + dp1);
        rBaseCenterY = rb.centerY();
        rBaseCenterX = rb.centerX();
        rBaseWidth = rb.width();
        touchControl.setBase(rb);
        touchControl.setViewBounds(0, 0, bounds.width(), bounds.height());
        invalidateSelf();
    }

    @Override
    public void setValue(Float value) {
        factor = value;
        touchControl.setFactor(factor);
        invalidateSelf();
    }

    @Override
    public void setValueAndCallListener(Float value){
        factor = value;
        touchControl.setFactor(factor);
        if(listener != null){
            listener.onChange(factor);
        }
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
        return PixelFormat.TRANSPARENT;
    }
}
