/*
 * Maps a ratio id from wRatio to a pixel width and height in two tiers: loadGood gives a standard
 * size and loadHigh a larger one. For the auto id, both tiers use the device display metrics, and
 * loadHigh doubles them. The constructor only stores the id and the metrics, so width and height
 * stay 0 until a load method runs, and the last one called sets them.
 */
package com.evvomex.wallpapermaker.Models;

import android.content.Context;
import android.util.DisplayMetrics;

public class Ratio2Size {

    private final int id;
    /**
     * Read once at construction, so auto sizes follow the display as it was when this object was
     * made.
     */
    private final DisplayMetrics metrics;
    private int width;
    private int height;
    public int getWidth(){return width;}
    public int getHeight(){return height;}

    public Ratio2Size(int id, Context context)
    {
        this.metrics = context.getResources().getDisplayMetrics();
        this.id = id;
    }

    /**
     * For example, _9_16 gives 720x1280. An id that matches no case leaves width and height as
     * they were.
     */
    public void loadGood()
    {
        switch (id)
        {
            case wRatio._auto:
                width = metrics.widthPixels;
                height = metrics.heightPixels;
                break;
            case wRatio._1_1:
                width = 1080;
                height = 1080;
                break;//SQUARE
            case wRatio._9_16:
                width = 720;
                height = 1280;
                break;
            case wRatio._16_9:
                width = 1280;
                height = 720;
                break;
            case wRatio._3_4:
                width = 768;
                height = 1024;
                break;
            case wRatio._4_3:
                width = 1024;
                height = 768;
                break;
        }
    }

    /**
     * Fixed sizes here are larger than loadGood's: 1:1 goes from 1080 to 2048, and 9:16 from
     * 720x1280 to 1440x2560. The 3:4 size 2400x3200 is more than double 768x1024. For auto, a
     * 1080x2340 screen gives 2160x4680.
     */
    public void loadHigh()
    {
        switch (id)
        {
            case wRatio._auto:
                width = metrics.widthPixels*2;
                height = metrics.heightPixels*2;
                break;
            case wRatio._1_1:
                width = 2048;
                height = 2048;
                break;
            case wRatio._9_16:
                width = 1440;
                height = 2560;
                break;
            case wRatio._16_9:
                width = 2560;
                height = 1440;
                break;
            case wRatio._3_4:
                width = 2400;
                height = 3200;
                break;
            case wRatio._4_3:
                width = 3200;
                height = 2400;
                break;
        }
    }
}
