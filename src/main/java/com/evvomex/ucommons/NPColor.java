/*
 * Wraps a packed color and keeps an HSL copy in sync with it. This allows chained lightness,
 * saturation and blend edits.
 */
package com.evvomex.ucommons;

import androidx.core.graphics.ColorUtils;

public class NPColor {


	/**
	 * Stays in step with color. Every setter recomputes one from the other.
	 */
	private float hsl[] = new float[3];
	private int color;

	public NPColor() {

	}

	public NPColor(final int color) {
		this.color = color;
		ColorUtils.colorToHSL(this.color, hsl);
	}

	public int getColor() {
		return color;
	}

	public NPColor setColor(int color) {
		this.color = color;
		ColorUtils.colorToHSL(this.color, hsl);
		return this;
	}

	public NPColor getClone() {
		return new NPColor(color);
	}

	public NPColor setLight(float light) {
		hsl[2] = light;
		// HSLToColor returns an opaque color, so any alpha in the original is dropped. Example:
		// lightness 0.5 after mulLight(1.2) becomes 0.6.
		color = ColorUtils.HSLToColor(hsl);
		return this;
	}

	public NPColor setSaturation(float sat) {
		hsl[1] = sat;
		color = ColorUtils.HSLToColor(hsl);
		return this;
	}

	public NPColor mulLight(float delta) {
		hsl[2] *= delta;
		color = ColorUtils.HSLToColor(hsl);
		return this;
	}

	public NPColor mulSaturation(float delta) {
		hsl[1] *= delta;
		color = ColorUtils.HSLToColor(hsl);
		return this;
	}


	public NPColor blend(int colorV, float pos) {
		// pos 0 keeps the current color and pos 1 gives colorV. The HSL copy is refreshed
		// afterwards so that later light or saturation edits start from the blend.
		color = ColorUtils.blendARGB(color, colorV, pos);
		ColorUtils.colorToHSL(this.color, hsl);
		return this;
	}


}
