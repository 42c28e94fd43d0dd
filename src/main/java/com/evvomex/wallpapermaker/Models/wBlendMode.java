/*
 * Source-only integer ids for the blend modes, numbered 1 to 5; no constant uses 0.
 */
package com.evvomex.wallpapermaker.Models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**Modes of Blend Fragment
 * */
@Retention(RetentionPolicy.SOURCE)
public @interface wBlendMode {
    int _photo_overlay=1;
    int _color_overlay=2;
    int _lighten=3;
    int _overexpose=4;
    int _darken=5;
}
