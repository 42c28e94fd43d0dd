/*
 * Exposes one packed color that RgbTransition reads and animates.
 */
package com.evvomex.ucommons;

public interface RgbView {
    int getRgb();
    void setRgb(int rgb);
}
