/*
 * Works out one padding value and one square item size for the recent-projects grid, and builds a
 * single rounded outline provider that every cell shares.
 */
package com.evvomex.wallpapermaker.WelcomeActivits.browser;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;

public class DemoStyle {
    public int itemPad;
    public int itemSize;
    public final ViewOutlineProvider outlineProvider;

    public DemoStyle(CSS css) {
        itemPad = (int) css.dp2px(8);
        // Divides the screen width into three columns with padding on each side of every cell.
        // With width 1080 and itemPad 16: (1080 - 16) / 3 - 32 = 322.67, cast to 322.
        itemSize = (int) ((css.size(SizeId._screenWidth) - itemPad) / 3f - itemPad * 2);

        final float roundness = css.sizeAsPixel(SizeId._roundness);
        outlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Insets the rounded outline by 1 px on every side of the view.
                outline.setRoundRect(1, 1, view.getWidth() - 1, view.getHeight() - 1, roundness);
                outline.setAlpha(3f);
            }
        };
    }
}
