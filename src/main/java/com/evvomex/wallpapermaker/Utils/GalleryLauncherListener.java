/*
 * Callbacks for loading a bitmap, with start and finish notifications.
 */
package com.evvomex.wallpapermaker.Utils;

import android.graphics.Bitmap;

public interface GalleryLauncherListener {
    void onBitmapReady(Bitmap b);
    void onStartLoading();
    void onFinishLoading();
}
