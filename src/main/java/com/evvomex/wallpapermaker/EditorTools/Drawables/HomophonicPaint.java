/*
 * Keeps two anti-aliased paints with shared stroke settings and complementary dash patterns.
 * Stroking one path with both paints gives dashes that alternate between the two colours.
 */
package com.evvomex.wallpapermaker.EditorTools.Drawables;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

public class HomophonicPaint {
    public final Paint paint1;
    public final Paint paint2;

    public HomophonicPaint() {
        paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setColor(int c1, int c2) {
        paint1.setColor(c1);
        paint2.setColor(c2);
    }

    public void setDashEffect(float value) {
        paint1.setPathEffect(new DashPathEffect(new float[]{value, value}, 0));
        // A phase of value shifts the on/off pattern, whose period is 2*value, by half, so these
        // dashes fall in paint1's gaps.
        paint2.setPathEffect(new DashPathEffect(new float[]{value, value}, value));
    }

    public void setStroke(float lineWidth) {
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(lineWidth);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(lineWidth);
    }
}
