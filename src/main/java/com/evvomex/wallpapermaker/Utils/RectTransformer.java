/*
 * Helpers to interpolate between two rects and compare them loosely.
 */
package com.evvomex.wallpapermaker.Utils;

import android.graphics.RectF;

public class RectTransformer {
    public static void transform(RectF src, RectF dst, RectF r, float t) {
        // Update r , values based on time t [0,1]
        // src > dst [time]

        float rt = 1-t;

        // Linear blend. With src.left 0, dst.left 100 and t 0.25, r.left is 25.
        r.left = (src.left * rt) + (dst.left*t);
        r.right = (src.right * rt) + (dst.right*t);
        r.top = (src.top * rt) + (dst.top*t);
        r.bottom = (src.bottom * rt) + (dst.bottom*t);
    }

    public static boolean isSemiEquals(RectF rect1, RectF rect2) {
        // True when the summed absolute edge differences are under one unit.
        return (Math.abs(rect1.left-rect2.left)
                + Math.abs(rect1.right-rect2.right)
                + Math.abs(rect1.top - rect2.top)
                + Math.abs(rect1.bottom - rect2.bottom))
                < 1f;
    }
}
