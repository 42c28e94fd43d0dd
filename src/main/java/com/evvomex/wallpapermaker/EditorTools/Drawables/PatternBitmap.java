/*
 * Builds a two-by-two checkerboard tile whose side is 2*unit pixels. color1 fills the top-left and
 * bottom-right squares and color2 the other two, so repeating the bitmap continues the checker
 * pattern.
 */
package com.evvomex.wallpapermaker.EditorTools.Drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class PatternBitmap {
    public static Bitmap make(int unit, int color1, int color2) {
        Bitmap bitmap = Bitmap.createBitmap(2 * unit, 2 * unit, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect rect = new Rect(0, 0, unit, unit);
        Paint p = new Paint();
        p.setColor(color1);
        canvas.drawRect(rect, p);
        // The same rect is reused; offsetTo moves it without changing its unit size.
        rect.offsetTo(unit, unit);
        canvas.drawRect(rect, p);
        p.setColor(color2);
        rect.offsetTo(unit, 0);
        canvas.drawRect(rect, p);
        rect.offsetTo(0, unit);
        canvas.drawRect(rect, p);
        return bitmap;
    }
}
