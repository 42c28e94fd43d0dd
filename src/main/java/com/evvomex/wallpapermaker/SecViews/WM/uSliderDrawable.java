/*
 * Draws a horizontal slider that picks an integer between min and max and reports changes to a
 * listener. The thumb position is held as a fraction of the track, named factor. setValue and the
 * TouchControl callback both write it, and draw reads it. onBoundsChange lays out the track
 * rectangles and must run before draw gives a sensible picture. When min is zero or more, the bar
 * fills from the left up to the thumb. Otherwise it fills outward from a centre tick, so zero sits
 * in the middle.
 */
package com.evvomex.wallpapermaker.SecViews.WM;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvomex.css.CSS;

public class uSliderDrawable extends uInteractiveDrawable<Integer>{

    private final CSS css;
    /**
     * dp1 is half the bar thickness and sizThumb is the ring stroke width. cirPad is the ring
     * radius plus half its stroke, the distance from the thumb centre to the ring's outer edge,
     * and it is used as the gap between the bars and the ring.
     */
    private float dp1,sizThumb,radThumb,cirPad;


    private final Paint pBase = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pThumb = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * valueRect is the full drawn bar. rangeRect is the span the thumb centre travels, inset by
     * cirPad at each end so the ring stays inside the bar.
     */
    private final RectF rangeRect = new RectF();
    private final RectF valueRect = new RectF();
    private float rBaseCenterX,rBaseCenterY,rBaseWidth;


    /**
     * Thumb position as a 0..1 fraction of rangeRect's width.
     */
    private float factor;

    /**
     * When true, the bar fills from the left. When false, it fills from the centre of the track.
     */
    private boolean startLeft = false;

    private final int min, max;
    private float range;

    private boolean circleHasBackground;
    private int highColor,lowColor,bgColor;
    private final TouchControl touchControl;

    /**
     * bgColor is only used when circleHasBackground is true.
     * If min is not negative, the slider starts at min,
     * otherwise it is set to the center of its range.
     */
    private uSliderDrawable(CSS css, int min, int max, int highColor, int lowColor, int bgColor,boolean circleHasBackground) {
        this.circleHasBackground = circleHasBackground;
        this.highColor = highColor;
        this.lowColor = lowColor;
        this.bgColor = bgColor;
        this.max = max;
        this.min = min;
        // If max equals min, range is 0 and the float division in setValue gives a non-finite
        // factor.
        this.range = max - min;
        if (min >= 0){
            startLeft = true;
        }
        this.css = css;

        dp1 = css.dp2px(1.05f);
        sizThumb = css.dp2px(1.5f);
        radThumb = css.dp2px(8f);
        cirPad = radThumb + sizThumb/2f;

        pThumb.setStyle(Paint.Style.STROKE);
        pThumb.setStrokeWidth(sizThumb);
        pThumb.setColor(highColor);


        // Must be assigned before the setValue call below, since setValue pushes the factor into
        // it. Example: with min -50 and max 50, the slider starts at 0 (factor 0.5), and a touch
        // factor of 0.25 reports -50 + 25 = -25.
        touchControl = new TouchControl() {
            @Override
            public void onChanged(float factor) {
                uSliderDrawable.this.factor = factor;
                // The int cast truncates toward zero, so with min 0, range 10 and factor 0.37 the
                // listener gets 3.
                if (listener != null) listener.onChange((int) (min +
                        (factor * range)));
                invalidateSelf();
            }
        };

        if (startLeft) setValue(min);
        else
            setValue((max + min)/2);

    }

    public uSliderDrawable(CSS css, int min, int max, int highColor, int lowColor) {
        this (css,min,max,highColor,lowColor,0,false);
    }
    public uSliderDrawable(CSS css, int min, int max, int highColor, int lowColor, int bgcolor) {
        this (css,min,max,highColor,lowColor,bgcolor,true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        if (startLeft){
            float thumbPos = rangeRect.left + (factor * rBaseWidth);

            pBase.setColor(highColor);
            // The bar stops cirPad short of the thumb on each side, leaving a clear gap around the
            // ring.
            canvas.drawRect(valueRect.left,valueRect.top,thumbPos-cirPad,valueRect.bottom,pBase);

            pBase.setColor(lowColor);
            canvas.drawRect(thumbPos+cirPad,valueRect.top,valueRect.right,valueRect.bottom,pBase);

            // pBase keeps its default fill style, so this fills the ring's inside before the
            // stroked ring is drawn over it.
            if (circleHasBackground){
                pBase.setColor(bgColor);
                canvas.drawCircle(thumbPos,rBaseCenterY,radThumb,pBase);
            }

            canvas.drawCircle(thumbPos,rBaseCenterY,radThumb,pThumb);
        }

        else {

            float thumbPos = rangeRect.left + (factor * rBaseWidth);

            pBase.setColor(highColor);

            // Thumb right of centre: highColor covers centre to thumb. The ternaries clamp both
            // lowColor pieces at the centre so they never overlap that span.
            if (thumbPos>rBaseCenterX){
                if (thumbPos-cirPad>rBaseCenterX)
                    canvas.drawRect(rBaseCenterX,valueRect.top,thumbPos-cirPad,valueRect.bottom,pBase);

                pBase.setColor(lowColor);

                canvas.drawRect(valueRect.left,valueRect.top,thumbPos-cirPad<rBaseCenterX ? thumbPos-cirPad : rBaseCenterX,valueRect.bottom,pBase);
                canvas.drawRect(thumbPos+cirPad > rBaseCenterX ? thumbPos+cirPad : rBaseCenterX,valueRect.top,valueRect.right,valueRect.bottom,pBase);

            }
            else {

                // Thumb left of centre: highColor covers thumb to centre, and the right lowColor
                // piece starts no earlier than the centre.
                if (thumbPos+cirPad<rBaseCenterX)
                    canvas.drawRect(thumbPos+cirPad,valueRect.top,rBaseCenterX,valueRect.bottom,pBase);

                pBase.setColor(lowColor);

                canvas.drawRect(valueRect.left,valueRect.top,thumbPos-cirPad,valueRect.bottom,pBase);
                canvas.drawRect(thumbPos+cirPad > rBaseCenterX ? thumbPos+cirPad : rBaseCenterX,valueRect.top,valueRect.right,valueRect.bottom,pBase);

            }

            // The centre tick is sizThumb wide and radThumb tall, drawn before the thumb so the
            // ring covers it when they meet.
            pBase.setColor(highColor);

            // Center rect
            canvas.drawRect(rBaseCenterX-(sizThumb/2f),rBaseCenterY-(radThumb/2f),rBaseCenterX+(sizThumb/2f),rBaseCenterY+(radThumb/2f),pBase);


            if (circleHasBackground){
                pBase.setColor(bgColor);
                canvas.drawCircle(thumbPos,rBaseCenterY,radThumb,pBase);
            }
            canvas.drawCircle(thumbPos,rBaseCenterY,radThumb,pThumb);

        }

    }



    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Both rects sit 18dp in from the left and right and span 2*dp1 around the vertical middle
        // of the bounds.
        rangeRect.set(
                cirPad + css.dp2px(18f),
                bounds.height()/2f - dp1,
                bounds.right - css.dp2px(18f) - cirPad,
                bounds.height()/2f +dp1
        );


        valueRect.set(
                css.dp2px(18f),
                bounds.height()/2f - dp1,
                bounds.right - css.dp2px(18f),
                bounds.height()/2f +dp1
        );

        rBaseCenterY = rangeRect.centerY();
        rBaseCenterX = rangeRect.centerX();
        rBaseWidth = rangeRect.width();

        // Touch maps positions over the same rangeRect the thumb is drawn on, so the finger and
        // the ring stay aligned.
        touchControl.setBase(rangeRect);
        touchControl.setViewBounds(0,0,bounds.width(),bounds.height());
    }

    @Override
    public void setValue(Integer value) {
        // Example: min 0, max 200, value 50 gives factor 0.25.
        factor =  (value - min) / range;
        touchControl.setFactor(factor);
    }

    @Override
    public Integer getValue() {
        return null;
    }

    @Override
    public boolean onTouch(float x, float y, int actionMasked) {
        return touchControl.onTouch(x, y, actionMasked);
    }

    @Override
    public void setAlpha(int alpha) { }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) { }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setListener(Listener<Integer> listener) {
        this.listener = listener;
    }
    private Listener<Integer> listener;

}
