/*
 * Fluent builder for a new mWallpaper: builder() creates one with the lighten blend mode, chained
 * calls add gradient points or set the shade angle, and get() returns the same instance being
 * built. Each color method adds points rather than replacing them.
 */
package com.evvomex.wallpapermaker.WelcomeActivits;

import com.evvomex.ucommons.NPColor;
import com.evvomex.ucommons.RandomColors;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.wBlendMode;

public class ProjectBuilder {

    mWallpaper project;

    public static ProjectBuilder builder() {

        return new ProjectBuilder();
    }

    public mWallpaper get() {
        return project;
    }

    private ProjectBuilder() {
        project = new mWallpaper();
        project.setBlendMode(wBlendMode._lighten);
    }

    public ProjectBuilder singleColor(int color) {

        project.setBlendMode(wBlendMode._lighten);

        // The same color at positions 0 and 1 gives a flat fill.
        project.addPoint(0, color);
        project.addPoint(1, color);

        return this;
    }

    public ProjectBuilder setAngle(float deg) {
        project.setAngleShadeDeg(deg);

        return this;
    }

    public ProjectBuilder randomDouColor() {
        project.setBlendMode(wBlendMode._lighten);

        NPColor base_color = new NPColor(new RandomColors().get());

        // Three stops from one random color: lightness 0.05, 0.1 and 0.15, with saturation scaled
        // by 0.5, 0.75 and 1. getClone keeps base_color unchanged between stops.
        project.addPoint(0, base_color.getClone().setLight(0.05f).mulSaturation(0.5f).getColor());
        project.addPoint(0.86f, base_color.getClone().setLight(0.1f).mulSaturation(0.75f).getColor());
        project.addPoint(1, base_color.getClone().setLight(0.15f).mulSaturation(1f).getColor());

        return this;
    }
}
