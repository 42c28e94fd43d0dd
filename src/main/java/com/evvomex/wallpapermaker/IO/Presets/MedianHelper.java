/*
 * Computes one representative color for a gradient set by rendering it into a small shared 2×102
 * bitmap and averaging its pixels. A single instance is created by build and returned by get,
 * which reserves the bitmap from the app's bitmap pool on first use, so build must run before get.
 */
package com.evvomex.wallpapermaker.IO.Presets;

import android.content.Context;
import android.graphics.Color;

import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.mProjectHolderHeadless;
import com.evvomex.wallpapermaker.Models.wBlendMode;
import com.evvomex.wallpapermaker.Renderer.Renderer;

public class MedianHelper {

private mBitmap bmp;
private Context        context;
private Renderer renderer;

    static MedianHelper inst;

    public MedianHelper (Context c) {this.context=c;}

    public static MedianHelper get ()
    {
        if (inst.bmp==null)
            inst.setup();
        return inst;
    }

    private void setup   ()
    {
        bmp = APP.get (context).getBitmapPull ().reserve ("ThumbView Constructor");
        bmp.create (2, 102);
    }

    public static MedianHelper build (Context context)
    {
        if (inst==null) inst = new MedianHelper(context);
        return inst;
    }

    public int calc (GradientSet set) {

        mWallpaper p = new mWallpaper ();
        // The project's stops are replaced with the set's colors and positions, and one change
        // notification is sent after all are added.
        p.linkSet (set);
        p.getList ().clear();
        for (int i = 0; i < set.getColors ().length; i++) {
            p.getColorData ().addColorStopSilent( set.getSteps()[ i ], set.getColors ()[ i ] );
        }
        p.getColorData ().triggerOnChange ();

        p.setAngleShadeDeg (0);
        p.setBlendMode(wBlendMode._lighten);

        renderer = Renderer.build (null);
        mProjectHolderHeadless holder = new mProjectHolderHeadless (p, 2, 102, APP.get (context).getBitmapPull (), "MedianHelper");
        renderer.draw (bmp.getCanvas (), holder);
        holder.release ();

        // average colour over all pixels of the reserved bitmap
        float x = 0;
        float r = 0;
        float g = 0;
        float b = 0;

        // All 2 × 102 = 204 pixels are summed, so x ends at 204 and each channel becomes its
        // integer mean; alpha is ignored and the result is opaque.
        for (int i = 0; i < 2; i++) {
            for (int u = 0; u < 102; u++) {
                int c = bmp.getBitmap ().getPixel (i, u);
                x++;
                r += Color.red   (c);
                g += Color.green (c);
                b += Color.blue  (c);
            }

        }

        return Color.argb( 0xFF, (int) (r / x), (int) (g / x), (int)(b / x ));
    }




}
