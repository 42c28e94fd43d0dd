/*
 * Builds styled text piece by piece: size, font and color are held as current settings, and each
 * append wraps only the newly added text in one span per setting that is not null. Changing a
 * setting affects only later appends. Size starts at 16sp in pixels and resetAll restores that,
 * while resetSizeAbsolute clears it so no size span is added. get returns the live builder itself,
 * so later appends and resets change text already handed out.
 */
package com.evvomex.ucommons.NPSpan;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class NPSpan {

    private final DisplayMetrics metrics;
    private final SpannableStringBuilder ssb = new SpannableStringBuilder();

    private Integer curSizeAbsolute;
    private Typeface curTypeface;
    private Integer curTextColor;

    protected NPSpan(Context context) {
        this.metrics = context.getResources().getDisplayMetrics();
        // 16sp converted to pixels and truncated to int, e.g. 32 when the scaled density is 2.
        curSizeAbsolute = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, metrics);
    }

    public static NPSpan build(Context context) {
        return new NPSpan(context);
    }

    public NPSpan absoluteSizeDP(float size) {
        curSizeAbsolute = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics);
        return this;
    }

    public NPSpan absoluteSizeSP(float size) {
        curSizeAbsolute = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, metrics);
        return this;
    }

    public NPSpan append(CharSequence text) {
        // start marks the old end so the spans cover just the new text; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text inserted later at either edge from taking the style.
        int start = ssb.length();
        ssb.append(text);

        if(null != curSizeAbsolute) {
            ssb.setSpan(new AbsoluteSizeSpan(curSizeAbsolute), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(null != curTypeface) {
            ssb.setSpan(new FontSpan(curTypeface), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(null != curTextColor) {
            ssb.setSpan(new ForegroundColorSpan(curTextColor), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder get() {
        return ssb;
    }

    public NPSpan resetAll() {
        ssb.clear();
        curSizeAbsolute = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, metrics);
        curTypeface = null;
        curTextColor = null;
        return this;
    }

    public NPSpan resetColor() {
        curTextColor = null;
        return this;
    }

    public NPSpan resetFont() {
        curTypeface = null;
        return this;
    }

    public NPSpan resetSizeAbsolute() {
        curSizeAbsolute = null;
        return this;
    }

    public NPSpan resetText() {
        ssb.clear();
        return this;
    }

    public NPSpan font(Typeface tf) {
        curTypeface = tf;
        return this;
    }

    public NPSpan textColor(int color) {
        curTextColor = color;
        return this;
    }

    public NPSpan nextLine() {
        // The newline is appended without spans, so it carries no size, font or color.
        ssb.append('\n');
        return this;
    }
}
