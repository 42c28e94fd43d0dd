/*
 * Fills its bounds with a two-colour tile from PatternBitmap.make, which a BitmapShader repeats in
 * both directions. The tile is built once in the constructor from the tools node's colours 2 and
 * 3, so theme changes made later do not reach it. Alpha and colour filter are passed to the paint.
 */
package com.evvomex.wallpapermaker.EditorTools.Drawables;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;

/** The checkered background behind previews, so a see-through wallpaper shows as such */
public class PatternDrawable extends Drawable {
    private final Paint paint = new Paint();

    public PatternDrawable(CSS css) {
        // The tile side is 8 dp in pixels, truncated. A shader without a local matrix tiles from
        // the canvas origin, not from the bounds' corner.
        paint.setShader(new BitmapShader(PatternBitmap.make((int) css.dp2px(8),
                css.node(NodeId._tools).getColor(2), css.node(NodeId._tools).getColor(3)), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override public void draw(@NonNull Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override public int getOpacity() {
        // Reported as opaque, which tells the framework that nothing behind this drawable needs
        // drawing.
        return PixelFormat.OPAQUE;
    }
}
