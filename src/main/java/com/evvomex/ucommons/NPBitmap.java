/*
 * Keeps one ARGB_8888 bitmap with a canvas and an anti-aliased paint, reallocating them only when
 * the requested size changes. Until setSize runs, all getters return null.
 */
package com.evvomex.ucommons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NPBitmap {


	private int lastW;
	private int lastH;

	private Bitmap bitmap;
	private Canvas canvas;
	private Paint paint ;


	public static NPBitmap build() {
		return new NPBitmap() ;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public Paint getPaint() {
		return paint;
	}

	public NPBitmap setSize(int width, int height) {

		// lastW and lastH start at 0, so a first call with 0x0 allocates nothing. On a change, the
		// old bitmap is recycled, so earlier getBitmap or getCanvas results must not be used.
		if (this.lastW != width || this.lastH != height) {

			if (bitmap!=null) {
				bitmap.recycle();
			}

			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bitmap);
			lastH = height;
			lastW = width;
		}
		return this;
	}






}
