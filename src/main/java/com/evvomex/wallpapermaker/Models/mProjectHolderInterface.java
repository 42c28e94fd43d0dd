/*
 * The common view of mProjectHolder and mProjectHolderHeadless that mProjectHolderHelper works
 * through: measured size and bounds, the three pulled bitmaps, the project and the render flags.
 */
package com.evvomex.wallpapermaker.Models;

import android.graphics.RectF;

import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;

public interface mProjectHolderInterface {
    public RectF getBounds();
    public float getWidth();
    public float getHeight();
    public mBitmap getCropped();
    public mBitmap getMask();
    public mWallpaper getProject();
    public mRenderFlags getRenderFlags();
    public mBitmap getBlurred();
}
