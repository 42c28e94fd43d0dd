/*
 * Adds gravity and child adding to the padding wrapper for a horizontal row.
 */
package com.evvomex.ucommons.NPLayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class NPLayoutHorizontal extends NPLayoutBase<NPLayoutHorizontal> {

    protected NPLayoutHorizontal(ViewGroup layout) {
        super(layout);
    }

    /**
     * This and addMatch do nothing unless the wrapped group is a LinearLayout, yet still return
     * the wrapper.
     */
    public NPLayoutHorizontal setGravity(int gravity) {
        if(layout instanceof LinearLayout) {
            ((LinearLayout) layout).setGravity(gravity);
        }
        return this;
    }

    /**
     * The child fills the row's height; width is in pixels or a LayoutParams constant such as
     * WRAP_CONTENT.
     */
    public NPLayoutHorizontal addMatch(View child, @LPSize int width){
        if(layout instanceof LinearLayout) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    width,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            layout.addView(child, lp);
        }
        return this;
    }
}
