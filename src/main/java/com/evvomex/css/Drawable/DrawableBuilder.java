/*
 * Builds a uDrawable: the inherited setters style the active state of a new BaseDrawable, and get
 * finishes it, adding the ripple on top when one was set.
 */
package com.evvomex.css.Drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

@SuppressWarnings("WeakerAccess")
public class DrawableBuilder extends Access<DrawableBuilder> {
    protected DrawableBuilder(Context context) {
        super(new BaseDrawable(context), StateId._active);
    }

    public uDrawable get() {
        // Slot 0 is the active state. Every other slot is replaced by a copy of it, so per-state
        // styling must come afterwards through uDrawable.modify.
        for (int i = 1; i < drawable.properties.length; i++)
            drawable.properties[i] = new StateProperties(drawable.properties[0]);

        if (null == drawable.rippleDrawable) {
            return new uDrawable(new Drawable[]{drawable});
        } else {
            return new uDrawable(new Drawable[]{drawable, drawable.rippleDrawable});
        }
    }
}
