/*
 * Applies one Typeface to a text range, both when the text is measured and when it is drawn, so
 * layout width and rendering use the same font.
 */
package com.evvomex.ucommons.NPSpan;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class FontSpan extends MetricAffectingSpan {

    private final Typeface tf;

    public FontSpan(Typeface tf) {
        this.tf = tf;
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(this.tf);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(this.tf);
    }
}
