/*
 * Callbacks a wheel owner sets through WheelConfig for taps, touches and band borders.
 */
package com.evvomex.ucommonui.Dumb.WheelV;

public interface DumbWheelListener {
    void onClickSelectedItem();

    void onSelectionBorderPositionChanged(float topBorder, float downBorder, WheelConfig wheelConfig);

    void touched();
}
