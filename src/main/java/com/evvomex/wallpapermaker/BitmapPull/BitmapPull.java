/*
 * Hands out mBitmap objects, keeps each one in a map under its id until it is released, and
 * performs the actual allocation of their master layer. The blur threshold is computed once from
 * the width and height given to the constructor and passed to every mBitmap reserved here. mBitmap
 * calls back into resize and release, and it reads the shared toolkit for its cached blur layers.
 */
package com.evvomex.wallpapermaker.BitmapPull;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.android.renderscript.Toolkit;
import com.evvomex.wallpapermaker.shared;

import java.util.HashMap;
import java.util.Map;

public class BitmapPull {

    /**
     * Shared with every mBitmap, which passes it to its downscale-and-blur cache builder.
     */
    protected Toolkit toolkit = Toolkit.INSTANCE;
    private final float maxBlurFactor;
    public BitmapPull(int width, int height){
        maxBlurFactor = shared.diameterWithFract(width,height);
    }
    private final Map<Long, mBitmap> map = new HashMap<>();

    private int counter = 0;
    public mBitmap reserve(String caller){
        // Ids come from a per-pull int counter starting at 0, so they are unique only within this
        // pull instance.
        mBitmap bitmap =  new mBitmap(this, counter++, maxBlurFactor);
        map.put(bitmap.getId(),bitmap);
        return bitmap;
    }

    protected void resize(mBitmap bmp, int w, int h){
        // Every layer, including the old master, is recycled first, so any cached blur levels are
        // dropped and rebuilt later from the new master.
        bmp.killAllBitmaps();
        bmp.layers[mBitmap.master_id] = Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888);
        bmp.canvas = new Canvas(bmp.layers[mBitmap.master_id]);
    }

    public void release(mBitmap bmp){
        bmp.killAllBitmaps();
        map.remove(bmp.id);
    }


    /**
     * Fits the longer side to the requested size and keeps the aspect ratio: for a 200x100 input
     * with 50 and 50, the width becomes 50 and the height becomes 25.
     */
    private Bitmap scaleBitmap(Bitmap in, float width, float height) {
        int w = in.getWidth();
        int h = in.getHeight();
        float bitmapRatio = (float)w / (float) h;
        float width2 = width, height2 = height;
        if (w > h) {
            width2 = width;
            height2 = (int) (width / bitmapRatio);
        } else if (h > w) {
            height2 = height;
            width2 = (int) (height * bitmapRatio);
        } else {
            height2 = height;
            width2 = width;
        }
        return Bitmap.createScaledBitmap(in, (int)width2, (int)height2, true);
    }
}
