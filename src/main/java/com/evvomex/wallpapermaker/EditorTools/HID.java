/*
 * Integer keys for each tool state of the bottom editor area. NavTools registers tool views under
 * them and navigates between them.
 */
package com.evvomex.wallpapermaker.EditorTools;

public interface HID {
    public static final int st_main = 0;
    public static final int st_size = 1;
    public static final int st_preset = 2;
    public static final int st_photo = 3;
    public static final int st_color_multi = 4;
    public static final int st_photo_blend = 5;
    public static final int st_photo_crop = 6;
    public static final int st_photo_adjust = 7;
}
