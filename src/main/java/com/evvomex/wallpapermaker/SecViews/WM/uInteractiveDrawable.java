/*
 * Drawables that handle touches, hold a typed value and report changes to a Listener.
 */
package com.evvomex.wallpapermaker.SecViews.WM;

import android.graphics.drawable.Drawable;

public abstract class uInteractiveDrawable<E> extends Drawable {
    public abstract boolean onTouch(float x, float y, int action);
    public abstract void setListener(Listener<E> listener);
    public abstract void setValue(E value);
    /**
     * Does nothing by default.
     */
    public void setValueAndCallListener(E value){}
    public abstract E getValue();
}
