/*
 * Delete-label states for ProjectDemoCores: animating, tappable, hidden.
 */
package com.evvomex.wallpapermaker.WelcomeActivits.browser;

public enum ViewModes {
    _freeze,_deleteIsVisible,_normal;
}
