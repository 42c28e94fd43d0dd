/*
 * Stacks an optional top view, a middle FrameLayout and an optional bottom view vertically, in
 * that order. The middle frame takes all height the other two leave.
 */
package com.evvomex.ucommonui.AppHolder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

class uContentLayout extends LinearLayout
{
    protected View top;
    protected View bot;
    protected FrameLayout mid;

    public uContentLayout(Context context, View top, View bot)
    {
        super(context);
        setOrientation(VERTICAL);

        this.top = top;
        this.bot = bot;

        this.mid = new FrameLayout(context);

        if (this.top != null)
        {
            addView(this.top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        // A height of 0 with weight 1 lets mid absorb the space left after the top and bottom
        // views take their wrap-content heights.
        LayoutParams midParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        midParams.weight = 1;
        {
            addView(mid, midParams);
        }

        if (this.bot != null)
        {
            addView(this.bot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
