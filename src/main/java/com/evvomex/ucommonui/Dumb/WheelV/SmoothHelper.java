/*
 * A LinearSmoothScroller whose speed comes from the caller. The given value divided by the
 * screen's densityDpi becomes milliseconds per pixel, and the scroll direction comes from the
 * recycler's LinearLayoutManager.
 */
package com.evvomex.ucommonui.Dumb.WheelV;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothHelper extends LinearSmoothScroller {
    private final float speedPerPixel;
    private final LinearLayoutManager lm;

    public SmoothHelper(Context context, RecyclerView recyclerView, float speed) {
        super(context);
        speedPerPixel = speed;
        // Read once, so the recycler must already have its layout manager when this is built.
        lm = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return lm.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Example: speed 50 at 400 dpi gives 0.125 ms per pixel, so 800 px take 100 ms.
        return speedPerPixel / displayMetrics.densityDpi;
    }
}
