/*
 * Saturation slider whose track runs from grey to the fully saturated current hue, so its gradient
 * has to follow hue changes.
 */
package com.evvomex.wallpapermaker.EditorTools.ColorPicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.evvomex.css.CSS;

public abstract class DrawerSaturation extends Drawers {
    float[] hsvTMP = new float[]{0, 1f, 1f};
    protected float[] hsv = new float[]{0, 1f, 1f};
    private float[] hsvOld = new float[]{-1, -1, -1};

    public DrawerSaturation(CSS css, Paint pText) {
        super(css, pText, "Saturation");
    }

    @Override
    public void onSizeChanged(float x, float y, float w, float h) {
        super.onSizeChanged(x, y, w, h);
    }

    @Override
    public void shouldUpdatePaint(RectF rBase) {
        // Hue is converted to degrees in a scratch array so the shared HSV stays normalized.
        hsvTMP[0] = hsv[0] * 360;
        hsvTMP[1] = 0;
        hsvTMP[2] = 0.75f;
        int c1 = Color.HSVToColor(hsvTMP);
        hsvTMP[1] = 1;
        hsvTMP[2] = 1;
        int c2 = Color.HSVToColor(hsvTMP);
        int[] color = new int[]{c1, c2};
        Shader shader = new LinearGradient(rBase.left, 0, rBase.right, 0, color, null, Shader.TileMode.CLAMP);
        pBase.setShader(shader);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    protected void setHSV(float[] hsv) {
        this.hsv = hsv;
        factorX = hsv[1];
    }

    @Override
    protected boolean checkForUpdate() {
        // Compares against the last values seen. Because hsvOld starts at -1, the first draw
        // always rebuilds, and any change in one of the three components triggers another rebuild.
        if (hsvOld[0] == hsv[0] && hsvOld[1] == hsv[1] && hsvOld[2] == hsv[2])
            return false;
        else {
            hsvOld[0] = hsv[0];
            hsvOld[1] = hsv[1];
            hsvOld[2] = hsv[2];
            return true;
        }
    }
}
