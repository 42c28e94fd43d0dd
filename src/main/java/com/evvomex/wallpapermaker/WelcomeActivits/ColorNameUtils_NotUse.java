/*
 * Finds the nearest entry in a fixed four-entry color table to a given color and returns that
 * entry or its name. Every lookup path splits the input into 0–255 red, green and blue parts,
 * scans a freshly built table and scores each entry with ColorName.computeMSE; the lowest score
 * wins.
 */
package com.evvomex.wallpapermaker.WelcomeActivits;

import android.graphics.Color;

import java.util.ArrayList;

public class ColorNameUtils_NotUse {

    /**
     * Builds a new list on every call, and the scan follows insertion order, which decides ties.
     */
    private ArrayList<ColorName> initColorList() {
        ArrayList<ColorName> ls = new ArrayList();
        ls.add(new ColorName("r", 0xFFFF0000));
        ls.add(new ColorName("g", 0xFF00FF00));
        ls.add(new ColorName("b", 0xFF0000FF));
        ls.add(new ColorName("g", 0xFF666666));

        return ls;
    }

    public String getColorNameFromRgb(int r, int g, int b) {
        ColorName closestMatch = null;
        int minMSE = Integer.MAX_VALUE;
        int mse;

        for (ColorName c : initColorList()) {
            mse = c.computeMSE(r, g, b);

            // Strict less-than keeps the earlier entry on a tie. Each score is at most 65025 (255²
            // × 3 / 3), so the first entry always beats Integer.MAX_VALUE and a match is found
            // whenever the table has entries.
            if (mse < minMSE) {
                minMSE = mse;
                closestMatch = c;
            }
        }

        if (closestMatch != null) {
            return closestMatch.getName();
        } else {
            return "No matched color name.";
        }
    }

    /**
     * Same scan as getColorNameFromRgb, but returns the entry itself.
     */
    public ColorName getObjFromColor(int color) {

        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        ColorName closestMatch = null;
        int minMSE = Integer.MAX_VALUE;
        int mse;
        for (ColorName c : initColorList()) {
            mse = c.computeMSE(r, g, b);
            if (mse < minMSE) {
                minMSE = mse;
                closestMatch = c;
            }
        }

        return closestMatch;
    }

    public String getColorNameFromHex(int color) {
        // Masks out each byte and ignores alpha; for example 0x80123456 gives r=0x12, g=0x34,
        // b=0x56.
        int r = (color & 0x00FF0000) >> 16;
        int g = (color & 0x0000FF00) >> 8;
        int b = color & 0x000000FF;
        return getColorNameFromRgb(r, g, b);
    }

    public int colorToHex(int color) {
        // Formats as eight hex digits, drops the first two (alpha) and parses the rest, so
        // 0xFF112233 becomes 0x112233. %08x prints negative ints in two's complement, so opaque
        // colors still give eight digits.
        return Integer.decode("0x" + String.format("%08x", color).substring(2));

    }

    public String getColorNameFromColor(int color) {

        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        return getColorNameFromRgb(r, g, b);
    }

    public class ColorName {
        public int full;
        public int r, g, b;
        public String name;

        public ColorName(String name, int full) {
            this.full = full;
            this.r = Color.red(full);
            this.g = Color.green(full);
            this.b = Color.blue(full);
            this.name = name;
        }

        /**
         * This constructor leaves full at 0.
         */
        public ColorName(String name, int r, int g, int b) {
            this.r = r;
            this.g = g;
            this.b = b;
            this.name = name;
        }

        public int computeMSE(int pixR, int pixG, int pixB) {
            // Mean of the squared channel differences, truncated by integer division; pixel
            // (10,20,30) against entry (0,0,0) gives 1400 / 3 = 466.
            return ((pixR - r) * (pixR - r) + (pixG - g) * (pixG - g) + (pixB - b) * (pixB - b))
                    / 3;
        }

        public int getR() {
            return r;
        }

        public int getG() {
            return g;
        }

        public int getB() {
            return b;
        }

        public String getName() {
            return name;
        }
    }
}
