/*
 * Receives the outcome of loading a wallpaper's photo, success or failure.
 */
package com.evvomex.wallpapermaker.IO;

import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;

public interface PhotoLoaderCallback
{
    void onLoad (mWallpaper wallpaper);

    void onFail (mWallpaper wallpaper);
}
