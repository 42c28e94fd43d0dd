/*
 * Computes the shared look of browser items from the app's CSS: colours, a thumbnail width based
 * on screen width, and an outline provider that rounds item corners.
 */
package com.evvomex.wallpapermaker.Browser._item;

import android.content.Context;
import android.graphics.Outline;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.wallpapermaker.APP;

public class BrowserStyle {

    public final int surface;
    public int fore;
    public int foreLow;
    public final int sampleWidth ;
    private final float roundness;
    public final CSS css;

    public BrowserStyle(Context context){
        css = APP.get(context).css();
        // Each sample is one third of the screen width in pixels, minus 12dp converted to pixels.
        sampleWidth = (int) ((context.getResources().getDisplayMetrics().widthPixels / 3f) - css.dp2px(12));
        // The high byte 0x11 makes the white surface mostly transparent.
        surface = 0x11ffffff;
        fore = css.node(NodeId._tools).getColor(0);
        foreLow = css.node(NodeId._tools).getColor(1);
        roundness = css.dp2px(6f);
    }


    /**
     * Rounds to the nearest column count: a 400dp screen with 120dp columns gives 3.83, which
     * becomes 3, and a 420dp screen gives 4.
     */
    private int calculateNoOfColumns(Context context, float columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        return (int) (screenWidthDp / columnWidthDp + 0.5); // +0.5 for correct rounding to int.
    }

    public final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            // The outline is inset one pixel on each side and uses the 6dp corner radius.
            outline.setRoundRect(1, 1, view.getWidth()-1, view.getHeight()-1, roundness);
        }
    };

}
