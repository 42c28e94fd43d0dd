/*
 * Holds an optional thumbnail bitmap for a wallpaper and frees it on demand.
 */
package com.evvomex.wallpapermaker.Models.Wallpaper;

import android.graphics.Bitmap;

import com.evvomex.ulog.uLog;

public class mDynamics {
    private Bitmap thumbnail;

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumb(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Recycles the bitmap unless it is already recycled and drops the reference, so a second call
     * does nothing.
     */
    public void recycleBitmap() {
        try {

            if (thumbnail != null) {
                if (!thumbnail.isRecycled()) {
                    thumbnail.recycle();
                }
                thumbnail = null;
            }
        } catch (Exception e) {
            uLog.error("mdyn1", e.toString());
        }
    }
}
