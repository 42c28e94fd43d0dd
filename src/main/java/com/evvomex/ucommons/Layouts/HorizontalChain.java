/*
 * Builds a horizontal LinearLayout through chained calls: build creates the wrapper, each add or
 * setGravity call changes that same layout and returns the wrapper, and getLayout hands out the
 * finished view to be placed in a hierarchy.
 */
package com.evvomex.ucommons.Layouts;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class HorizontalChain {

    public static HorizontalChain build(Context context) {
        return new HorizontalChain(context);
    }

    public LinearLayout getLayout() {
        return layout;
    }

    private LinearLayout layout;

    protected HorizontalChain(Context context) {
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
    }

    public HorizontalChain addView(View target) {
        layout.addView(target);
        return this;
    }

    public HorizontalChain setGravity(int gravity) {
        layout.setGravity(gravity);
        return this;
    }

    /**
     * Width 0 with a weight makes the child share the leftover width with other weighted children
     * in proportion, so weights 1 and 2 get one third and two thirds.
     */
    public HorizontalChain addViewFill(View target, float weight) {
        LinearLayout.LayoutParams lbeParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        lbeParam.weight = weight;
        layout.addView(target, lbeParam);
        return this;
    }

    public HorizontalChain addViewFix(View target, int width) {
        LinearLayout.LayoutParams lbeParam = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.addView(target, lbeParam);
        return this;
    }
}
