/*
 * Receives the shared project from Manager, which keys each host by hostId, and is told when to
 * release it.
 */
package com.evvomex.wallpapermaker.IO;

import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;

public interface ProjectHost
{
    int hostId ();

    void setProject (mWallpaper p);

    void releaseProject ();
}
