/*
 * Runs closeIt once, a fixed delay after the last actionEnd; actionStart cancels any pending run
 * so an ongoing action keeps it from firing, and the Handler posts on the constructing thread's
 * Looper.
 */
package com.evvomex.wallpapermaker.EditorTools.PointSeek;

import android.os.Handler;

public abstract class DelayedAction {
    private Handler handler;
    private long delay;

    public DelayedAction(final int delay) {
        this.delay = delay;
        handler = new Handler();
    }

    private Runnable offMonitorDelay = new Runnable() {
        @Override
        public void run() {
            closeIt();
        }
    };

    public void actionStart() {
        handler.removeCallbacks(offMonitorDelay);
    }

    public void actionEnd() {
        handler.removeCallbacks(offMonitorDelay);
        handler.postDelayed(offMonitorDelay, delay);
    }

    public abstract void closeIt();


}
