/*
 * Draws a rounded swatch of the current hue, saturation and value inside its layout cell, always
 * fully opaque. It has no label and no touch handling.
 */
package com.evvomex.wallpapermaker.EditorTools.ColorPicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.evvomex.css.CSS;

public class DrawerPreview {
    private final Paint paint;
    private final float pad18;
    private final float pad6;
    private final float round;
    public boolean leftPadIsHalf = false;
    public boolean rightPadIsHalf = false;
    private float[] hsv;
    private float[] tmp = new float[]{0, 1f, 1f};
    RectF bounds = new RectF();

    public DrawerPreview(CSS css) {
        pad18 = css.dp2px(18);
        pad6 = css.dp2px(6);
        round = css.dp2px(3);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void onSizeChanged(int x, float y, float w, float h) {
        // Insets the cell by pad18 on each side, or half that on a flagged side, and by pad6 at
        // top and bottom.
        bounds.set(x + (leftPadIsHalf ? pad18 * .5f : pad18), y + pad6, x + w - (rightPadIsHalf ? pad18 * .5f : pad18), y + h - pad6);
    }

    public void draw(Canvas canvas) {
        // Until setHSV has run, the paint keeps whatever color it had before.
        if (hsv != null) {
            tmp[0] = hsv[0] * 360;
            tmp[1] = hsv[1];
            tmp[2] = hsv[2];
            // The hue is converted to degrees in tmp so the shared array stays normalized; alpha
            // is forced to full.
            paint.setColor(0xFF000000 | Color.HSVToColor(255, tmp));
        }

        canvas.drawRoundRect(bounds, round, round, paint);
    }

    public void setHSV(float[] hsv) {
        this.hsv = hsv;
    }
}
