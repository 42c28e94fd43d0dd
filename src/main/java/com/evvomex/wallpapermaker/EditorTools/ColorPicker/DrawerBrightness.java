/*
 * Brightness slider over a fixed dark-to-white track, whose thumb follows the value component of
 * the shared HSV array.
 */
package com.evvomex.wallpapermaker.EditorTools.ColorPicker;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.evvomex.css.CSS;

public abstract class DrawerBrightness extends Drawers {

    protected float[] hsv = new float[]{0, 1f, 1f};

    public DrawerBrightness(CSS css, Paint pText) {
        super(css, pText, "Brightness");
    }

    @Override
    public void onSizeChanged(float x, float y, float w, float h) {
        super.onSizeChanged(x, y, w, h);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public void shouldUpdatePaint(RectF rBase) {
        int[] color = new int[]{0xFF111111, 0xFFFFFFFF};
        // Null positions spread the two colors evenly from the left edge of the bar to the right.
        Shader shader = new LinearGradient(rBase.left, 0, rBase.right, 0, color, null, Shader.TileMode.CLAMP);
        pBase.setShader(shader);
    }

    protected void setHSV(float[] hsv) {
        this.hsv = hsv;
        factorX = hsv[2];
    }

    @Override
    protected boolean checkForUpdate() {
        // The track ignores hue and saturation, so nothing has to be rebuilt on draw.
        return false;
    }
}
