/*
 * Holds mutable settings shared by DumbWheelH, its adapter and the item views, with defaults
 * filled in from the CSS helper.
 */
package com.evvomex.ucommonui.Dumb.WheelH;

import android.graphics.Typeface;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;

public class WheelHConfig{
    public String sampleString = "اردیبهشت";
    public int dividerSize=1;
    /**
     * A value of -1 means the row height is taken from the font metrics.
     */
    public int itemHeight = -1;
    /**
     * DumbWheelH.onMeasure sets this to a third of the measured width.
     */
    public int itemWidth;
    public boolean freeWidth=false;
    public int view_padSide;
    /**
     * Starts as the CSS field height and is replaced when DumbWheelH measures its font.
     */
    protected int mTextMaxHeight;

    public int selectionBg;

    public int color_text_active;
    public float textSize;
    public Typeface font;

    public WheelHConfig(CSS cc) {
        view_padSide = (int) cc.dp2px(12);
        mTextMaxHeight = (int) cc.size(SizeId._fieldHeight);
        selectionBg = 0xffff0000;
        font = cc.fonts(0);
        textSize=24;
        color_text_active = 0xff00ff00;
    }
}
