/*
 * Stores sizes in dp under numeric ids and returns them either raw or converted to pixels, caching
 * each conversion until the size is set again. Reading an id that was never set throws a
 * RuntimeException.
 */
package com.evvomex.css;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

@SuppressWarnings("WeakerAccess")
public class Sizes {
    private final float[] sizes_px = new float[40];
    private final boolean[] chk_size_px = new boolean[40];

    private final float[] sizes = new float[40];
    private final boolean[] chk_size = new boolean[40];

    private final DisplayMetrics metrics;

    public Sizes(Context context) {
        this.metrics = context.getResources().getDisplayMetrics();
    }

    protected Sizes set(final int id, final float value) {
        sizes[id] = value;
        chk_size[id] = true;
        // Clearing the pixel flag makes the next getAsPixel convert the new value instead of
        // returning a stale cached one.
        chk_size_px[id] = false;
        return this;
    }

    public float get(final int id) {
        if (!chk_size[id]) throw new RuntimeException("No size value set  [" + id + "]");
        return sizes[id];
    }

    public float getAsPixel(final int id) {
        if (!chk_size[id]) throw new RuntimeException("No size value set  [" + id + "]");

        // Conversion happens once per set; at density 3.0, a size of 16 gives 48 px, which is
        // stored for later calls.
        if (chk_size_px[id]) return sizes_px[id];

        chk_size_px[id] = true;
        sizes_px[id] = dp2px(sizes[id]);
        return sizes_px[id];
    }

    protected float dp2px(final float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    protected float sp2px(final float sp) {
        // Uses the scaled density, so the result also follows the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    public float px2dip(final int px) {
        // Inverse of dp2px; 48 px at density 3.0 gives 16.
        return px / metrics.density;
    }
}
