/*
 * Stores the colors, values and light flag of one node, each slot paired with a set flag that
 * NodeCompactWriter raises when writing. Getters throw a RuntimeException naming the node tag when
 * a slot was never written, instead of returning the default zero.
 */
package com.evvomex.css;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

@SuppressWarnings("WeakerAccess")
public class NodeCompact {
    /**
     * 40 slots indexed by id; an id of 40 or more throws ArrayIndexOutOfBoundsException in both
     * the writer and the getters.
     */
    protected int[] colors = new int[40];
    protected boolean[] chk_colors = new boolean[40];

    protected float[] values = new float[40];
    protected boolean[] chk_values = new boolean[40];

    protected boolean isLight;
    protected boolean chk_isLight;

    protected String tag;

    private final NodeCompactWriter writer;
    private final DisplayMetrics metrics;

    public NodeCompactWriter writer() {
        return writer;
    }

    public NodeCompact(Context context, int nodeId) {
        this.metrics = context.getResources().getDisplayMetrics();
        // The tag defaults to the node id as text and appears only in error messages.
        this.tag = String.valueOf(nodeId);
        this.writer = new NodeCompactWriter(this);
    }

    protected void reset() {
        // Only the light flag is cleared; colors and values stay readable.
        chk_isLight = false;
    }

    public boolean isLight() {
        if (!chk_isLight) throw new RuntimeException("No value set " + tag + " [isLight]");
        return isLight;
    }

    public int getColor(final int id) {
        if (!chk_colors[id])
            throw new RuntimeException("No color set " + tag + " [" + ColorId.tags[id] + "]");
        return colors[id];
    }

    public float getValue(final int id) {
        if (!chk_values[id]) throw new RuntimeException("No value set " + tag + " [" + id + "]");
        return values[id];
    }

    public float getValueAsPixel(final int id) {
        if (!chk_values[id]) throw new RuntimeException("No value set " + tag + " [" + id + "]");
        // Converts the stored dp value on every call; for example, 4 dp at density 3.0 gives 12
        // px.
        return dp2px(values[id]);
    }

    protected float dp2px(final float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
