/*
 * Builds a uListInput around a uSideBySideList. The constructor creates the list layout and the
 * input, which shares the layout's context. Each addList call adds a wheel to the layout and
 * records it in the input's wheels. get then places the layout in the input's holder so that it
 * fills the holder. All addList calls must come before use, and get should run once, because a
 * second call adds the same layout, which already has a parent.
 */
package com.evvomex.ucommonui.Form.ListInput;

import android.content.Context;
import android.widget.FrameLayout;

import com.evvomex.css.CSS;
import com.evvomex.ucommons.uIntStr;
import com.evvomex.ucommonui.Dumb.SideBySideList.uSideBySideList;

import java.util.List;

public class uListInputBuilder {
    private final CSS css;
    private final uSideBySideList baseLayout;
    private final int nodeId;
    private final uListInput input;

    public uListInputBuilder(Context context, CSS css, int nodeId) {
        this.css = css;
        baseLayout = new uSideBySideList(context, css);
        this.nodeId = nodeId;
        input = new uListInput(baseLayout.getContext(), css, nodeId);
    }

    /**
     * The nodeId here styles only this list and is separate from the builder's nodeId. Lists
     * appear in the order they are added.
     */
    public uListInputBuilder addList(List<uIntStr> items, float widthDP, boolean isLooped, int nodeId) {
        input.wheels.add(baseLayout.addList(items, widthDP, isLooped, nodeId));
        return this;
    }

    public uListInput get() {
        input.getHolder().addView(baseLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return input;
    }
}
