/*
 * Full-frame black overlay at 0x88 alpha that starts invisible; goLoading shows it and goHide
 * hides it again.
 */
package com.evvomex.wallpapermaker.SecViews;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class OverlayLayout extends FrameLayout {
    public OverlayLayout(Context context) {
        super(context);
        setBackgroundColor(0x88000000);
        // INVISIBLE keeps the overlay's layout space while hidden.
        setVisibility(View.INVISIBLE);
    }

    public void goLoading() {
        setVisibility(View.VISIBLE);
    }

    public void goHide() {
        setVisibility(View.INVISIBLE);
    }
}
