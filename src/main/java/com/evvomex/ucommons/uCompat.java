/*
 * Builds background drawables from a normal and a pressed color, either as a ripple over a rounded
 * rectangle or as a plain state list of color fills. The ripple path gets its content layer from
 * the private shape helper.
 */
package com.evvomex.ucommons;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

public class uCompat {
    public static Drawable getAdaptiveRippleDrawable(int normalColor, int pressedColor, float radius) {
        // The pressed color becomes the ripple color, and with a null mask the ripple is clipped
        // to the rounded shape.
        return new RippleDrawable(ColorStateList.valueOf(pressedColor), getShapeDrawable(normalColor, radius), null);
    }

    // used to create ripple bg
    private static Drawable getShapeDrawable(int color, float radius) {
        // RoundRectShape takes an x and a y radius for each of the four corners, so all eight
        // slots get the same value to round every corner evenly.
        float[] radii = new float[8];
        Arrays.fill(radii, radius);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    public static StateListDrawable getStateListDrawable(int normalColor, int pressedColor) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(pressedColor));
        stateListDrawable.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(pressedColor));
        // The empty state set matches every state, so it has to be added last as the fallback;
        // added first, it would hide the pressed color.
        stateListDrawable.addState(new int[0], new ColorDrawable(normalColor));
        return stateListDrawable;
    }
}
