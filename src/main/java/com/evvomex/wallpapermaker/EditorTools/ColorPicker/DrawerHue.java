/*
 * Hue slider over a full spectrum track, whose thumb fraction is the normalized hue kept in the
 * shared array.
 */
package com.evvomex.wallpapermaker.EditorTools.ColorPicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.evvomex.css.CSS;

public abstract class DrawerHue extends Drawers {
    protected float[] hsv = new float[]{0, 1f, 1f};

    public DrawerHue(CSS css, Paint pText) {
        super(css, pText, "Hue");
    }

    @Override
    public void onSizeChanged(float x, float y, float w, float h) {
        super.onSizeChanged(x, y, w, h);
    }

    @Override
    public void shouldUpdatePaint(RectF rBase) {
        // This local array shadows the field, so the shared HSV stays untouched.
        float[] hsv = new float[]{0, 1, 1};
        // Hue stops every 30 degrees, the last one wrapping back to the first
        int size = 13;
        int colors[] = new int[size];
        for (int kk = 0; kk < size; kk++) {
            // The integer arithmetic is exact because 360/12 = 30; kk = 12 gives 360 % 360 = 0.
            hsv[0] = (360 * kk / (size - 1)) % 360;
            colors[kk] = Color.HSVToColor(hsv);
        }
        colors[colors.length - 1] = colors[0];
        Shader shader = new LinearGradient(rBase.left, 0, rBase.right, 0, colors, null, Shader.TileMode.CLAMP);
        pBase.setShader(shader);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    protected void setHSV(float[] hsv) {
        this.hsv = hsv;
        // The fraction equals hue/360, so 0.5 puts the thumb at 180 degrees, midway along the
        // track.
        factorX = hsv[0];
    }

    @Override
    protected boolean checkForUpdate() {
        return false;
    }
}
