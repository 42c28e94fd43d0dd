/*
 * Builds the navigation bar used by the wizard pages, in the tools node's colours. A dimmed title
 * sits in the middle, a back icon on the left and an ok icon on the right. Pages pass their own
 * back and next listeners in.
 */
package com.evvomex.wallpapermaker.Wizards;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.NodeId;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.TopNav.uTopNav;
import com.evvomex.wallpapermaker.SecViews.IconView;
import com.evvomex.wallpapermaker.shared;

public class WizardSubPageNav  {


    public static uTopNav build(Context context, CSS css, String title, View.OnClickListener backListener, View.OnClickListener nextListener) {


        NodeCompact node = css.node(NodeId._tools);
        NPText text = NPText.build(context).setTextSizeDP(10).setTypeface(css.fonts(0)).setGravity(Gravity.CENTER).setAlpha(0.6f).setBackgroundColor(node.getColor(3)).setMinHeight((int) css.dp2px(32)).setTextColor(node.getColor(1)).setText(title);
        FrameLayout end = new IconView(context, css, NodeId._tools).setText(shared._ok).setPaddingR(12).setOnClickListener(nextListener).view();
        // A null next listener hides the ok icon with INVISIBLE rather than GONE, so the icon
        // still keeps its space in the bar.
        if (nextListener == null) end.setVisibility(View.INVISIBLE);
        return uTopNav.build(css, NodeId._tools, 3)
                .addMid(text.view())
                .addLeft(new IconView(context, css, NodeId._tools).setText(shared._back).setPaddingL(12).setOnClickListener(backListener).view())
                .addRight(end)
                .get();

    }
}
