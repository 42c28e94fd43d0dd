// Stand-in for SpinKit's Wave (com.github.ybq:Android-SpinKit), which no reachable registry serves:
// a progress drawable of five bars that rise and fall in turn while it runs.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Draws five white bars whose heights follow a sine of the uptime clock, staggered per bar; start
 * drives redraws by having run reschedule itself every 16 ms until stop clears running and
 * unschedules it.
 */
public class Wave extends Drawable implements Animatable, Runnable {
    private static final int BARS = 5, PERIOD = 1200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;

    public Wave() {
        paint.setColor(0xFFFFFFFF);
    }

    @Override public void draw(Canvas canvas) {
        Rect b = getBounds();
        float bar = b.width() / (BARS * 2f - 1), t = (SystemClock.uptimeMillis() % PERIOD) / (float) PERIOD;
        for (int i = 0; i < BARS; i++) {
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * (t - i * 0.1f)));
            float half = b.height() * scale / 2f, left = b.left + i * 2 * bar;
            canvas.drawRect(left, b.exactCenterY() - half, left + bar, b.exactCenterY() + half, paint);
        }
    }

    @Override public void run() {
        invalidateSelf();
        if (running) scheduleSelf(this, SystemClock.uptimeMillis() + 16);
    }

    @Override public void start() {
        if (running) return;
        running = true;
        run();
    }

    @Override public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override public boolean isRunning() {
        return running;
    }

    @Override public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
