package com.evvomex.wallpapermaker.SecViews.WM;

import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * TouchControl is class used to apply onTouch events to abstract views that has drawable as logic for their process.
 */

public abstract class TouchControl {
    /**
     * Fraction of the track width, kept in 0..1 by touch handling. It is reported again on
     * ACTION_UP.
     */
    private float factor;
    private RectF rBase;
    private float rBaseWidth;
    protected float left;
    protected float right;
    protected float top;
    protected float bottom;

    /**
     * Only stores the value and does not call onChanged. This keeps the value reported on
     * ACTION_UP in line with one set from code.
     */
    public void setFactor(float factor){
        this.factor = factor;
    }

    //ONTOUCH EVENT
    private boolean isDragging;

    /**
     * onTouch event received from Views.
     * @param x horizontal according to view.
     * @param y vertical according to view.
     * @param action MotionEvent action described as integer.
     * @return said if this view accepted event or not.
     */
    public boolean onTouch(float x, float y, int action){
        // setBase must have been called before the first touch, because rBase is dereferenced
        // here.
        if(action==MotionEvent.ACTION_DOWN){
            //find out whether start position did it inside bounds or not.
            if(x>=left && x<right && y>=top && y< bottom){
                //then it was in bounds.
                isDragging = true;
                // Clamping keeps factor in 0..1 even when the touch is in the edge padding.
                // Example: track left 30, width 200, x=130 gives factor 0.5; x=10 gives 0.
                if(x < rBase.left) x = rBase.left;
                else if(x > rBase.right ) x = rBase.right;
                factor = (x-rBase.left) / rBaseWidth;
                onChanged(factor);
                return true;
            }else{
                return false;
            }
        } else if(action == MotionEvent.ACTION_MOVE && isDragging){
            if(x < rBase.left) x = rBase.left;
            else if(x > rBase.right ) x = rBase.right;
            factor = (x-rBase.left) / rBaseWidth;
            onChanged(factor);
            return true;
        } else if(action == MotionEvent.ACTION_UP && isDragging){
            // Release does not read the UP coordinates. It re-reports the last factor from DOWN or
            // MOVE.
            isDragging = false;
            onChanged(factor);
            return true;
        }
        // MOVE or UP without an earlier in-bounds DOWN, and any other action, are not consumed.
        return false;
    }

    public void setBase(RectF base){
        // The rect is kept by reference, but its width is cached. Call setBase again after the
        // rect changes.
        this.rBase = base;
        this.rBaseWidth = base.width();
    }

    /**
     * reports potential size of view if it would have started at 0,0 position. (for touch events and ignoring edges)
     * @param l left corner
     * @param t top corner
     * @param w width
     * @param h height
     */
    public void setViewBounds(float l, float t, float w, float h){
        this.left = l;
        this.right = l+w;
        this.top = t;
        this.bottom = t+h;
    }

    public abstract void onChanged(float factor);
}
