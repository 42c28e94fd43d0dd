/*
 * Computes shared sizing for a three-column thumbnail grid from the CSS screen width, and builds
 * one outline provider that every thumbnail reuses for rounded clipping.
 */
package com.evvomex.wallpapermaker.Wizards.RandomDesigns;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;

public class DemoStyle {

    public int itemSize;
    public int itemPad;
    public final ViewOutlineProvider outlineProvider;

    public DemoStyle(CSS css) {
       itemPad = (int) css.dp2px(8);
        float w = css.size(SizeId._screenWidth) ;
        // The three columns share the width minus one pad, and each then loses two pads for its
        // margins; for example, width 1080 and pad 24 give 1056 / 3 - 48 = 304.
        itemSize = (int) ((w - itemPad) / 3f - 2 * itemPad);
        final float roundness =  css.sizeAsPixel(SizeId._roundness);
        outlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {

                // rounded rectangle inset by one pixel on each side
                outline.setRoundRect(1, 1, view.getWidth() - 1, view.getHeight() - 1, roundness);
                outline.setAlpha(3);
            }
        };
    }
}
