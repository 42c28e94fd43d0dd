/*
 * Builds shape 5, a rounded rectangle with its own radius for each corner. The radii sit in an
 * eight-value array as x,y pairs for top-left, top-right, bottom-right and bottom-left. The path
 * is rebuilt from the bounds on the first draw after a resize.
 */
package com.evvomex.ucommons.DrawableBuilder;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.Arrays;

public class ComplexRoundedRectBuilder extends BaseBuilder<ComplexRoundedRectBuilder> {

	ComplexRoundedRectBuilder(NPDrawable2 drawable) {
		this.drawable = drawable;
		this.drawable.properties.path = new Path();
	}

	public ComplexRoundedRectBuilder setRoundness(float roundness) {
		Arrays.fill(this.drawable.properties.roundnessArr, roundness);
		return this;
	}

	/**
	 * Indices 0-3 cover the two top corners and 4-7 the two bottom ones, so (8, 0) rounds only the
	 * top.
	 */
	public ComplexRoundedRectBuilder setRoundness(float positive, float negative) {
		Arrays.fill(this.drawable.properties.roundnessArr, 0, 4, positive);
		Arrays.fill(this.drawable.properties.roundnessArr, 4, 8, negative);
		return this;
	}

	public ComplexRoundedRectBuilder setBorder(int color, float strokeW) {
		drawable.paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		drawable.paintBorder.setColor(color);
		drawable.paintBorder.setStyle(Paint.Style.STROKE);
		drawable.paintBorder.setStrokeWidth(strokeW);
		return this;
	}

	public static void rebuildRoundRectPath(DrawableProperties properties) {
		properties.path.reset();
		properties.path.addRoundRect(properties.bounds, properties.roundnessArr, Path.Direction.CW);
	}
}
