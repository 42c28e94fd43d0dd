/*
 * Pairs a string key with a color int and orders instances by hue. The HSL form is computed on the
 * first getHue call and cached.
 */
package com.evvomex.ucommons;

import androidx.core.graphics.ColorUtils;

public class uKeyColor implements Comparable<uKeyColor> {
    public uKeyColor(String key, int color) {
        this.color = color;
        this.key = key;
    }

    int color;
    String key;
    private float[] hsl;


    public int getColor() {
        return color;
    }

    public float getHue() {
        if (hsl == null) {
            hsl = new float[3];
            ColorUtils.colorToHSL(color, hsl);
        }
        return hsl[0];
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "uKeyColor{" +
                "color=" + color +
                ", key='" + key + '\'' +
                '}';
    }

    @Override
    public int compareTo(uKeyColor other) {
        // Equal colors return 0 without computing a hue; different colors with the same hue, such
        // as two grays whose hue is 0, also compare as 0.
        return other.color == this.color ? 0 : Float.compare(this.getHue(), other.getHue());
    }
}
