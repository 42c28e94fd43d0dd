/*
 * load accepts a ColorBank and returns without adding anything.
 */
package com.evvomex.wallpapermaker.IO.Presets.Sets;

import com.evvomex.wallpapermaker.IO.Presets.ColorBank;

public class LGBT {
    public static void load(ColorBank _bank){
    }
}
