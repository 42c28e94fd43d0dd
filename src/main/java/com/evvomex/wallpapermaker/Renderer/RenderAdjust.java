/*
 * Turns slider values for contrast, brightness and saturation, plus a temperature, into a
 * ColorMatrixColorFilter. adjust maps the sliders, where 50 is neutral, to factors.
 * changeBitmapColors scales each channel for temperature and contrast, mixes the channels for
 * saturation and adds a brightness offset.
 */
package com.evvomex.wallpapermaker.Renderer;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class RenderAdjust {
	
	private static final int BYTE = 255;
	
	public static ColorMatrixColorFilter adjust(float contrast_normal, float brightness_normal, float saturation, float temperature) {
		
		
		// At slider 50, contrast becomes 1 and brightness becomes 0; contrast 100 gives 1.5.
		float contrast = (contrast_normal / 100f) + 0.5f;
		float brightness = (brightness_normal / 100f) - 0.5f;;
		float deltaSaturation = saturation / 100f;
		// Two linear pieces meet at 0.5: slider 0 gives 1/3, 50 gives 1 and 100 gives 2.
		if (deltaSaturation < 0.5f) {
			deltaSaturation = ((deltaSaturation*2f)/1.5f + 1f/3f);
		} else {
			deltaSaturation = deltaSaturation * 2f;
		}

		return changeBitmapColors(contrast, brightness, deltaSaturation, temperature);
	}
	
	
	public static ColorMatrixColorFilter changeBitmapColors(float contrast, float brightness, float saturation, float temperature) {
		
		
		/** ================================================================================
		 Temperature Adjuster
		 ================================================================================ **/
		
		
		float tempRed;
		float tempGreen;
		float tempBlue;
		
		int temperatureColor = convertTemperatureToColor(temperature);
		tempRed = BYTE / (float) Color.red(temperatureColor);
		tempGreen = BYTE / (float) Color.green(temperatureColor);
		tempBlue = BYTE / (float) Color.blue(temperatureColor);
		
		// Dividing the gains by their geometric mean lets temperature shift the color without
		// changing the overall level; at temperature 1 the gains 2.43, 1.70 and 1 become about
		// 1.51, 1.06 and 0.62.
		float colorModifier = (float) Math.pow((tempRed * tempGreen * tempBlue), -1f/3);
		
		float scaledContrast = contrast * colorModifier;
		
		tempRed *= scaledContrast;
		tempGreen *= scaledContrast;
		tempBlue *= scaledContrast;
		
		/** ================================================================================
		 Contrast, Brightness & Saturation Adjuster
		 ================================================================================ **/
		
		
		float finalBrightness = (((-contrast + 1) + brightness * contrast + brightness) / 2f) * BYTE;
		
		// finalBrightness is an offset in 0..255 units: contrast 1 with brightness 0 gives 0, and
		// contrast 1.5 gives -63.75. In each row the diagonal weight is saturation and the other
		// two weights are (1 - saturation) / 2. These sum to 1, so gray stays gray at neutral
		// temperature.
		float deltaRed = (1 - saturation) / 2f;
		float deltaGreen = (1 - saturation) / 2f;
		float deltaBlue = (1 - saturation) / 2f;
		
		ColorMatrix matrix = new ColorMatrix(new float[]{
				tempRed * saturation, tempGreen * deltaGreen, tempBlue * deltaBlue, 0, finalBrightness,
				tempRed * deltaRed, tempGreen * saturation, tempBlue * deltaBlue, 0, finalBrightness,
				tempRed * deltaRed, tempGreen * deltaGreen, tempBlue * saturation, 0, finalBrightness,
				0, 0, 0, 1, 0
		});
		
		
		return new ColorMatrixColorFilter(matrix);
	}
	
	private static int convertTemperatureToColor(double v) {
		
		double red, green, blue;
		// Positive v lowers red and green, and the reciprocal in changeBitmapColors turns that
		// into higher red and green gains. Negative v lowers green and blue instead, and 0 gives
		// white, so all gains are 1.
		if (v >= 0) {
			
			red = BYTE - 150.0 * v;
			green = BYTE - 105.0 * v;
			blue = BYTE;
			
		} else {
			
			red = BYTE;
			green = BYTE + 80.0 * v;
			blue = BYTE + 145.0 * v;
			
		}
		
		return Color.rgb((int) red, (int) green, (int) blue);
	}
	
	/**
	 * Applies the same two-piece curve as adjust to a value already divided by 100.
	 */
	public static float seekbarSaturationToStoredSaturation(float deltaSaturation) {
		if (deltaSaturation < 0.5f) {
			return ((deltaSaturation*2f)/1.5f + 1f/3f);
		} else {
			return deltaSaturation * 2f;
		}
	}
}
