/*
 * A frame holding one inner FrameLayout as wide as itself and as tall as its content, never
 * shorter than the theme's field height. Subclasses fill the holder and read the theme through
 * getCss.
 */
package com.evvomex.ucommonui.Form.ExpandableInput;

import android.content.Context;
import android.widget.FrameLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;
import com.evvomex.ucommonui.Form.uFormView;

public class uExpandableInput extends FrameLayout implements uFormView {
    private final CSS css;
    private final FrameLayout holder;

    protected CSS getCss() {
        return css;
    }

    public FrameLayout getHolder() {
        return holder;
    }

    public uExpandableInput(Context context, CSS css) {
        super(context);
        this.css = css;
        holder = new FrameLayout(context);
        // Keeps the field at the theme height even while the holder is still empty.
        setMinimumHeight(css.sizeAsPixelInt(SizeId._fieldHeight));
        addView(holder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getMaxHeight() {
        // The last measured height, so it is 0 until the first measure pass.
        return getMeasuredHeight();
    }
}
