/*
 * Runs one job off the main thread and reports back on it: the constructor itself submits
 * doInBackground to a new single-thread executor, then posts onDone, or onFail if doInBackground
 * threw, to the main looper. Creating a subclass instance starts the work; there is no separate
 * start call.
 */
package com.evvomex.wallpapermaker.ExportActivits;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DoOnBackground {
    public DoOnBackground(){
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                //Background work here
                try {
                    // Runs on the worker thread, so it must not touch views; onDone is posted only
                    // if it returns without throwing.
                    doInBackground();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onDone();
                        }
                    });
                }
                catch (Exception e){
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFail(e);
                        }
                    });
                }
            }
        });
        // Shutdown lets the queued task finish but accepts no more, so the thread ends after this
        // one job.
        executor.shutdown();
    }

    public abstract void doInBackground() throws Exception;
    public abstract void onFail(Exception e);
    public abstract void onDone();

}
