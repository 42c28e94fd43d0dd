/*
 * Builds a uTopNav in steps. The constructor creates the bar with its background colour, and the
 * add methods put views into its left, middle and right layouts. The height is only held in the
 * builder until get() applies it, so the height setters may be called in any order before get.
 */
package com.evvomex.ucommonui.TopNav;

import android.view.View;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;

public class uTopNavBuilder {
    private final CSS css;
    private final uTopNav nav;
    private int height;

    protected uTopNavBuilder(CSS css, int node, int colorId) {
        this.css = css;
        nav = new uTopNav(css.getContext());
        nav.setBackgroundColor(css.node(node).getColor(colorId));
        // Default height from the theme, used unless setRecommendedHeight replaces it.
        height = css.sizeAsPixelInt(SizeId._topNav);
    }

    public uTopNavBuilder addLeft(View view) {
        nav.getLeftLayout().addView(view);
        return this;
    }

    public uTopNavBuilder addMid(View view) {
        nav.getMidLayout().addView(view);
        return this;
    }

    public uTopNavBuilder addRight(View view) {
        nav.getRightLayout().addView(view);
        return this;
    }

    public uTopNavBuilder setRecommendedHeight(int heightDP) {
        // The cast truncates, so 56.7 px becomes 56.
        height = (int) css.dp2px(heightDP);
        return this;
    }

    public uTopNavBuilder setSidePadding(float leftDP, float rightDP) {
        // Only the sides are padded; top and bottom stay at 0.
        nav.setBoxPadding(css.dp2px(leftDP), 0, css.dp2px(rightDP), 0);
        return this;
    }

    public uTopNav get() {
        // Each builder owns a single nav, so calling get again returns the same view with the
        // latest height applied.
        nav.setExactHeight(height);
        return nav;
    }
}
