/*
 * Fits rectangles into a bounding area while keeping their aspect. A static helper centers a
 * scaled rectangle, and an instance keeps a maximum area from setAutoRatio and turns a ratio code
 * into a width and height read by the getters. setAutoRatio has to run before measure, or the
 * sizes come out as zero.
 */
package com.evvomex.wallpapermaker.Renderer;

import android.graphics.Point;
import android.graphics.RectF;

import com.evvomex.wallpapermaker.Models.wRatio;

public class RatioHelper2 {
	
	public static void fitRectAtCenter(RectF vessel, RectF item, RectF out) {
		// The smaller scale makes the item fit entirely; a vessel of (0,0,100,200) and a 50x50
		// item give scale 2, a 100x100 size and out = (0,50,100,150).
		double mm = Math.min(vessel.width() / item.width(), vessel.height() / item.height());
		double h = item.height() * mm;
		double w = item.width() * mm;
		
		double left = (vessel.width() - w) * .5 + vessel.left;
		double top = (vessel.height() - h) * .5 + vessel.top;
		
		out.set((float) left, (float) top, (float) (left + w), (float) (top + h));
	}
	
	private float maxSizeW, maxSizeH;
	private int width, height;
	
	public void setAutoRatio(float maxSizeW_, float maxSizeH_){
		maxSizeW = maxSizeW_;
		maxSizeH = maxSizeH_;
	}
	
	// ratio: 0 full size, 1 square, 2 9:16, 3 16:9, 4 3:4, 5 4:3
	public void measure(int ratio) {
		Point p;
		// An unknown ratio code leaves width and height at their previous values.
		switch (ratio) {
			
			case wRatio._auto: {
				
				width = (int) maxSizeW;
				height = (int) maxSizeH;
			}
			break;

			case wRatio._1_1: {
				width = height =  (int) Math.min(maxSizeW, maxSizeH);
			}
			break;
			case wRatio._9_16: {
				p = fitSize((int) maxSizeW, (int)maxSizeH, 9.0, 16.0);
				width = p.x;
				height = p.y ;
			}

			break;
			case wRatio._16_9: {
				p = fitSize((int) maxSizeW, (int)maxSizeH, 16.0, 9.0);
				width = p.x;
				height = p.y ;
			}
			
			break;

			case wRatio._3_4: {
				p = fitSize((int) maxSizeW, (int)maxSizeH, 3.0, 4.0);
				width = p.x;
				height = p.y ;

			}

			break;
			case wRatio._4_3: {
				p = fitSize((int) maxSizeW, (int)maxSizeH, 4.0, 3.0);
				width = p.x;
				height = p.y ;

			}

			break;
		}
		
	}
	
	public int getWidth(){
		return width;
	}
	public int getHeight(){
		return height;
	}
	
	
	public static Point fitSize(double w, double h, double itemw, double itemh) {
		Point p = new Point();
		double mm = Math.min(w / itemw, h / itemh);
		// Casting truncates toward zero, which matches floor for non-negative sizes.
		p.y = (int) (itemh*mm);
		p.x = (int) (itemw*mm);
		return p;
	}
	
	public static float scaleMin(double w, double h, double itemw, double itemh) {
		return (float) Math.min(w / itemw, h / itemh);


	}

	/**
	 * The larger scale makes the item cover the whole area and crop on one axis, where scaleMin
	 * fits it inside.
	 */
	public static float scaleMax(double w, double h, double itemw, double itemh) {
		return (float) Math.max(w / itemw, h / itemh);
	}
	
	
}
