/*
 * Computes an integer drawing size for a ratio code: the full area, a square on the shorter side,
 * or the largest rectangle of a fixed aspect that fits.
 */
package com.evvomex.wallpapermaker.Renderer;

import android.graphics.Point;

import com.evvomex.wallpapermaker.Models.wRatio;

public class RatioHelper {
	
	
	// ratio: 0 full size, 1 square, 2 9:16, 3 16:9, 4 3:4, 5 4:3
	public static Point measure(int ratio, float w, float h) {
		switch (ratio) {
			case wRatio._auto: {
				return new Point((int) Math.floor(w), (int) Math.floor(h));
			}
			case wRatio._1_1: {
				int dia = (int) Math.floor(Math.min(w, h));
				return new Point(dia, dia);
			}
			case wRatio._9_16: {
				return fitToViewportWithSameRatio((int) w, (int) h, 9.0, 16.0);
			}
			case wRatio._16_9: {
				return fitToViewportWithSameRatio((int) w, (int) h, 16.0, 9.0);
			}
			case wRatio._3_4: {
				return fitToViewportWithSameRatio((int) w, (int) h, 3.0, 4.0);
			}
			case wRatio._4_3: {
				return fitToViewportWithSameRatio((int) w, (int) h, 4.0, 3.0);
			}
		}

		// An unknown ratio code gives null.
		return null;
	}
	
	public static Point fitToViewportWithSameRatio(double w, double h, double itemw, double itemh) {
		Point p = new Point();
		// The fit factor is the smaller axis scale; for 1080x1920 at 16:9, min(67.5, 213.3) = 67.5
		// gives 1080x607.
		double mm = Math.min(w / itemw, h / itemh);
		p.y = (int) Math.floor(itemh*mm);
		p.x = (int) Math.floor(itemw*mm);
		return p;
	}
}
