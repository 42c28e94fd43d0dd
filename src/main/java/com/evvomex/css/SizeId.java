/*
 * Source-only int constants 0 to 17 that name sizes, all of which fit within the 40 slots of
 * Sizes. IntDef lets lint flag other ints passed where a @SizeId parameter is declared.
 */
package com.evvomex.css;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({SizeId._drawerWidth, SizeId._largeText, SizeId._mediumText,
        SizeId._smallText, SizeId._smallIcon, SizeId._mediumIcon, SizeId._largeIcon, SizeId._topNav,
        SizeId._roundness, SizeId._fieldHeight, SizeId._lineAdd, SizeId._lineMul, SizeId._fab,
        SizeId._screenHeight, SizeId._edgePadding, SizeId._padLarge, SizeId._helperText,
        SizeId._screenWidth})
@Retention(RetentionPolicy.SOURCE)
public @interface SizeId {
    int _drawerWidth = 0;
    int _smallText = 1;
    int _mediumText = 2;
    int _largeText = 3;
    int _smallIcon = 4;
    int _mediumIcon = 5;
    int _largeIcon = 6;
    int _topNav = 7;
    int _roundness = 8;
    int _fieldHeight = 9;
    int _lineAdd = 10;
    int _lineMul = 11;
    int _fab = 12;
    int _screenHeight = 13;
    int _edgePadding = 14;
    int _padLarge = 15;
    int _helperText = 16;
    int _screenWidth = 17;
}
