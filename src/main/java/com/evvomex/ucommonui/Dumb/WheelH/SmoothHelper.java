/*
 * A smooth scroller for tap-driven one-step scrolls, moving at a fixed speed scaled by screen
 * density.
 */
package com.evvomex.ucommonui.Dumb.WheelH;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothHelper extends LinearSmoothScroller {
    private final LinearLayoutManager lm;

    public SmoothHelper(Context c, RecyclerView rv) {
        super(c);
        lm = (LinearLayoutManager) rv.getLayoutManager();
    }
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Delegating lets the layout manager supply the direction, including its reverse layout.
        return lm.computeScrollVectorForPosition(targetPosition);
    }
    @Override
    protected float calculateSpeedPerPixel (DisplayMetrics displayMetrics) {
        float dpi = (float)displayMetrics.densityDpi;
        // The result is milliseconds per pixel: 0.08 at 480 dpi and 0.16 at 240 dpi, so the
        // physical speed stays about the same.
        return 480/dpi*.08f;
    }

}
