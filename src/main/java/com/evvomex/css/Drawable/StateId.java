/*
 * Source-only int constants for the three drawable states, used as indexes into BaseDrawable's
 * properties array; slot 0 is the one DrawableBuilder styles.
 */
package com.evvomex.css.Drawable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({StateId._active, StateId._selected, StateId._focused})
@Retention(RetentionPolicy.SOURCE)
public @interface StateId {
    int _active = 0;
    int _selected = 1;
    int _focused = 2;
}
