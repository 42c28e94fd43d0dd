/*
 * Turns touches into edits of a crop rectangle. calcHandles splits the rectangle into a
 * three-by-three grid of hit zones, getHandleId maps a touch to a zone, and startDrag snapshots
 * the touch point and the rectangle. Each drag call then rebuilds the edited edges from that
 * snapshot plus the total finger offset, clamps them to the bounds and enforces the minimum size.
 * startDrag must come before drag in each gesture.
 */
package com.evvomex.wallpapermaker.EditorPanel.Crop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public class CropCore {

    /**
     * Zone indices run row by row from the top left; they are also the ids that drag switches on.
     */
    public static final int _TL = 0;
    public static final int _T = 1;
    public static final int _TR = 2;
    public static final int _ML = 3;
    public static final int _M = 4;
    public static final int _MR = 5;
    public static final int _BL = 6;
    public static final int _B = 7;
    public static final int _BR = 8;

    /**
     * Touch point at press. Together with startRect it lets drag set edges absolutely, so move
     * events don't accumulate error.
     */
    private final PointF startPoint = new PointF();
    /**
     * Rectangle before the current drag step, used to restore an axis that falls below its
     * minimum.
     */
    private final RectF snapRect = new RectF();
    private RectF[] zones = new RectF[9];
    private Paint paint = new Paint();
    private final float touchExpanding;
    private RectF startRect = new RectF();
    private float minWidth;
    private float minHeight;

    public CropCore(float touchExpanding) {
        this.touchExpanding = touchExpanding;

        for (int i = 0; i < zones.length; i++)
            zones[i] = new RectF();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    public void drawHandles(Canvas canvas) {
        for (int i = 0; i < zones.length; i++)
            canvas.drawRect(zones[i], paint);
    }

    /**
     * Outer borders reach touchExpanding past the rectangle and inner lines sit at thirds. With
     * left 0, width 300 and expansion 12, the columns span -12 to 99.99, 99.99 to 199.98 and
     * 199.98 to 312.
     */
    public void calcHandles(RectF src) {

        final float left = src.left - touchExpanding;
        final float midLeft = src.left + src.width() * 0.3333f;
        final float midRight = src.left + src.width() * 0.6666f;
        final float right = src.right + touchExpanding;
        final float top = src.top - touchExpanding;
        final float midTop = src.top + src.height() * 0.3333f;
        final float midBottom = src.top + src.height() * 0.6666f;
        final float bottom = src.bottom + touchExpanding;

        zones[_TL].set(left, top, midLeft, midTop);
        zones[_T].set(midLeft, top, midRight, midTop);
        zones[_TR].set(midRight, top, right, midTop);
        zones[_ML].set(left, midTop, midLeft, midBottom);
        zones[_M].set(midLeft, midTop, midRight, midBottom);
        zones[_MR].set(midRight, midTop, right, midBottom);
        zones[_BL].set(left, midBottom, midLeft, bottom);
        zones[_B].set(midLeft, midBottom, midRight, bottom);
        zones[_BR].set(midRight, midBottom, right, bottom);
    }

    /**
     * The first zone in index order wins. RectF.contains excludes the right and bottom edges, so a
     * shared line belongs to the zone right of it or below it. Returns -1 outside every zone,
     * including beyond the expanded margin.
     */
    public int getHandleId(float x, float y) {
        for (int i = 0; i < zones.length; i++)
            if (zones[i].contains(x, y)) return i;
        return -1;
    }

    public void startDrag(float x, float y, RectF cropRect) {
        startPoint.set(x, y);
        startRect.set(cropRect);
    }

    /**
     * An id that matches no case, such as -1, sets no edge; only the clamps below apply.
     */
    public void drag(int id, float x, float y, RectF cropRect, RectF bounds) {
        snapRect.set(cropRect);
        final float diffX = x - startPoint.x;
        final float diffY = y - startPoint.y;

        switch (id) {
            case _TL:
                cropRect.left = startRect.left + diffX;
                cropRect.top = startRect.top + diffY;
                break;
            case _T:
                cropRect.top = startRect.top + diffY;
                break;

            case _TR:
                cropRect.right = startRect.right + diffX;
                cropRect.top = startRect.top + diffY;
                break;
            case _ML:
                cropRect.left = startRect.left + diffX;
                break;
            // The offset is clamped so the whole rectangle stays inside bounds at its current
            // size. With startRect.left 50, bounds.left 0 and diffX -80, the offset becomes
            // max(-50, -80) = -50, so the left edge lands on 0.
            case _M:
                cropRect.set(startRect);
                cropRect.offset(Math.max(bounds.left - startRect.left, Math.min(bounds.right - startRect.right, diffX)),
                        Math.max(bounds.top - startRect.top, Math.min(bounds.bottom - startRect.bottom, diffY)));
                break;
            case _MR:
                cropRect.right = startRect.right + diffX;
                break;
            case _BL:
                cropRect.left = startRect.left + diffX;
                cropRect.bottom = startRect.bottom + diffY;
                break;
            case _B:
                cropRect.bottom = startRect.bottom + diffY;
                break;
            case _BR:
                cropRect.right = startRect.right + diffX;
                cropRect.bottom = startRect.bottom + diffY;
                break;
        }

        if (cropRect.bottom > bounds.bottom) cropRect.bottom = bounds.bottom;
        if (cropRect.top < bounds.top) cropRect.top = bounds.top;
        if (cropRect.right > bounds.right) cropRect.right = bounds.right;
        if (cropRect.left < bounds.left) cropRect.left = bounds.left;

        // Restores both sides of the axis to their values before this step. A resize therefore
        // stops at the last valid size instead of shrinking further, and each axis is checked on
        // its own.
        if (cropRect.width() < minWidth){
            cropRect.left = snapRect.left;
            cropRect.right = snapRect.right;
        }

        if (cropRect.height() < minHeight){
            cropRect.top = snapRect.top;
            cropRect.bottom = snapRect.bottom;
        }
    }

    public void setMinimums(float minWidth, float minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
