/*
 * Geometry shared by a drawable, its builder and its listener; bounds already exclude the padding.
 */
package com.evvomex.ucommons.DrawableBuilder;

import android.graphics.Path;
import android.graphics.RectF;

public class DrawableProperties {

	public Path path;
	public float roundness;
	public float[] roundnessArr = new float[8];
	public RectF bounds = new RectF();

	public BorderSet borderTop;
	public BorderSet borderLeft;
}
