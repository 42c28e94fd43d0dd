/*
 * Lays out one dialog row: a text that takes all the width left over, followed by a square icon
 * view whose side equals the CSS field height. The text uses the dialog node's first color and the
 * first font, and its minimum height matches the icon, so short text centers vertically beside it.
 */
package com.evvomex.ucommonui.NPDialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.NPText.NPText;

class LayoutIconText extends LinearLayout {
    private final TextView textView;
    private final View iconView;

    public TextView getTextView() {
        return textView;
    }

    public View getIconView() {
        return iconView;
    }

    public LayoutIconText(Context context, CSS css) {
        super(context);

        int iconSize = (int) css.size(SizeId._fieldHeight);


        setOrientation(HORIZONTAL);

        textView = NPText.build(getContext())
                .setTextColor(css.node(NodeId._dialog).getColor(0))
                .setTypeface(css.fonts(0))
                .setIncludeFontPadding(false)
                .setTextSize(15)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setLineSpacing(7,1)
                .view();

        textView.setMinHeight(iconSize);

        // Zero width with weight 1 lets the text fill whatever the fixed-size icon leaves.
        LinearLayout.LayoutParams textViewLP = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewLP.weight = 1;

        addView(textView, textViewLP);


        iconView = new View(context);

        addView(iconView, new LinearLayout.LayoutParams(iconSize,iconSize));
    }
}
