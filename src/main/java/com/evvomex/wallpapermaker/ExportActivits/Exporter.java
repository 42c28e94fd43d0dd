/*
 * Renders a cloned project to a bitmap off the main thread and hands that bitmap to one
 * ExporterCallback method chosen by the export job. The constructor does it all. It sizes the
 * output from the project's ratio and renders into a pooled mBitmap on a single-thread executor.
 * It then calls the callback on that worker thread and posts onFail (when the callback threw)
 * followed by onEnd to the main thread. saveToGallery is a static helper a callback can use to
 * write a PNG through MediaStore.
 */
package com.evvomex.wallpapermaker.ExportActivits;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.BitmapPull.BitmapPull;
import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.IO.Manager;
import com.evvomex.wallpapermaker.Models.Ratio2Size;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.mProjectHolderHeadless;
import com.evvomex.wallpapermaker.Renderer.Renderer;

import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Exporter {
    /**
     * Sub-folder of DCIM used as RELATIVE_PATH from Android Q on.
     */
    private static String IMAGES_FOLDER_NAME = "Wallpaper Maker";

    /**
     * The four bitmap methods are called on the worker thread, so they must not touch views;
     * onFail and onEnd arrive on the main thread, apart from the early onEnd for a missing
     * project.
     */
    public interface ExporterCallback{
        void onSaveToGallery(Bitmap bitmap) throws Exception;
        void onSetAsWallpaper(Bitmap bitmap) throws Exception;
        void onSetAsHomeScreen(Bitmap bitmap) throws Exception;
        void onSetAsLockScreen(Bitmap bitmap) throws Exception;
        void onFail(String msg);
        void onEnd();
    }

    public Exporter(Context context, Manager manager,ExportSheet.ExportJobs job, ExporterCallback callback){
        final mWallpaper project = manager.getProjectClone();
        // Without a project nothing is rendered, and onEnd is called at once on the calling
        // thread, with no onFail.
        if (project==null) {
            callback.onEnd();
            return;
        }

        Ratio2Size r2s = new Ratio2Size(project.getRatio(),context);
        // Only _high uses the high size; the three wallpaper jobs and _good all use the good size.
        switch (job){
            case _high:r2s.loadHigh();break;
            default:r2s.loadGood();break;
        }
        int width = r2s.getWidth();
        int height = r2s.getHeight();
        final BitmapPull bitmapPull= APP.get(context).getBitmapPull();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                //Background work here
                final mProjectHolderHeadless holder = new mProjectHolderHeadless(project,width,height,bitmapPull,"h2");

                mBitmap mb = bitmapPull.reserve("export Constructor");
                mb.create(width,height);
                Renderer.build("Export Renderer").draw(mb.getCanvas(),holder);
                // The holder is released as soon as drawing is done; the picture in mb is kept for
                // the callback.
                holder.release();

                // err keeps the callback's exception text and stays null when the callback returns
                // normally.
                String err=null;
                switch (job){
                    case _both:{
                        try {callback.onSetAsWallpaper(mb.getBitmap());}
                        catch (Exception e) {e.printStackTrace();err=e.toString();};
                    };break;
                    case _home:{
                        try {callback.onSetAsHomeScreen(mb.getBitmap());}
                        catch (Exception e) {e.printStackTrace();err=e.toString();};
                    };break;
                    case _lock:{
                        try {callback.onSetAsLockScreen(mb.getBitmap());}
                        catch (Exception e) {e.printStackTrace();err=e.toString();};
                    };break;
                    // Jobs not matched above, that is _good and _high, save to the gallery.
                    default:{
                        try {callback.onSaveToGallery(mb.getBitmap());}
                        catch (Exception e) {e.printStackTrace();err=e.toString();};
                    };break;
                }

                mb.releaseExceptMaster(); // the pool's slot; the picture itself may still be held by whom it was given to
                // A final copy is needed so the anonymous Runnable can capture it.
                final String finalErr = err;
                // Results reach the main thread after a 200 ms delay; onFail, when present, runs
                // in the same Runnable just before onEnd.
                doOnForeground(handler, new Runnable() {
                    @Override
                    public void run() {
                        if (finalErr !=null)
                            callback.onFail(finalErr);
                        callback.onEnd();
                    }
                },200);
            }
        });
        executor.shutdown();
    }

    /**
     * A delay of zero posts immediately; any other value goes through postDelayed.
     */
    private void doOnForeground(Handler h, Runnable r, int delay){
        if (delay==0)
            h.post(r);
        else
            h.postDelayed(r,delay);
    }

    public static void saveToGallery(Context context, Bitmap bitmap) throws Exception {
        OutputStream fos;
        // Dividing the time by 5000 changes the name only every five seconds: 12345 ms and 14999
        // ms both give wm2.png.
        String img = "wm"+System.currentTimeMillis() / 5000+".png";

        // From Android Q the image goes to DCIM/Wallpaper Maker with a display name; on earlier
        // versions only the MIME type and timestamps are set, with no name or path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, img);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + IMAGES_FOLDER_NAME);
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);
        } else {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

            long millis = System.currentTimeMillis();
            // DATE_ADDED and DATE_MODIFIED are in seconds and DATE_TAKEN in milliseconds, hence
            // the division for the first two only.
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, millis / 1000);
            contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, millis / 1000);
            contentValues.put(MediaStore.Images.Media.DATE_TAKEN, millis);

            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);
        }

        try {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }
}
