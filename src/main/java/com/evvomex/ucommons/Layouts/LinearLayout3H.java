/*
 * Lays out a row of three horizontal slots: left and right size to their content while the middle
 * takes all remaining width with weight 1, aligning content left, centred and right. Callers fill
 * the slots through the getters, while setExactHeight and setBoxPadding change all three together.
 */
package com.evvomex.ucommons.Layouts;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearLayout3H extends LinearLayout {

    protected final LinearLayout leftLayout;
    protected final LinearLayout midLayout;
    protected final LinearLayout rightLayout;

    /**
     * Gives the row and each slot the same pixel height; if the row has no layout params yet, new
     * full-width ones are created. The slots already have params because the constructor adds each
     * with explicit ones.
     */
    public void setExactHeight(int height) {
        ViewGroup.LayoutParams p = this.getLayoutParams();
        if (p == null) p = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        else p.height = height;
        this.setLayoutParams(p);

        p = leftLayout.getLayoutParams();
        p.height = height;
        leftLayout.setLayoutParams(p);

        p = rightLayout.getLayoutParams();
        p.height = height;
        rightLayout.setLayoutParams(p);

        p = midLayout.getLayoutParams();
        p.height = height;
        midLayout.setLayoutParams(p);
    }

    public LinearLayout3H(Context context) {
        super(context);
        this.setOrientation(HORIZONTAL);

        leftLayout = new LinearLayout(context);
        LayoutParams lbeParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftLayout.setOrientation(HORIZONTAL);
        leftLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        addView(leftLayout, lbeParam);

        midLayout = new LinearLayout(context);
        lbeParam = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lbeParam.weight = 1.0f;
        midLayout.setOrientation(HORIZONTAL);
        midLayout.setGravity(Gravity.CENTER);
        addView(midLayout, lbeParam);

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(HORIZONTAL);
        rightLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        lbeParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(rightLayout, lbeParam);
    }

    /**
     * Pads only the outer edges of the row: left goes to the left slot, right to the right slot,
     * and top and bottom to all three, so the slots sit flush. Values are truncated, so 12.9
     * becomes 12 pixels.
     */
    public void setBoxPadding(float left, float top, float right, float bottom) {
        leftLayout.setPadding((int) left, (int) top, 0, (int) bottom);
        midLayout.setPadding(0, (int) top, 0, (int) bottom);
        rightLayout.setPadding(0, (int) top, (int) right, (int) bottom);
    }

    public LinearLayout getLeftLayout() {
        return leftLayout;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public LinearLayout getMidLayout() {
        return midLayout;
    }
}
