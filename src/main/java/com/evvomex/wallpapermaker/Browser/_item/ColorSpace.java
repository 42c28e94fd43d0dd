/*
 * Holds a fixed palette of black, mid-gray and white, and finds the palette entry closest to a
 * colour by integer mean squared RGB difference, ignoring alpha.
 */
package com.evvomex.wallpapermaker.Browser._item;

import android.graphics.Color;

import java.util.ArrayList;

public class ColorSpace {

    private ArrayList<ColorObject> colorList = new ArrayList<>();

    public ColorSpace() {
        int[] span = new int[]{0xFF000000,0xFF808080,0xFFFFFFFF};
        for(int i=0;i<span.length;i++){
            colorList.add(new ColorObject(span[i]));
        }
    }

    /**
     * Because the comparison is strict, ties keep the earlier entry. For (64,64,64) the error
     * against both black and gray is 4096, so black is returned. Null is returned only for an
     * empty list.
     */
    public ColorObject getObjFromColor(int color){
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int min = Integer.MAX_VALUE;
        ColorObject out = null;
        for(ColorObject o : colorList){
            int tmpMin = o.computeMSE(r,g,b);
            if(tmpMin < min) {
                min = tmpMin;
                out = o;
            }
        }
        return out;
    }

    /**
     * Drops the first two hex digits: 0xFF123456 becomes "ff123456", then 0x123456.
     */
    public int colorToHex(int color){
       return Integer.decode("0x" + Integer.toHexString(color).substring(2));
    }

    public class ColorObject {
        public int r;
        public int g;
        public int b;
        public int full;
        public ColorObject(int rgb){
            full = rgb;
            r = Color.red(rgb);
            g = Color.green(rgb);
            b = Color.blue(rgb);
        }

        /**
         * Sums squared channel differences, then integer-divides by 3.
         */
        public int computeMSE(int pixR, int pixG, int pixB) {
            return ( ((pixR - r)*(pixR - r) + (pixG - g)*(pixG - g) + (pixB - b)*(pixB - b))/3 );
        }
        public int getR(){
            return r;
        }
        public int getG(){
            return g;
        }
        public int getB(){
            return b;
        }
    }
}
