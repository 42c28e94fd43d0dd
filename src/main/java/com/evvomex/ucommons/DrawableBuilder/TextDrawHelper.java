/*
 * Centres a string's glyph box, not its line height, inside a rectangle, reusing one Rect for
 * measuring.
 */
package com.evvomex.ucommons.DrawableBuilder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class TextDrawHelper {
	private final Rect r = new Rect();

	public void drawAtCenter(Canvas canvas, RectF b, String text, Paint paint) {
		paint.getTextBounds(text, 0, text.length(), r);
		// Glyph bounds are given relative to the baseline: a box with top 0 and height 50 and
		// glyphs spanning -20..0 gives y = 0+20+15 = 35.
		float y = b.top - r.top + ((b.height() - r.height()) / 2);
		float x = b.left + ((b.width() - r.width()) / 2) - r.left;
		canvas.drawText(text, x, y, paint);
	}
}
