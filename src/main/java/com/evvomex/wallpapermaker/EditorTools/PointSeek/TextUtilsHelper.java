package com.evvomex.wallpapermaker.EditorTools.PointSeek;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class TextUtilsHelper {
    private static final float PROBE = 100f;

    /** The text size at which a line of this typeface is the given height tall */
    public static float fitTextToHeight(Typeface typeface, int height) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(PROBE);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return PROBE * height / (fm.descent - fm.ascent);
    }

    /** The baseline that centres the text between top and bottom */
    public static float getCenterYForDraw(String text, float top, float bottom, Paint paint) {
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        return (top + bottom) / 2f - (r.top + r.bottom) / 2f;
    }

    public static float getCenterYForDraw(String text, int top, int bottom, Paint paint) {
        return getCenterYForDraw(text, (float) top, (float) bottom, paint);
    }
}
