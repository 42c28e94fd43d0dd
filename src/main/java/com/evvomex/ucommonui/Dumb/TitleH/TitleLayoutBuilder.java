/*
 * Collects optional settings and then assembles a TitleLayout in get(). Child views are added in a
 * fixed order: the postponing part, then the weighted middle container, then the prepending icon.
 * Icon slots are squares one field height wide, and icon colour and size come from the CSS form
 * node and sizes.
 */
package com.evvomex.ucommonui.Dumb.TitleH;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.NPText.NPText;

public class TitleLayoutBuilder {
    private final Context context;
    private final CSS css;
    /**
     * Field height is read once in pixels; it sets the icon squares, the minimum text heights and
     * the minimum width of a supplied view.
     */
    private final int fieldHeight;
    public TitleLayoutBuilder(Context context, CSS css) {
        this.context = context;
        this.css = css;
        fieldHeight = css.sizeAsPixelInt(SizeId._fieldHeight);
    }

    private String prependingIcon;
    public TitleLayoutBuilder setPrependingIcon(String icon){
        prependingIcon = icon;return this;
    }
    private String postponingIcon;
    /**
     * Despite its name, this overload stores an icon string and not a view. In get() that string
     * takes priority over any view passed to the other overload.
     */
    public TitleLayoutBuilder setPostponingView(String icon){
        postponingIcon = icon;return this;
    }
    private View postponingView;
    public TitleLayoutBuilder setPostponingView(View view){
        postponingView = view;return this;
    }
    private boolean midAsNPText;
    public TitleLayoutBuilder setMidAsNPText(){
        midAsNPText = true;return this;
    }

    /**
     * Each call builds a new TitleLayout from the current settings, so one builder can produce
     * several layouts.
     */
    public TitleLayout get(){
        TitleLayout out = new TitleLayout(context,css);
        // Only one postponing child is added. An icon string is checked first and a supplied view
        // only second, so setting both keeps just the icon.
        if (postponingIcon != null){
            out.postponing = NPText.build(context).setTypeface(css.fonts(3))
                    .setText(postponingIcon)
                    .setSingleLine()
                    .setIncludeFontPadding(false)
                    .setGravity(Gravity.CENTER)
                    .setMinHeight(fieldHeight)
                    .setTextColor(css.node(NodeId._form).getColor(0))
                    .setTextSizeDP(css.size(SizeId._mediumIcon)).view();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(fieldHeight,fieldHeight);
            lp.gravity = Gravity.CENTER_VERTICAL;
            out.addView(out.postponing,lp);
        }else if (postponingView != null){
            out.postponing = postponingView;
            out.postponing.setMinimumWidth(fieldHeight);
            // A supplied view keeps its own width, but never less than one field height, and its
            // height is fixed to the field height.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,fieldHeight);
            lp.gravity = Gravity.CENTER_VERTICAL;
            out.addView(out.postponing,lp);
        }
        out.title = new LinearLayout(context);
        out.title.setOrientation(LinearLayout.HORIZONTAL);
        // Zero width with weight 1 gives the middle container all the width left after the icon
        // slots have been measured.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.weight = 1;
        out.addView(out.title,lp);
        if (midAsNPText){
            out.titleNP = buildSingleNPT();
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            // The NPText fills the middle container; its gravity from buildSingleNPT places the
            // text at the right and vertically centred.
            out.title.addView(out.titleNP.view(),lp1);
        }
        if (prependingIcon != null){
            out.prepending = NPText.build(context)
                    .setTypeface(css.fonts(3))
                    .setSingleLine()
                    .setIncludeFontPadding(false)
                    .setMinHeight(fieldHeight)
                    .setText(prependingIcon)
                    .setTextColor(css.node(NodeId._form).getColor(0))
                    .setGravity(Gravity.CENTER)
                    .setTextSizeDP(css.size(SizeId._mediumIcon));
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(fieldHeight,fieldHeight);
            lp1.gravity = Gravity.CENTER_VERTICAL;
            // The prepending icon is added after the middle container, so it comes last in the
            // row.
            out.addView(out.prepending.view(),lp1);
        }
        // With no prepending icon, the middle container gets 12 dp of right padding so its text
        // does not touch the row's edge.
        if (out.prepending == null){
            int pR = (int) css.dp2px(12);
            out.title.setPadding(0,0,pR,0);
        }
        return out;
    }

    /**
     * This is public, so callers can build text that matches the middle title: regular font, form
     * colour, at least one field height tall, and right-aligned.
     */
    public NPText buildSingleNPT(){
        return  NPText.build(context)
                .setTypeface(css.fonts(0))
                .setIncludeFontPadding(false)
                .setTextColor(css.node(NodeId._form).getColor(0))
                .setMinHeight(fieldHeight).setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT)
                .setTextSize(css.size(SizeId._mediumText));
    }
}
