/*
 * Paints a StateProperties onto a canvas with two reused anti-aliased paints: a fill for the
 * surface and a stroke for the border.
 */
package com.evvomex.css.Drawable;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

public class StateDrawer {
    private final Paint paintSurface;
    private final Paint paintBorder;

    public StateDrawer() {
        paintSurface = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBorder.setStyle(Paint.Style.STROKE);
    }

    public void draw(@NonNull final Canvas canvas, final StateProperties property) {
        // manipulation first refreshes the paths and paint settings and reports whether the border
        // is visible. The border is drawn after the surface so that it lies on top.
        boolean hasBorder = property.manipulation(paintSurface, paintBorder);
        canvas.drawPath(property.path, paintSurface);
        if (hasBorder) canvas.drawPath(property.pathBorder, paintBorder);
    }
}
