/*
 * Holds two anti-aliased paints that share one color filter built by RenderAdjust from contrast,
 * brightness, saturation and temperature. Only the foreground paint takes the blend mode and
 * alpha.
 */
package com.evvomex.wallpapermaker.Renderer;

import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;

public class RPaint {
	private final Paint paintFore;
	private final Paint paintSurface;
	private float _contrast = -1, _brightness, _saturation, _colorTemperature; // none yet: the first adjust sets one
	
	public RPaint() {
		paintFore = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintSurface = new Paint(Paint.ANTI_ALIAS_FLAG);
	}
	
	public Paint fore() {
		return paintFore;
	}
	
	public Paint surface() {
		return paintSurface;
	}
	
	public void adjust(float contrast, float brightness, float saturation, float _temperature) {
		// Building a new ColorMatrixColorFilter is skipped when all four values match the last
		// call, so repeated per-frame calls with unchanged settings reuse the filter.
		if (_contrast != contrast || _brightness != brightness || _saturation != saturation || _colorTemperature != _temperature) {
			_contrast = contrast;
			_brightness = brightness;
			_saturation = saturation;
			_colorTemperature = _temperature;
			ColorMatrixColorFilter filter = RenderAdjust.adjust(contrast, brightness, saturation, _temperature);
			paintFore.setColorFilter(filter);
			paintSurface.setColorFilter(filter);
		}
		
	}
	
	public void setXfermode(PorterDuffXfermode xfermode) {
		
		paintFore.setXfermode(xfermode);
	}
	
	public void setAlpha(int alpha) {
		paintFore.setAlpha(alpha);
	}
}
