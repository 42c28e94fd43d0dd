/*
 * The application object holds the app-wide services, and any component reaches them through
 * get(context). onCreate builds the style (with the dark theme), the file system and the
 * screen-sized bitmap holder in that order. The colour bank is created on first request, while the
 * footer navigation and gallery launcher are handed in later by other code.
 */
package com.evvomex.wallpapermaker;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.evvomex.css.CSS;
import com.evvomex.wallpapermaker.BitmapPull.BitmapPull;
import com.evvomex.wallpapermaker.EditorTools.NavTools;
import com.evvomex.wallpapermaker.IO.FileSystem.FileSystem;
import com.evvomex.wallpapermaker.IO.Presets.ColorBank;
import com.evvomex.wallpapermaker.Utils.GalleryLauncher;

public class APP extends Application {
    private CSS css;
    private FileSystem fileSystem;
    private ColorBank colorBank;
    private BitmapPull bitmapPull;
    private NavTools footerNav;
    private GalleryLauncher galleryLauncher;

    public static APP get(Context context) {
        // The cast succeeds only when the manifest names this class as the application; otherwise
        // it throws ClassCastException.
        return (APP) context.getApplicationContext();
    }

    @Override public void onCreate() {
        super.onCreate();
        css = new CSS(this, new ThemeDark());
        fileSystem = new FileSystem(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        bitmapPull = new BitmapPull(dm.widthPixels, dm.heightPixels);
    }

    public CSS css() {
        return css;
    }

    public FileSystem getFileSystem() {
        return fileSystem;
    }

    public ColorBank getColorBank() {
        // Created on first use rather than at start-up, then reused on every later call.
        if (colorBank == null) colorBank = new ColorBank(this);
        return colorBank;
    }

    public BitmapPull getBitmapPull() {
        return bitmapPull;
    }

    public void setFooterNav(NavTools footerNav) {
        this.footerNav = footerNav;
    }

    public GalleryLauncher getGalleryLauncher() {
        // Returns null until setGalleryLauncher has been called.
        return galleryLauncher;
    }

    public void setGalleryLauncher(GalleryLauncher galleryLauncher) {
        this.galleryLauncher = galleryLauncher;
    }
}
