/*
 * Takes a gradient set through labelIt, which leaves the set unchanged.
 */
package com.evvomex.wallpapermaker.IO.Presets;

import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;

public class LabelerDarkness {


    public LabelerDarkness()
    {


    }

    public void labelIt(GradientSet set)
    {
    }
}
