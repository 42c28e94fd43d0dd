/*
 * Scales a text range by a relative size and, when drawn, sets its typeface and optionally its
 * color.
 */
package com.evvomex.ucommons.NPSpan;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;

public class MixedSpan extends RelativeSizeSpan {

    private final Typeface tf;
    private int color;
    /**
     * False from the two-argument constructor, so the paint keeps its existing color and the unset
     * color field is ignored.
     */
    private final boolean hasColor;
    public MixedSpan(float size, Typeface tf) {
        super(size);
        this.tf = tf;
        hasColor = false;
    }

    public MixedSpan(float size, Typeface tf, int color) {
        super(size);
        this.tf = tf;
        this.color = color;
        hasColor = true;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // The superclass applies the size multiplier first; typeface and color are set only on the
        // draw pass, as updateMeasureState is not overridden here.
        super.updateDrawState(tp);
        tp.setTypeface(tf);
        if(hasColor) {
            tp.setColor(color);
        }
    }
}
