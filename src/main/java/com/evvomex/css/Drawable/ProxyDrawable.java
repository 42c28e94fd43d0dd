package com.evvomex.css.Drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

// A second face of a BaseDrawable: the view that holds it gives it its state and bounds, which it passes on.
public class ProxyDrawable extends Drawable {
    private BaseDrawable link;

    void setLink(BaseDrawable link) {
        this.link = link;
    }

    @Override public void draw(@NonNull Canvas canvas) {
        link.draw(canvas);
    }

    @Override public boolean isStateful() {
        return true;
    }

    @Override protected boolean onStateChange(int[] state) {
        return link.onStateChange(state);
    }

    @Override protected void onBoundsChange(Rect bounds) {
        link.setBounds(bounds);
    }

    @Override public void setAlpha(int alpha) {
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
