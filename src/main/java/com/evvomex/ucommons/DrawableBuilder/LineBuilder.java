/*
 * Builds shape 3, a stroked line. NPDrawable2 draws it only when the orientation is
 * _CENTER_HORIZONTAL, across the vertical middle of the bounds.
 */
package com.evvomex.ucommons.DrawableBuilder;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LineBuilder extends BaseBuilder<LineBuilder> {

	@Retention(RetentionPolicy.SOURCE)
	public @interface GravityFlags {
		int _CENTER_HORIZONTAL = 1;
	}

	public LineBuilder(NPDrawable2 drawable) {
		this.drawable = drawable;
		this.drawable.paint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * The default position is 0, so without this call nothing is drawn.
	 */
	public LineBuilder setOrientation(@GravityFlags int gravity) {
		drawable.line_position = gravity;
		return this;
	}

	public LineBuilder setThickness(float thickness) {
		drawable.paint.setStrokeWidth(thickness);
		return this;
	}

	/**
	 * Dash and gap lengths repeat starting from phase 0.
	 */
	public LineBuilder setDashEffect(float on, float off) {
		drawable.paint.setPathEffect(new DashPathEffect(new float[]{on, off}, 0));
		return this;
	}
}
