/*
 * Light NPDB item for listing saved wallpapers: title, preview bitmap and file, plus the stored
 * serial string kept unparsed, so fromSerial always succeeds and toSerial returns exactly what was
 * loaded, or null before that.
 */
package com.evvomex.wallpapermaker.Models.Wallpaper;

import android.graphics.Bitmap;

import com.evvomex.ucommons.NPDB.NPDBItem;

import java.io.File;

public class mWallpaperThumb implements NPDBItem {
    private  String title;
    private  Bitmap bitmap;
    /**
     * Raw serial text; title and bitmap are set separately and never taken from it.
     */
    private  String data;
    private  long dbId;
    private  File thumbFile;

    public String getTitle() {
        return title;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public File getThumbFile() {
        return thumbFile;
    }

    public void setThumbFile(File thumbFile) {
        this.thumbFile = thumbFile;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    @Override
    public long getDbId() {
        return dbId;
    }

    @Override
    public String toSerial() {
        return data;
    }

    @Override
    public boolean fromSerial(String data) {
        this.data = data;
        return true;
    }
}
