/*
 * Builds the dialog card: a rounded vertical panel with a title, a scrolling body and a two-action
 * footer. The title and footer stay GONE until setTitleText or one of the action getters is first
 * called, so an unused part takes no space. Content views are appended to the body through add, in
 * call order. Subclasses supply onClickZoom, which taps on either footer text invoke.
 */
package com.evvomex.ucommonui.NPDialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvomex.css.CSS;
import com.evvomex.css.CSSUtils;
import com.evvomex.css.NodeId;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.DrawableBuilder.NPDrawable2;
import com.evvomex.ucommons.MultiTextView;
import com.evvomex.ucommons.NPText.NPText;

abstract class LayoutNormal extends LinearLayout {
    private final TextView titleView;
    private final LinearLayout body;
    private final ScrollView scroll;
    private final MultiTextView footer;


    protected LayoutNormal(Context context, CSS css, boolean isIncomplete) {
        super(context);

        setOrientation(VERTICAL);
        setBackground(NPDrawable2.roundedRect()
                .setColor(css.node(NodeId._dialog).getColor(2))
                .setRoundness(css.size(SizeId._roundness))
                .getDrawable());

        int paddingHorizontal = (int) css.dp2px(24);
        // Paddings derive from these two: with 24dp and 8dp, the title gets 16dp on top and 8dp
        // below, and each footer text gets 8dp on top and 16dp below, so the gaps toward the body
        // stay smaller.
        int paddingDiff = (int) css.dp2px(8);

        // Title line. Not visible until has some text associated with it
        titleView = NPText.build(context)
                .setTextColor(css.node(NodeId._dialog).getColor(0))
                .setTypeface(css.fonts(0))
                .setTextSize(20)
                .setLineSpacing(0,1.2f)
                .setPadding(paddingHorizontal, paddingHorizontal - paddingDiff, paddingHorizontal, paddingHorizontal - paddingDiff*2)
                .view();
        titleView.setVisibility(GONE);
        addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));


        // ScrollView for the inner content
        scroll = new ScrollView(context);
        // Fading is off so the scrollbar stays drawn; the thumb takes the dialog text color with a
        // 0.38 factor.
        scroll.setScrollbarFadingEnabled(false);
        CSSUtils.changeScrollbarThumbColor(scroll, css.node(NodeId._dialog).getColor(0), 0.38f);
        // Zero height with weight 1 gives the scroll area the height left after the title and
        // footer, so long bodies scroll while both stay on screen.
        LinearLayout.LayoutParams scrollLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
        scrollLP.weight = 1;
        addView(scroll, scrollLP);

        // Inner padding of the ScrollView
        scroll.setPadding(paddingDiff, paddingDiff, paddingDiff, paddingDiff);

        // Inner LinearLayout
        body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        
        // Leave room for the scrollbar if requested
        if (isIncomplete) 
            body.setPadding(0,0,scroll.getVerticalScrollbarWidth() * 3,0);

        scroll.addView(body);


        // Footer
        footer = new MultiTextView(context, 2);
        footer.getTextView(0)
                .setLineSpacing(0, 1.2f)
                .setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT)
                .setPadding(paddingHorizontal, paddingHorizontal - paddingDiff*2,paddingHorizontal, paddingHorizontal - paddingDiff)
                .view()
                .setOnClickListener((v) -> {
                    onClickZoom();
                });

        footer.getTextView(1)
                .setLineSpacing(0, 1.2f)
                .setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT)
                .setPadding(paddingHorizontal, paddingHorizontal - paddingDiff*2,paddingHorizontal, paddingHorizontal - paddingDiff)
                .view()
                .setOnClickListener((v) -> {
                    onClickZoom();
                });

        footer.setVisibility(GONE);
        addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * goTo and getLineY work in pixels of vertical scroll offset, so a value read from getLineY
     * can be passed back to goTo to restore the position.
     */
    public void goTo(int yPx) {
        scroll.scrollTo(0, yPx);
    }
    public int getLineY() {
        return scroll.getScrollY();
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
        titleView.setVisibility(VISIBLE);
    }

    protected void add(View v, LinearLayout.LayoutParams lp) {
        body.addView(v, lp);
    }

    public abstract void onClickZoom();

    /**
     * Each getter makes the footer visible, even if the caller then sets no text; index 0 is
     * left-aligned and index 1 right-aligned.
     */
    public NPText getLeftAction() {
        footer.setVisibility(VISIBLE);
        return footer.getTextView(0);
    }

    public NPText getRightAction() {
        footer.setVisibility(VISIBLE);
        return footer.getTextView(1);
    }

}
