/*
 * Draws a stroked rounded rectangle inset into the drawable's bounds, in one of two theme colours
 * chosen by the flag that setFocus sets. The stroke width is fixed in the constructor, while the
 * colour and corner radius are read from the theme on every draw.
 */
package com.evvomex.ucommonui.Form.Drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.css.SizeId;

// A field's background: a rounded border, in the accent colour while the field has the focus.
public class FieldDrawable extends Drawable {
    private final CSS css;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean focus;

    public FieldDrawable(CSS css) {
        this.css = css;
        paint.setStyle(Paint.Style.STROKE);
        // Rounded up to whole pixels, so a 1 dp width of 1.5 px becomes a 2 px stroke.
        paint.setStrokeWidth((float) Math.ceil(css.dp2px(1)));
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
        // Asks the holder to redraw, so the colour change shows without waiting for another
        // invalidation.
        invalidateSelf();
    }

    @Override public void draw(@NonNull Canvas canvas) {
        float half = paint.getStrokeWidth() / 2f;
        rect.set(getBounds());
        // A stroke is centred on its path, so insetting by half its width keeps the outer half
        // inside the bounds; with a 2 px stroke the rect shrinks by 1 px on each side.
        rect.inset(half, half);
        // Colour slot 22 of the main node while focused, slot 1 of the form node otherwise.
        paint.setColor(focus ? css.node(NodeId._main).getColor(22) : css.node(NodeId._form).getColor(1));
        canvas.drawRoundRect(rect, css.sizeAsPixel(SizeId._roundness), css.sizeAsPixel(SizeId._roundness), paint);
    }

    @Override public void setAlpha(int alpha) {
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override public int getOpacity() {
        // Only a border is drawn and the inside stays clear, hence translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
