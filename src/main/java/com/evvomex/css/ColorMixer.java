/*
 * A chainable holder of one ARGB colour: set it, blend others in, then read it back.
 */
package com.evvomex.css;

import androidx.core.graphics.ColorUtils;

public class ColorMixer {
    private int color;

    public ColorMixer set(final int color) {
        this.color = color;
        return this;
    }

    public ColorMixer blend(final int color, final float ratio) {
        // A ratio of 0 keeps the current colour and 1 replaces it.
        this.color = ColorUtils.blendARGB(this.color, color, ratio);
        return this;
    }

    public int get() {
        return color;
    }
}
