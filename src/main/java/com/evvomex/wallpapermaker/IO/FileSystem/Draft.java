/*
 * Keeps one unsaved draft wallpaper in the app cache under draft/, as three fixed files: the
 * serialized project text, the original photo and a thumbnail image. write replaces all three
 * through FW, read rebuilds a mWallpaper from the text and reattaches the photo, and readThumb
 * builds a titled preview from the thumbnail file alone.
 */
package com.evvomex.wallpapermaker.IO.FileSystem;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaperThumb;

import java.io.File;

public class Draft  {

    private static final String __path  = "/draft/";
    private static final String __image = "i";
    private static final String __data  = "d";
    private static final String __thumb = "t";
    private final        File   folder;

    public Draft (Context context)
    {
        folder = new File (context.getCacheDir (), __path);
        if (!folder.exists () && folder.mkdir ()) folder.mkdirs ();
    }

    public void write (mWallpaper p)
    {
        String comText = p.toSerial ();

        // All three files are removed before writing, so a draft saved without a photo leaves no
        // image from an earlier draft behind for read to pick up.
        FW.delete (folder, __data);
        FW.delete (folder, __image);
        FW.delete (folder, __thumb);

        FW.write (folder, __data, comText);
        if (p.hasPhoto ()) FW.write (folder, __image, p.getOriginalPhoto ());
        FW.write (folder, __thumb, p.getDynamics ().getThumbnail ());
    }

    public mWallpaper read ()
    {
        mWallpaper p = new mWallpaper ();
        // A missing or unreadable data file yields null here rather than an exception.
        String comText = FW.readString (folder, __data, null);

        if (p.fromSerial (comText))
        {
            if (p.hasPhoto ()) p.getPhotoData ().addPhoto (BitmapFactory.decodeFile (new File (folder, __image).getAbsolutePath ()));
        }
        else return null;

        return p;

    }

    public mWallpaperThumb readThumb ()
    {
        try {
            File       thumbFile = new File (folder, __thumb);
            // Returns null when no thumbnail file exists or when building the thumb throws.
            if (thumbFile.exists ()) {
                mWallpaperThumb thumb    = new mWallpaperThumb ();
                thumb.setTitle ("Draft");
                thumb.setThumb (BitmapFactory.decodeFile (thumbFile.getAbsolutePath ()));
                return thumb;
            }
        } catch (Exception e) {

        }


        return null;
    }
}
