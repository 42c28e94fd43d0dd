/*
 * Indices into the stamp array of mUpdateFlagsWaterfall and the holders' timestamps arrays. The
 * eleven values 0 to 10 match the length of 11 from makeArray, so adding a flag needs a larger
 * array.
 */
package com.evvomex.wallpapermaker.Models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WaterfallFlags {
    int _ratio =0;
    int _gradient =1;
    int _photoExistence =2;
    int _photoAdjust =3;
    int _photoBlend =4;
    int _photoCoordination =5;
    int _photoRotation =6;
    int _photoScale =7;
    int _photoFE =8;
    int _photoCrop =9;
    /** for holder. photoBase is base for I' at holder*/
    int _photoBase =10;


}
