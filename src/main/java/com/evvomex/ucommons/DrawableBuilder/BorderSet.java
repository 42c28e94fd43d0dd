/*
 * The paint and thickness of one rectangle edge strip, drawn by RectBuilder.draw.
 */
package com.evvomex.ucommons.DrawableBuilder;

import android.graphics.Paint;

public class BorderSet {
	public Paint paint = new Paint();
	public float size;
}
