/*
 * Shows the string part of a uIntStr pair as a centered, upper-cased text chip for a recycler
 * list. The bound pair stays readable through getData, and selection swaps the text color between
 * two entries of the tools style node.
 */
package com.evvomex.wallpapermaker.EditorTools.Tools.ExtrasPreset;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.NodeId;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommons.uIntStr;
import com.evvomex.ucommonui.NPRecycler.NPRView;

public class IntStrView extends AppCompatTextView implements NPRView {

    private uIntStr data;
    private final NodeCompact node;
    public uIntStr getData() { return data; }

    public IntStrView(Context context, CSS css, OnClickListener clickListener) {
        super(context);
        node  = css.node(NodeId._tools);
        // style Text Block
        NPText.wrap(this)
                // content
                .setPaddingLR(10,true)
                .setMinWH(42,true)
                .setGravity(Gravity.CENTER)
                // text
                .setTypeface(css.fonts(4))
                .setTextColor(node.getColor(1))
                .setOnClickListener(clickListener)
                .setTextSizeDP(12);
        // Only the displayed text is capitalized; the bound string keeps its own case.
        setAllCaps(true);
        // Height is read from getMinHeight after the styling chain has run, so the row is fixed to
        // that minimum height while its width wraps the text.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                getMinHeight()
        ));
    }

    @Override
    public void setData(Object data) {
        this.data = (uIntStr) data;
        setText(this.data.getString());
    }

    @Override
    public void __selected(boolean isSelected) {
        // Index 0 is used when selected and 1 otherwise, matching the color set in the
        // constructor.
        setTextColor(node.getColor(isSelected?0:1));
    }

}
