/*
 * Draws one of several styled states of a shape and switches between them from the focused and
 * selected flags. Bounds changes are pushed into every StateProperties slot, and draw hands the
 * slot of the current state to StateDrawer. A linked proxy can supply the state flags in place of
 * the ones Android passes in.
 */
package com.evvomex.css.Drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.NonNull;

class BaseDrawable extends StateListDrawable {
    /**
     * Indexed by StateId values. draw needs a non-null entry at curStateId, which
     * DrawableBuilder.get provides by filling every slot.
     */
    protected StateProperties[] properties = new StateProperties[10];
    private int curStateId = StateId._active;

    protected String logTag;

    protected final Context context;
    protected StateDrawer drawer = new StateDrawer();

    RippleDrawable rippleDrawable;
    protected ProxyDrawable proxy = null;

    protected BaseDrawable(final Context context) {
        this.context = context;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    protected void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        // Each existing slot records the new bounds, so its paths are rebuilt on its next draw
        // even if that state is not showing now.
        for (final StateProperties property : properties)
            if (null != property) property.boundsChange(bounds);
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        drawer.draw(canvas, properties[curStateId]);
    }

    private boolean isSelected = false;
    private boolean isFocused = false;

    @Override
    protected boolean onStateChange(final int[] states) {
        // When a proxy is linked, the flags come from the proxy's state and the array passed in
        // here is ignored.
        if (null == proxy) return detectState(states);
        return detectState(proxy.getState());
    }

    private boolean detectState(final int[] states) {
        boolean _isSelected = false;
        boolean _isFocused = false;
        boolean isChanged = false;

        for (int i = 0; i < states.length; i++)
            switch (states[i]) {
                case android.R.attr.state_focused:
                    _isFocused = true;
                    break;

                case android.R.attr.state_selected:
                    _isSelected = true;
                    break;
            }

        if (isSelected != _isSelected) {
            isChanged = true;
            isSelected = _isSelected;
        }

        if (isFocused != _isFocused) {
            isChanged = true;
            isFocused = _isFocused;
        }

        // Focus wins over selection, so a state list holding both focused and selected picks
        // _focused; with neither flag, _active is used.
        if (isChanged) {
            if (isFocused) curStateId = StateId._focused;
            else if (isSelected) curStateId = StateId._selected;
            else curStateId = StateId._active;
        }

        // Returns true only when a flag flipped, which tells Drawable.setState that the appearance
        // changed.
        return isChanged;
    }
}
