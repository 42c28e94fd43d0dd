/*
 * Turns touch events into a fraction along a bar. A press inside the view bounds selects the
 * control, and later moves and the release report positions until the release clears the
 * selection.
 */
package com.evvomex.wallpapermaker.EditorTools.ColorPicker;

import android.graphics.RectF;
import android.view.MotionEvent;

public abstract class SeekThumbTouch {
    protected float left;
    protected float right;
    protected float top;
    protected float bottom;
    private RectF rBase;
    private float rBaseWidth;
    float factor;
    boolean isDragging;
    private boolean selected;

    public abstract void onChanged(float factor);

    public boolean onTouch(float x, float y, int action) {
        if (action == MotionEvent.ACTION_DOWN) {
            // The hit test uses the whole cell set by setViewBounds, not just the bar.
            boolean press = (x >= left && x < right) && (y >= top && y < bottom);

            if (press) {
                isDragging = true;
                selected = true;
                // Clamps x to the bar so the fraction stays within 0–1; with a bar from 100 to
                // 300, x = 350 gives 1 and x = 150 gives 0.25.
                if (x < rBase.left) {
                    x = rBase.left;
                } else if (x > rBase.right) x = rBase.right;
                factor = (x - rBase.left) / rBaseWidth;
                onChanged(factor);
                return true;
            } else
                return false;

        } else if (action == MotionEvent.ACTION_MOVE && selected) {
            // Moves count only after this control took the press, even if the finger leaves its
            // cell.
            if (x < rBase.left) {
                x = rBase.left;
            } else if (x > rBase.right) x = rBase.right;
            factor = (x - rBase.left) / rBaseWidth;
            onChanged(factor);
            return true;
        } else if ((action == MotionEvent.ACTION_UP) && selected) {
            selected = false;
            isDragging = false;
            // The release repeats the last fraction so the listener sees a final value.
            onChanged(factor);
            return true;
        } else return false;

    }

    /**
     * Keeps the rect reference but caches its width, so call this only after the rect has been
     * set.
     */
    public void setBase(RectF rBase) {
        this.rBase = rBase;
        rBaseWidth = rBase.width();
    }

    public void setViewBounds(float left, float top, float w, float h) {
        this.left = left;
        this.right = left + w;
        this.top = top;
        this.bottom = top + h;
    }

}
