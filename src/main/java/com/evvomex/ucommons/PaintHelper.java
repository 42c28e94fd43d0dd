/*
 * Wraps a Paint, created anti-aliased and dithered unless one is passed in. Fits its text size to
 * a target width using a shared bounds rectangle.
 */
package com.evvomex.ucommons;

import android.graphics.Paint;
import android.graphics.Rect;

public class PaintHelper {


	private final Rect tmp = new Rect();
	private final Paint paint;

	public Paint getPaint() {
		return paint ;
	}

	public PaintHelper(Paint paint) {
		this.paint = paint;
	}

	public PaintHelper() {
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
	}

	/**
	 * Bounds measured by the last changeFontSizeToFitHorizontal call, at the new size.
	 */
	public Rect getLastBounds() {
		return tmp;
	}

	public void changeFontSizeToFitHorizontal(String sample, float maxWidth) {
		// Starting from a fixed 20 px makes the result independent of the prior size. Example:
		// width 80 at 20 px with maxWidth 200 gives 50 px, assuming width scales linearly.
		paint.setTextSize(20); // change text size (in pixels)
		paint.getTextBounds(sample, 0, sample.length(), tmp);
		double w = tmp.width();

		float newSize = (float) (paint.getTextSize() * (maxWidth /w));
		paint.setTextSize(newSize); // change text size (in pixels)
		paint.getTextBounds(sample, 0, sample.length(), tmp);
	}
}
