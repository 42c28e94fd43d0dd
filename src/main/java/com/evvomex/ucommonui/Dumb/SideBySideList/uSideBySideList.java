/*
 * Lays out scroll wheels in one horizontal row, each created from a list of values and sized by
 * its weight. Every wheel is also kept in a list, in the order it was added, so callers can read
 * it later.
 */
package com.evvomex.ucommonui.Dumb.SideBySideList;

import android.content.Context;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.ucommons.uIntStr;
import com.evvomex.ucommonui.Dumb.Wheel2.Wheel2;

import java.util.ArrayList;
import java.util.List;

public class uSideBySideList extends LinearLayout {
    private final List<Wheel2> wheels = new ArrayList<>();

    public List<Wheel2> getWheels() {
        return wheels;
    }

    private final CSS css;
    public uSideBySideList(Context context, CSS css) {
        super(context);
        super.setOrientation(LinearLayout.HORIZONTAL);
        this.css = css;
    }


    /**
     * Each wheel gets zero width and the given weight, so the row's width is split by ratio. With
     * weights 1 and 2, the first wheel gets one third and the second gets two thirds. The wheel
     * takes the parent's full height, but it measures its own height.
     */
    public Wheel2 addList(List<uIntStr> src, float weight, boolean wheelBorder, int colorNodeID) {
        Wheel2 wheel = new Wheel2(getContext(),css,wheelBorder,colorNodeID);
        wheels.add(wheel);
        wheel.setList(src);
        uSideBySideList.LayoutParams lp = new uSideBySideList.LayoutParams(0,LayoutParams.MATCH_PARENT);
        lp.weight = weight;
        addView(wheel,lp);
        return wheel;
    }



}
