package com.evvomex.wallpapermaker.Utils;

import android.graphics.Bitmap;

public interface GalleryLauncherListener {
    void OnBitmapReady(Bitmap b);
    void OnStartLoading();
    void OnFinishLoading();
}
