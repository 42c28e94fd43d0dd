/*
 * Renders a square thumbnail of the current project synchronously on the calling thread and stores
 * it as the project's thumb. The render uses a clone whose ratio is forced to 1:1, so the live
 * project's ratio stays as it was. The resulting bitmap is set on manager.getProject(), the live
 * project.
 */
package com.evvomex.wallpapermaker.ExportActivits;

import android.content.Context;

import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.BitmapPull.BitmapPull;
import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.IO.Manager;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.mProjectHolderHeadless;
import com.evvomex.wallpapermaker.Models.wRatio;
import com.evvomex.wallpapermaker.Renderer.Renderer;
import com.evvomex.wallpapermaker.shared;

public class ExporterThumb {
    public ExporterThumb(Context context, Manager manager){
        mWallpaper project = manager.getProjectClone();
        project.setRatio(wRatio._1_1);
        // Edge length in pixels, converted from the shared thumb size in dp.
        final int size = (int) APP.get(context).css().dp2px(shared._size_thumb_dp);
        final BitmapPull bitmapPull= APP.get(context).getBitmapPull();

        //Render a square 200dp thumb
        final mProjectHolderHeadless holder = new mProjectHolderHeadless(project,size,size,bitmapPull,"export headless");

        mBitmap mb = bitmapPull.reserve("export Constructor");
        mb.create(size,size);
        Renderer.build("Export Renderer").draw(mb.getCanvas(),holder);

        //Save the new thumb to the current project
        manager.getProject().getDynamics().setThumb(mb.getBitmap());
        // Only the pool slot is given back; the bitmap now held as the thumb is kept.
        mb.releaseExceptMaster();
    }
}
