/*
 * Pairs one segment's pixel rectangle with the text object drawn inside it.
 */
package com.evvomex.ucommonui.ToggleButton;

import android.graphics.RectF;

import com.evvomex.ucommons.NPTextOnRect;

public class ButtonInfo {
	public RectF bounds = new RectF();
	public NPTextOnRect npt;
}
