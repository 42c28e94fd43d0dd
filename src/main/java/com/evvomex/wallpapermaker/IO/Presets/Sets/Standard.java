/*
 * load takes a ColorBank and returns, leaving the bank unchanged.
 */
package com.evvomex.wallpapermaker.IO.Presets.Sets;

import com.evvomex.wallpapermaker.IO.Presets.ColorBank;

public class Standard {

    public static void load(ColorBank bank){
    }
}
