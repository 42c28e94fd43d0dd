/*
 * Wraps a FrameLayout holding a single NPText glyph, with text color taken from a CSS node and a
 * minimum size from the _topNav size. Each setter changes the frame or the text and returns the
 * same IconView, so calls can be chained; view() supplies the frame to add to a layout.
 */
package com.evvomex.wallpapermaker.SecViews;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.NPText.NPText;

public class IconView {
    private final FrameLayout layout;
    private final CSS css;

    private final NodeCompact node;
    private final NPText npt;

    /**
     * The frame is what goes into a view hierarchy, not the IconView itself.
     */
    public FrameLayout view() { return layout; }

    public IconView setText(CharSequence text) {
        npt.setText(text);
        return this;
    }

    public IconView(Context context, CSS css, int nodeId) {
        layout = new FrameLayout(context);

        this.css = css;
        this.node = css.node(nodeId);

        // The glyph's minimum width and height match the _topNav size in pixels.
        int minHW = css.sizeAsPixelInt(SizeId._topNav);
        npt = NPText.build(context)
                .setTypeface(css.fonts(3))
                .setTextSizeDP(24)
                .setGravity(Gravity.CENTER)
                .setMinWH(minHW)
                .setIncludeFontPadding(false)
                .setTextColor(node.getColor(0));
        layout.addView(npt.view());
    }

    public IconView setPaddingL(int dp) {
        int px = (int) css.dp2px(dp);
        // Only the left padding changes; the other sides keep their current values.
        layout.setPadding(px, layout.getPaddingTop(), layout.getPaddingRight(), layout.getPaddingBottom());
        return this;
    }

    public IconView setColor(int colorId) {
        // colorId is an index into the node's colors; index 0 is the default set in the
        // constructor.
        npt.setTextColor(node.getColor(colorId));
        return this;
    }

    public IconView setPaddingR(int dp) {
        int px = (int) css.dp2px(dp);
        // Only the right padding changes; the other sides keep their current values.
        layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), px, layout.getPaddingBottom());
        return this;
    }

    public IconView setSize(int widthHeight) {
        npt.setMinWH(widthHeight, true);
        return this;
    }

    public IconView setOnClickListener(@Nullable View.OnClickListener listener) {
        layout.setOnClickListener(listener);
        return this;
    }
}
