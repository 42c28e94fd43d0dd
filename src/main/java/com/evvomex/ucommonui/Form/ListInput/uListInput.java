/*
 * An expandable input whose content is one or more Wheel2 lists placed side by side. It is built
 * through uListInputBuilder, which adds each wheel to the wheels list in call order. The
 * background is a uDrawable with 8 dp rounded corners. Its active and focused colours come from
 * colours 4 and 3 of the given CSS node, but only once applyColors runs, because the constructor
 * does not call it. write scrolls one wheel, picked by its position, to a value.
 */
package com.evvomex.ucommonui.Form.ListInput;

import android.content.Context;

import com.evvomex.css.CSS;
import com.evvomex.css.CSSStyleable;
import com.evvomex.css.Drawable.StateId;
import com.evvomex.css.Drawable.uDrawable;
import com.evvomex.css.NodeCompact;
import com.evvomex.ucommonui.Dumb.Wheel2.Wheel2;
import com.evvomex.ucommonui.Form.ExpandableInput.uExpandableInput;

import java.util.ArrayList;
import java.util.List;

/**
 * its a side by side list implemented in expandable input.
 * can have one or more lists
 */
public class uListInput extends uExpandableInput implements CSSStyleable {
    /**
     * Filled only by uListInputBuilder.addList, so index 0 is the first list added, and so on.
     */
    protected final List<Wheel2> wheels = new ArrayList<>();
    private final int nodeId;
    private final uDrawable background;

    protected uListInput(Context context, CSS css, int nodeId) {
        super(context, css);
        this.nodeId = nodeId;
        background = uDrawable.build(context).setRoundnessDP(8).get();
        setBackground(background);
    }

    public static uListInputBuilder builder(Context context, CSS css, int nodeId) {
        return new uListInputBuilder(context, css, nodeId);
    }

    @Override
    public void applyColors() {
        final NodeCompact node = getCss().node(nodeId);
        // The active state gets node colour 4 and the focused state gets colour 3.
        background.modify(StateId._active).setBackgroundColor(node.getColor(4));
        background.modify(StateId._focused).setBackgroundColor(node.getColor(3));
    }

    @Override
    public void applyDimensional() {
        // Intentionally left blank
    }


    /**
     * index is the position in wheels, so an index outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public void write(int index, int value) {
        wheels.get(index).scrollTo(value);
    }
}
