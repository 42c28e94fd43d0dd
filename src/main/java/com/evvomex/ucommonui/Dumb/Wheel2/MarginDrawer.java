/*
 * Draws two translucent bands over a wheel, covering the margin rows above and below the centre
 * row. Each band is one decor height tall. The top band starts at y 0, and the bottom band ends at
 * the view's height once onSizeChanged has run.
 */
package com.evvomex.ucommonui.Dumb.Wheel2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class MarginDrawer {
    private final Styles styles;
    private final RectF rectTop,rectBot;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public MarginDrawer(Styles styles) {
        this.styles = styles;
        rectTop = new RectF();
        rectBot = new RectF();
        // Until onSizeChanged sets the widths, both rectangles have zero width, so draw paints
        // nothing.
        rectTop.bottom = styles.getDecorHeight();

        paint.setColor(styles.getCurtainColor());
        // Setting alpha after the colour replaces the colour's own alpha with 221 of 255, which
        // makes the bands mostly opaque.
        paint.setAlpha(221);

    }
    public void draw(Canvas canvas){
        canvas.drawRect(rectTop,paint);
        canvas.drawRect(rectBot,paint);
    }
    public void onSizeChanged(int w, int h) {
        rectBot.top = h - styles.getDecorHeight();
        rectTop.right = rectBot.right = w;
        rectBot.bottom = h;
    }
}
