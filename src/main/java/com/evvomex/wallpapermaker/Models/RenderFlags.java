/*
 * Source-only index constants for the slots in mRenderFlags that holders turn on and off.
 */
package com.evvomex.wallpapermaker.Models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**if on- recall */
@Retention(RetentionPolicy.SOURCE)
public @interface RenderFlags {
    int _updateGradient =0;
    int _drawPhoto =1;
}
