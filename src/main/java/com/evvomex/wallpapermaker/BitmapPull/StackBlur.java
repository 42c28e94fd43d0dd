/*
 * Blurs a bitmap at the given radius by delegating to NativeStackBlur, and returns the result that
 * library produces.
 */
package com.evvomex.wallpapermaker.BitmapPull;

import android.graphics.Bitmap;

import com.commit451.nativestackblur.NativeStackBlur;

public class StackBlur {

    static public Bitmap stack(Bitmap sentBitmap, int radius, boolean canReuseInBitmap)
    {
        return NativeStackBlur.process(sentBitmap,radius);
    }

}
