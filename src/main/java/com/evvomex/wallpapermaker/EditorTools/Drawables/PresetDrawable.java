/*
 * Previews a GradientSet as a vertical gradient bar, with its title drawn rotated beside it.
 * setData stores the set and raises a flag; the next draw builds the gradient shader from the
 * current preview rect and clears the flag. Nothing is drawn while no set has been given.
 * onBoundsChange only lays out the bar and the text anchor.
 */
package com.evvomex.wallpapermaker.EditorTools.Drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;

public class PresetDrawable extends Drawable {
    private final float pad;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GradientSet set;
    private final RectF preview = new RectF();
    /**
     * Stays true after setData until draw has rebuilt the shader. A bounds change alone does not
     * raise it, so the shader keeps the coordinates from the draw that built it.
     */
    private boolean shouldUpdate;
    private final PointF textPos = new PointF();

    public PresetDrawable(CSS css) {
        paint.setColor(0xffff0000);

        pad = css.dp2px(4);

        paintText.setTypeface(css.fonts(0));
        paintText.setTextSize(css.dp2px(10));
        paintText.setColor(css.node(NodeId._tools).getColor(1));
        paintText.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // The bar spans 50% to 90% of bounds.right across and runs from 0 down to pad above the
        // bottom; e.g. right 100, height 60 and pad 8 give 50..90 by 0..52.
        preview.set(bounds.right * 0.5f, 0, bounds.right * 0.9f, bounds.height() - pad);
        textPos.set(bounds.right * 0.25f, bounds.height() - pad);
    }

    @Override
    public void draw(Canvas canvas) {
        if(set == null)
            return;

        if(shouldUpdate) {
            // The gradient runs top to bottom along the bar's left edge. If getSteps returns an
            // array, it must match the colours array in length or LinearGradient throws.
            paint.setShader(new LinearGradient(preview.left, preview.top, preview.left, preview.bottom, set.getColors(), set.getSteps(), Shader.TileMode.CLAMP));
            shouldUpdate = false;
        }

        canvas.drawRoundRect(preview, 5, 5, paint);

        canvas.save();
        // Rotating 90 degrees about the anchor makes the text run downwards. With right alignment
        // the text ends at the anchor, so the title extends upwards from pad above the bottom.
        canvas.rotate(90, textPos.x, textPos.y);
        canvas.drawText(set.getTitle(), textPos.x, textPos.y, paintText);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public void setData(GradientSet set) {
        this.set = set;
        shouldUpdate = true;
    }
}
