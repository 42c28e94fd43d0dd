/*
 * Recolours a view's vertical scrollbar thumb with a solid, translucent colour.
 */
package com.evvomex.css;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public class CSSUtils {
    public static void changeScrollbarThumbColor(View view, int color, float alpha) {
        // Below API 29 nothing happens, since the thumb setter exists only from that level; an
        // alpha of 0.5 gives 127.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            view.setVerticalScrollbarThumbDrawable(
                    new ColorDrawable(ColorUtils.setAlphaComponent(color, (int) (alpha * 255))));
    }
}
