/*
 * Shared Material interpolators: a decelerating curve for motion coming in and an accelerating
 * curve for motion going out.
 */
package com.evvomex.css;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Anim {
    public static final Interpolator ucInterpolator = new LinearOutSlowInInterpolator();
    public static final Interpolator ucInterpolatorOut = new FastOutLinearInInterpolator();
}
