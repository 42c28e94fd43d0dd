/*
 * Puts a new photo into a wallpaper with adjustments and crop reset and a freshly generated photo
 * ID, then re-initializes the holder's scale.
 */
package com.evvomex.wallpapermaker.ExportActivits;

import android.graphics.Bitmap;

import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.mProjectHolder;
import com.evvomex.wallpapermaker.Models.mProjectHolderHelper;

public class PhotoAttacher {
    public static void attach(mWallpaper wallpaper, mProjectHolder holder, Bitmap photo){
        wallpaper.getPhotoData().resetAdjustments()
                .resetCrop()
                .addPhoto(photo)
                .generateNewPhotoId()
                .setNewPhotoAttached();

        mProjectHolderHelper.initScale(holder);
    }
}
