/*
 * A selectable text row that shows one gradient group's title and exposes the bound group, so a
 * click handler can read which group was tapped. Selection only swaps the text color between two
 * entries of the tools style node.
 */
package com.evvomex.wallpapermaker.EditorTools.Tools.ExtrasPreset;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.NodeId;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.NPRecycler.NPRView;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientGroup;

public class GView extends AppCompatTextView implements NPRView {

    /**
     * Null until setData runs; getGroup returns whatever group was bound last.
     */
    private GradientGroup group;
    private final NodeCompact node;
    public GradientGroup getGroup() { return group; }

    public GView(Context context, CSS css, OnClickListener clickListener) {
        super(context);
        node  = css.node(NodeId._tools);
        // style Text Block
        NPText.wrap(this)
                // content
                .setPaddingLR(10,true)
                .setMinWH(48,true)
                .setGravity(Gravity.CENTER)
                // text
                .setTypeface(css.fonts(4))
                .setTextColor(node.getColor(1))
                .setOnClickListener(clickListener)

                .setTextSizeDP(15)
        ;
    }

    @Override
    public void setData(Object data) {
        this.group = (GradientGroup)data;
        setText(group.getTitle());
    }

    @Override
    public void __selected(boolean isSelected) {
        // Color index 0 marks the selected row and index 1 the normal one, the same index the
        // constructor starts with.
        setTextColor(node.getColor(isSelected?0:1));
    }
}
