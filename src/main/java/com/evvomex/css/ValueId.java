/*
 * Source-only int constants 0 to 2 naming value ids; IntDef limits @ValueId parameters to these
 * three.
 */
package com.evvomex.css;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"WeakerAccess", "unused"})
@IntDef({ValueId._elevation, ValueId._elevationAlpha, ValueId._borderSize})
@Retention(RetentionPolicy.SOURCE)
public @interface ValueId {
    int _elevation = 0;
    int _elevationAlpha = 1;
    int _borderSize = 2;
}
