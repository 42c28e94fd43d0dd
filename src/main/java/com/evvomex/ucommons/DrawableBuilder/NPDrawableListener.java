/*
 * Callback run after the shape is drawn, receiving the canvas and the padded geometry.
 */
package com.evvomex.ucommons.DrawableBuilder;

import android.graphics.Canvas;

public interface NPDrawableListener {
	void postDraw(Canvas canvas, DrawableProperties properties);
}
