/*
 * A top bar created through build, which passes the style, node and colour slot to a builder.
 */
package com.evvomex.ucommonui.TopNav;

import android.content.Context;

import com.evvomex.css.CSS;
import com.evvomex.ucommons.Layouts.LinearLayout3H;

public class uTopNav extends LinearLayout3H {
    protected uTopNav(Context context) {
        super(context);
    }

    public static uTopNavBuilder build(CSS css, int node, int colorId) {
        return new uTopNavBuilder(css, node, colorId);
    }
}
