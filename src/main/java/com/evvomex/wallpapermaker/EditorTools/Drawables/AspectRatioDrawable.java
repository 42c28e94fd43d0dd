/*
 * Draws a rounded, stroked rectangle outline with a fixed aspect ratio, scaled to fill a fraction
 * of the drawable's bounds and centred in them. The constructor reduces the ratio to two factors.
 * onBoundsChange rebuilds the cached rect from those factors whenever the bounds move, and draw
 * only strokes that rect. setTint replaces the stroke colour and requests a redraw.
 */
package com.evvomex.wallpapermaker.EditorTools.Drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.evvomex.css.CSS;

public class AspectRatioDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Ratio factors with the longer side equal to 1, e.g. 16 by 9 gives hr 1 and vr 0.5625.
     */
    private final float hr, vr;
    private final RectF rect = new RectF();
    private final float frac;
    private final float radii;

    public AspectRatioDrawable(CSS css, int node, float horizontal, float vertical, float frac) {
        this.frac = frac;
        float size = Math.max(horizontal, vertical);
        hr = horizontal / size;
        vr = vertical / size;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(css.dp2px(2.4f));
        radii = css.dp2px(2.5f);
        paint.setColor(css.node(node).getColor(0));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // The cached copy of the bounds is compared side by side, so the rect is recomputed only
        // when the bounds really change.
        if(this.bounds.left != bounds.left || this.bounds.right != bounds.right || this.bounds.bottom != bounds.bottom || this.bounds.top != bounds.top) {
            this.bounds.set(bounds);

            float baseWidth = Math.min(bounds.width(), bounds.height()) * frac;
            float fittedVWidth = bounds.width() * frac;
            float fittedVHeight = bounds.height() * frac;

            rect.set(0, 0, baseWidth * hr, baseWidth * vr);
            // Scales the ratio box until it meets frac of the bounds on its limiting side.
            // Example: bounds 200 by 100, frac 0.8, ratio 16:9 gives base 80 and an 80 by 45 box;
            // the scale is min(160/80, 80/45) = 1.78, so the rect becomes about 142 by 80.
            float ratioX = Math.min(fittedVWidth / rect.width(), fittedVHeight / rect.height());
            rect.right *= ratioX;
            rect.bottom *= ratioX;

            // The offsets come from widths only, so the rect is centred in a box that starts at
            // (0,0); in the example it moves by about 29 and 10.
            float offsetX = bounds.width() - rect.width();
            float offsetY = bounds.height() - rect.height();
            rect.offset(offsetX * 0.5f, offsetY * 0.5f);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, radii, radii, paint);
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

    @Override
    public void setTint(int tintColor) {
        paint.setColor(tintColor);
        invalidateSelf();
    }
}
