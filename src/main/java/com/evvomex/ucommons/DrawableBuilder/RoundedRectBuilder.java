/*
 * Builds shape 1, whose single roundness is used as both corner radii. The optional border is
 * stroked over the fill along the same edge, so half of it lies inside the bounds and half
 * outside.
 */
package com.evvomex.ucommons.DrawableBuilder;

import android.graphics.Paint;

public class RoundedRectBuilder extends BaseBuilder<RoundedRectBuilder> {

	RoundedRectBuilder(NPDrawable2 drawable) {
		this.drawable = drawable;
	}

	public RoundedRectBuilder setRoundness(float rounded) {
		drawable.properties.roundness = rounded;
		return this;
	}

	public RoundedRectBuilder setBorder(int color, float strokeW) {
		drawable.paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		drawable.paintBorder.setColor(color);
		drawable.paintBorder.setStyle(Paint.Style.STROKE);
		drawable.paintBorder.setStrokeWidth(strokeW);
		return this;
	}
}
