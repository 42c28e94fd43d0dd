/*
 * Positions and draws one line of text inside a rectangle. calcPosition caches the baseline anchor
 * (xPos, yPos) and the measured text height. Changes to alignment, typeface, size, bounds or
 * sample set shouldUpdate, and the next draw or ascent/descent query recomputes the cache. When a
 * sample text is set, it is measured in place of the drawn string, so different strings share one
 * baseline. The modifyTextSizeToFit methods rescale the paint size in proportion to the bounds.
 */
package com.evvomex.ucommons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

public class NPTextOnRect {

	private String sampleText;

	/**
	 * Reused for each getTextBounds call, so its contents reflect the last measurement.
	 */
	private final Rect tmp = new Rect();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF(); // rectangle in which to draw the text.

	/**
	 * Baseline anchor passed to canvas.drawText. Its meaning for x depends on the paint's
	 * alignment.
	 */
	private float xPos;
	private float yPos;

	private float alpha = 1f;
	/**
	 * Height of the last measured text bounds. getAscent subtracts it from yPos.
	 */
	private float height;
	private boolean shouldUpdate;

	public NPTextOnRect() {
		setColor(0xFF445566);
		paint.setTextSize(20); // change text size (in pixels)
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public boolean contains(float x, float y) {
		return bounds.contains(x, y);
	}

	public static NPTextOnRect build() {
		return new NPTextOnRect();
	}

	public String getSampleText() {
		return sampleText;
	}

	public RectF getBounds() {
		return bounds;
	}

	public float getAscent() {
		if (shouldUpdate && sampleText != null) {
			update(sampleText);
		}
		// Without a sample, this uses whatever text was measured last.
		return yPos - height;
	}

	public float getDescent() {
		if (shouldUpdate && sampleText != null) {
			update(sampleText);
		}
		return yPos;
	}

	public NPTextOnRect setAlignCenter() {
		paint.setTextAlign(Paint.Align.CENTER);
		shouldUpdate = true;
		return this;
	}

	public NPTextOnRect setAlignLeft() {
		paint.setTextAlign(Paint.Align.LEFT);
		shouldUpdate = true;
		return this;
	}

	public NPTextOnRect setAlignRight() {
		paint.setTextAlign(Paint.Align.RIGHT);
		shouldUpdate = true;
		return this;
	}

	public NPTextOnRect setColor(int color) {
		if (paint.getColor() != color) {
			paint.setColor(color);
		}
		return this;
	}

	/**
	 * Scales 0..1 to 0..255, so 0.5 gives 127. setColor replaces alpha with the color's own, so
	 * call this after setColor.
	 */
	public NPTextOnRect setAlpha(float alpha) {
		this.alpha = alpha;
		paint.setAlpha((int) (this.alpha * 255f));
		return this;
	}

	public NPTextOnRect setTypeface(Typeface tf) {
		if (paint.getTypeface()!=tf) {
			paint.setTypeface(tf);
			shouldUpdate = true;
		}
		return this;
	}

	public float getTextSize() {
		return paint.getTextSize();
	}

	public NPTextOnRect setTextSize(float sampleSize) {
		if (paint.getTextSize() != sampleSize) {
			paint.setTextSize(sampleSize);
			shouldUpdate = true;
		}
		return this;
	}

	public NPTextOnRect setSample(String txtSample) {
		this.sampleText = txtSample;
		shouldUpdate = true;
		// Positions against the current bounds at once. shouldUpdate stays set, so the first draw
		// remeasures with any later bounds or size.
		calcPosition(sampleText);
		return this;
	}

	public NPTextOnRect clearSample() {
		this.sampleText = null;
		shouldUpdate = true;
		return this;
	}


	public float calcWidth(final String text) {
		paint.getTextBounds(text, 0, text.length(), tmp);
		return tmp.width();
	}


	public NPTextOnRect setHiAccuracy(boolean hiAccuracy) {
		this.hiAccuracy = hiAccuracy;
		return this;
	}

	private boolean hiAccuracy = true;
	private void calcPosition(final String text) {
		paint.getTextBounds(text, 0, text.length(), tmp);
		height = tmp.height(); // remember this value
		if (hiAccuracy) {
			// High accuracy centers the glyphs' actual ink box. Example: centerY 50, top -14,
			// bottom 0 gives a baseline at 57. The font-metrics branch gives the same baseline for
			// any string.
			yPos = (bounds.centerY() - ((tmp.bottom + tmp.top) * 0.5f));
		} else {
			yPos = (bounds.centerY()- ((paint.getFontMetrics().bottom + paint.getFontMetrics().top) * 0.5f));
		}
		switch (paint.getTextAlign()) {
			case RIGHT:
				xPos = (bounds.right - tmp.left);
				break;
			case LEFT:
				// Subtracting tmp.left cancels the glyph's left bearing, so the ink starts at the
				// edge.
				xPos = (bounds.left - tmp.left);
				break;
			case CENTER:
				xPos = bounds.centerX();
				break;
		}
	}



	public NPTextOnRect setBounds(final RectF r) {
		if (!bounds.equals(r)) {
			bounds.set(r);
			shouldUpdate=true;
		}
		return this;

	}

	/**
	 * Unlike the other overloads, this always marks the cache stale, even for equal bounds.
	 */
	public NPTextOnRect setBounds(final Rect r) {
		bounds.set(r);
		shouldUpdate=true;
		return this;
	}

	public NPTextOnRect setBounds(float l, float t, float r, float b) {
		if(l != bounds.left || t != bounds.top || r != bounds.right || b != bounds.bottom) {
			bounds.set(l, t, r, b);
			shouldUpdate=true;
		}
		return this;

	}

	public float centerX() {
		return bounds.centerX();
	}

	public float centerY() {
		return bounds.centerY();
	}

	public void drawText(Canvas canvas) {
		if (sampleText != null) {
			drawText(canvas, sampleText);
		}
	}

	public void drawText(Canvas canvas, Object txt) {
		if (txt != null) {
			drawText(canvas, txt.toString());
		}
	}

	public void drawText(Canvas canvas, String txt) {
		update(txt);
		canvas.drawText(txt, xPos, yPos , paint);
		// The flag is cleared only with a sample. Without one, every draw remeasures its own
		// string.
		if (sampleText!=null) {
			shouldUpdate = false;
		}
	}

	private void update(String txt) {
		if (shouldUpdate ) {
			if (sampleText == null) {
				calcPosition(txt);
			} else {
				calcPosition(sampleText);
			}
		}
	}

	private Paint paintTest ;

	public void test(Canvas canvas) {
		test(canvas, 0xAAFF0099);
	}

	/**
	 * Debug drawing: a dot at the baseline anchor, lines at ascent and descent, and the bounds
	 * outline, all stroked in `color`.
	 */
	public void test(Canvas canvas, int color) {
		if (paintTest == null) {
			paintTest = new Paint();
			paintTest.setStyle(Paint.Style.STROKE);
			paintTest.setColor(color);
		}
		paintTest.setColor(color);
		canvas.drawCircle(xPos, yPos, 2f, paintTest);
		canvas.drawLine(-1000, getAscent(), 1000, getAscent(), paintTest);
		canvas.drawLine(-1000, getDescent(), 1000, getDescent(), paintTest);
		canvas.drawRect(bounds, paintTest);
	}

	public NPTextOnRect modifyTextSizeToFitY(float max) {
		modifyTextSizeToFitY();
		// The cap is applied after scaling. shouldUpdate is already set by the call above.
		if (paint.getTextSize()>max) {
			paint.setTextSize(max);
		}
		return this;
	}

	public NPTextOnRect modifyTextSizeToFitY() {

		if (this.sampleText == null) {
			return this;
		}
		if (shouldUpdate) { update(sampleText);	}
		paint.getTextBounds(sampleText, 0, sampleText.length(), tmp);
		double h = tmp.height();
		double h2 = this.bounds.height();
		// Scales linearly by bounds height over measured height. Example: size 20, text 10 high,
		// bounds 30 high gives size 60. A sample measuring zero height divides by zero.
		float newSize = (float) (paint.getTextSize() * (h2 /h));
		paint.setTextSize(newSize);
		shouldUpdate = true;

		return this;
	}


	public NPTextOnRect modifyTextSizeToFitX() {

		if (this.sampleText == null) {
			return this;
		}
		if (shouldUpdate) { update(sampleText);	}
		paint.getTextBounds(sampleText, 0, sampleText.length(), tmp);
		double w = tmp.width();
		double w2 = this.bounds.width();
		float newSize = (float) (paint.getTextSize() * (w2 /w));
		paint.setTextSize(newSize);
		shouldUpdate = true;

		return this;
	}



	public NPTextOnRect modifyTextSizeToFitXY() {

		if (this.sampleText == null) {
			return this;
		}
		if (shouldUpdate) { update(sampleText);	}
		paint.getTextBounds(sampleText, 0, sampleText.length(), tmp);
		double w = tmp.width();
		double w2 = this.bounds.width();
		float newSizeTemp = (float) (paint.getTextSize() * (w2 /w));

		double h = tmp.height();
		double h2 = this.bounds.height();
		float newSize = (float) (paint.getTextSize() * (h2 /h));
		// The smaller of the width-fit and height-fit sizes is kept, so the text fits both ways.
		// Example: the fits 60 and 40 give 40.
		paint.setTextSize( Math.min(newSize, newSizeTemp));
		shouldUpdate = true;

		return this;
	}


}
