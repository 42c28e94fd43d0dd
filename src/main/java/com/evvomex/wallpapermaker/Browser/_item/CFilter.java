/*
 * Posterizes a bitmap's master layer in place. Each pixel is read, matched to the nearest colour
 * in a ColorSpace palette, and written back.
 */
package com.evvomex.wallpapermaker.Browser._item;

import android.graphics.Bitmap;

import com.evvomex.wallpapermaker.BitmapPull.mBitmap;

public class CFilter {

    int[] space;
    public CFilter(){
        space = new int[]{
                0xFFF44336,
                0xFFE91E63,
                0xFF9C27B0,
                0xFF673AB7,
                0xFF3F51B5,
                0xFF2196F3,
                0xFF03A9F4,
                0xFF00BCD4,
                0xFF009688,
                0xFF4CAF50,
                0xFF8BC34A,
                0xFFCDDC39,
                0xFFFFC107,
                0xFFFF9800,
                0xFFFF5722,
                0xFF795548,
                0xFF9E9E9E,
                0xFF607D8B
        };
    }

    /**
     * Works pixel by pixel with getPixel and setPixel, so the master must be mutable. A null match
     * leaves the pixel unchanged.
     */
    public static void doIt(mBitmap bitmap) {
        ColorSpace cspace = new ColorSpace();
        Bitmap span = bitmap.getBitmap();
        for(int x=0;x<span.getWidth();x++){
            for(int y=0;y<span.getHeight();y++){
                int c = span.getPixel(x,y);
                ColorSpace.ColorObject nearest = cspace.getObjFromColor(c);
                if(nearest!=null)
                    span.setPixel(x,y,nearest.full);
            }
        }
    }
}
