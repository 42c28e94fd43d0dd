/*
 * Opacity slider with a fixed banded track, whose thumb follows the shared alpha value.
 */
package com.evvomex.wallpapermaker.EditorTools.ColorPicker;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.evvomex.css.CSS;

public abstract class DrawerAlpha extends Drawers {
    private int[] alpha = new int[]{255};

    public DrawerAlpha(CSS css, Paint pText) {
        super(css, pText, "Opacity");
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
        // Colors and positions pair index by index, so both arrays must keep the same length,
        // thirty here. Repeated positions such as .1f, .1f make hard edges, which split the track
        // into ten segments of three stops each.
        int[] color = new int[]{0xFF666666, 0xFF666666, 0xFF000000, 0xFF777777, 0xFF777777, 0xFF000000, 0xFF888888, 0xFF888888, 0xFF000000,
                0xFF999999, 0xFF999999, 0xFF000000, 0xFFAAAAAA, 0xFFAAAAAA, 0xFF000000, 0xFFBBBBBB, 0xFFBBBBBB, 0xFF000000, 0xFFCCCCCC,
                0xFFCCCCCC, 0xFF000000, 0xFFDDDDDD, 0xFFDDDDDD, 0xFF000000, 0xFFEEEEEE, 0xFFEEEEEE, 0xFF000000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF666666
        };
        float[] pos = new float[]{0, .05f, .1f, .1f, .15f, .2f, .2f, .25f, .3f, .3f, .35f, .4f, .4f, .45f, .5f, .5f, .55f, .6f, .6f, .65f, .7f,
                .7f, .75f, .8f, .8f, .85f, .9f, .9f, .95f, 1};

        Shader shader = new LinearGradient(rBase.left, 0, rBase.right, 0, color, pos, Shader.TileMode.CLAMP);
        pBase.setShader(shader);
    }

    protected void setAlpha(int[] alpha) {
        this.alpha = alpha;
        // Maps 0–255 to a thumb fraction; for example, 128 gives about 0.502.
        factorX = alpha[0] / 255.0f;
    }

    @Override
    protected boolean checkForUpdate() {
        // The track never depends on the color, so it is built only in onSizeChanged.
        return false;
    }
}
