/*
 * Collects single-state color entries and turns them into a ColorStateList. Each Point holds a
 * state attribute in x, negated to mean the state is absent, and a color in y. get copies them in
 * insertion order, and ColorStateList picks the first entry whose state matches, so call order
 * sets priority.
 */
package com.evvomex.ucommonui.ToggleGroup;

import android.content.res.ColorStateList;
import android.graphics.Point;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

public class CSLBuilder {
    

    /**
     * Insertion order is kept because it decides which entry matches first.
     */
    ArrayList<Point> list = new ArrayList<>();

    public CSLBuilder setActive(boolean flag, @ColorInt int color) {
        list.add(new Point(flag ? android.R.attr.state_active : -android.R.attr.state_active, color));
        return this;
    }

    public CSLBuilder setActiveAndEnabled(boolean flag, @ColorInt int color) {
        // Adds two independent entries, not one entry requiring both states, so either state alone
        // matches this color.
        list.add(new Point(flag ? android.R.attr.state_active : -android.R.attr.state_active, color));
        list.add(new Point(flag ? android.R.attr.state_enabled : -android.R.attr.state_enabled, color));
        return this;
    }

    public CSLBuilder setEnabled(boolean flag, @ColorInt int color) {
        list.add(new Point(flag ? android.R.attr.state_enabled : -android.R.attr.state_enabled, color));
        return this;
    }

    public CSLBuilder setFocused(boolean flag, @ColorInt int color) {
        list.add(new Point(flag ? android.R.attr.state_focused : -android.R.attr.state_focused, color));
        return this;
    }

    public CSLBuilder setNull(@ColorInt int color) {
        // -1 stands for the default entry; get gives it an empty state set, which matches any
        // state, so entries added after it are never reached.
        list.add(new Point(-1, color));
        return this;
    }

    
    public CSLBuilder setSelected(boolean flag, @ColorInt int color) {
        list.add(new Point(flag ? android.R.attr.state_selected : -android.R.attr.state_selected, color));
        return this;
    }

    public CSLBuilder setChecked(@ColorInt int color) {
        list.add(new Point(android.R.attr.state_checked, color));
        return this;
    }
    public CSLBuilder setUnChecked(@ColorInt int color) {
        list.add(new Point(-android.R.attr.state_checked, color));
        return this;
    }


    public CSLBuilder setPressed(boolean flag, @ColorInt int color) {
        list.add(new Point(flag ? android.R.attr.state_pressed : -android.R.attr.state_pressed, color));
        return this;
    }

    public ColorStateList get() {
        // One row per entry; each row holds at most one state.
        int[][] matrix = new int[list.size()][];
        int[] colors = new int[list.size()];

        int index = 0;
        for (Point p : list) {
            // x == -1 marks the default (no state) entry
            if (p.x == -1) {
                matrix[index] = new int[0];
            } else {
                matrix[index] = new int[]{p.x};
            }
            colors[index] = p.y;
            index++;
        }
        return new ColorStateList(matrix, colors);
    }
}
