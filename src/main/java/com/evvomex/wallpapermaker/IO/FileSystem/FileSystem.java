/*
 * Stores recent projects: each project's serialized record lives in the "projs" NPDB database,
 * while its photo and thumbnail are image files under recent/ in the app files directory. write
 * inserts or updates the record and then the files, the fetch method returns the newest projects
 * and deletes any beyond shared.MAX_RECENT_PROJECT, and delete removes a record with both files.
 * Photos are named by photo id, thumbnails by database id.
 */
package com.evvomex.wallpapermaker.IO.FileSystem;

import android.content.Context;

import com.evvomex.ucommons.NPDB.NPDB;
import com.evvomex.ucommons.NPDB.NPDPSort;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaperThumb;
import com.evvomex.wallpapermaker.shared;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSystem {

    public static final String __ext_IMG        = ".img";
    public static final String __ext_THUMB      = ".thumb";
    private static final String __path           = "/recent/";


    NPDB<mWallpaperThumb> proDB;
    private final         File recentFolder;

    public File id2file (long id)
    {
        return new File (recentFolder, id + __ext_IMG);
    }

    public FileSystem (Context context)
    {
        recentFolder = FW.makeDir (context.getFilesDir (), __path);

        proDB = new NPDB <> (context, "projs", 1, () -> new mWallpaperThumb ());
    }

    public void write (mWallpaper p)
    {
        // A database id of -1 marks a project never stored; insert returns the new id, which is
        // kept on the project so the next write updates instead and the thumbnail below is named
        // after it.
        if (p.getDbId() == -1) {
            p.setDbId(proDB.insert (p));
        } else {
            // When the photo has been removed, the old image file is deleted by its photo id
            // before the record is updated.
            if (!p.hasPhoto ())
                FW.deleteFile (recentFolder, p.getPhotoData ().getPhotoID () + __ext_IMG);
            proDB.update (p);
        }

        if (p.hasPhoto () && p.getPhotoData ().isNewPhotoAttached ()) {
            FW.write (recentFolder, p.getPhotoData ().getPhotoID () + __ext_IMG, p.getOriginalPhoto ());
        }

        if ( p.getDynamics ().getThumbnail ()!=null)
            FW.write (recentFolder, p.getDbId() + __ext_THUMB, p.getDynamics ().getThumbnail ());

    }

    public List<mWallpaperThumb> fetchListLastModificationOrder ()
    {
        List<mWallpaperThumb> projs = new ArrayList <> ();
        List<mWallpaperThumb> list  = new ArrayList <> ();
        proDB.readAll (projs, NPDPSort._sort_by_modificationTime_desc);

        int i = 1;
        for (mWallpaperThumb proThumb : projs) {
            // With a limit of 10 and 12 records sorted newest first, the two oldest are deleted
            // with their files and 10 are returned; i counts only kept entries.
            if (i > shared.MAX_RECENT_PROJECT) {
                delete(proThumb);
                continue;
            }

            proThumb.setThumbFile( new File (recentFolder, proThumb.getDbId() + __ext_THUMB) );
            list.add( proThumb );

            i++;
        }
        return list;
    }

    public void delete (mWallpaperThumb proThumb)
    {
        mWallpaper p = new mWallpaper ();
        // The thumb's serial text is parsed into a full mWallpaper only to reach its photo id for
        // the image file name.
        p.fromSerial (proThumb.toSerial ());

        proDB.delete (proThumb.getDbId ());
        FW.deleteFile (recentFolder, p.getPhotoData ().getPhotoID () + __ext_IMG);
        FW.deleteFile (recentFolder, proThumb.getDbId() + __ext_THUMB);

    }
    public void deletePhotoFile (long projectID)
    {
        FW.deleteFile (recentFolder, projectID + FileSystem.__ext_IMG);
    }
}
