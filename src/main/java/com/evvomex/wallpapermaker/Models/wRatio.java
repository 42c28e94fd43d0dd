/*
 * Ratio ids that Ratio2Size switches on. _16_9 is 3 and _3_4 is 4, so the values do not follow the
 * listed order.
 */
package com.evvomex.wallpapermaker.Models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface wRatio {
    int _auto=0;
    int _1_1=1;//SQUARE
    int _9_16=2;
    int _3_4=4;
    int _16_9=3;
    int _4_3=5;
}
