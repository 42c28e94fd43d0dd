/*
 * Splits the view into three horizontal bands: a middle band one item tall centered vertically,
 * and the regions above and below it. preDraw fills the middle band before the rows are drawn and
 * postDraw covers the outer bands after them; the border getters expose the band edges for
 * hit-testing. Subclasses get onFadingEdgeHeightChanged only in bounded mode.
 */
package com.evvomex.ucommonui.Dumb.WheelV;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

public abstract class SelectionDrawer {
    private final Paint paint = new Paint();
    int fadingEdgeHeight;
    int fadingEdgeHeightOld;
    protected Rect boundsTop = new Rect();
    protected Rect boundsMid = new Rect();
    protected Rect boundsBottom = new Rect();
    private float centerY;
    private final WheelConfig wheelConfig;
    private final Handler handler;

    public SelectionDrawer(WheelConfig wheelConfig) {
        this.wheelConfig = wheelConfig;
        handler = new Handler(Looper.getMainLooper());
    }

    public void onSizeChanged(float w, float h) {
        float halfItemHeight = wheelConfig.itemHeight * 0.5f;
        centerY = h * 0.5f;
        // Example: itemHeight 100, w 400 and h 300 give a middle band of 0,100,400,200, a top band
        // of 0 to 100 and a bottom band of 200 to 300.
        boundsMid.set(0, (int) (centerY - halfItemHeight), (int) w, (int) (centerY + halfItemHeight));
        boundsTop.set(0, 0, (int) w, boundsMid.top);
        boundsBottom.set(0, boundsMid.bottom, (int) w, (int) h);
        if (!wheelConfig.unlimited) {
            // The height only grows, and the callback fires only when it differs from the last
            // reported value, so a shrink in size reports nothing.
            if ((fadingEdgeHeight < boundsMid.top))
                fadingEdgeHeight = boundsMid.top;
            if (fadingEdgeHeightOld != fadingEdgeHeight) {
                fadingEdgeHeightOld = fadingEdgeHeight;
                onFadingEdgeHeightChanged(fadingEdgeHeight);
            }
        }
    }

    public abstract void onFadingEdgeHeightChanged(int height);

    public void preDraw(Canvas canvas) {
        paint.setColor(wheelConfig.surfaceSelection);
        canvas.drawRect(boundsMid, paint);
    }

    public void postDraw(Canvas canvas) {
        paint.setColor(wheelConfig.surfaceTrans);
        canvas.drawRect(boundsTop, paint);
        canvas.drawRect(boundsBottom, paint);
    }

    public int getFadingEdgeHeight() {
        return boundsTop.height();
    }

    public int getTopBorder() {
        return boundsTop.bottom;
    }

    public int getBottomBorder() {
        return boundsBottom.top;
    }
}
