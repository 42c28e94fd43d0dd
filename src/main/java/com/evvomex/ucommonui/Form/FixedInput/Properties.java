/*
 * Holds the pixel sizes that uFixedInput computes during its own setup.
 */
package com.evvomex.ucommonui.Form.FixedInput;

class Properties {
    float fieldHeight;
    int borderWidth;
    public int padSide;
}
