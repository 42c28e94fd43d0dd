/*
 * Source-only int constants selecting auto, dark or light mode, with auto as 0.
 */
package com.evvomex.css;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ThemeId._light, ThemeId._dark, ThemeId._auto})
@Retention(RetentionPolicy.SOURCE)
public @interface ThemeId {
    int _auto = 0;
    int _dark = 1;
    int _light = 2;
}
