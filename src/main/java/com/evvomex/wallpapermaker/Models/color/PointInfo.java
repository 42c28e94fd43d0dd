/*
 * Mutable gradient stop holding a uid, a position and color data; compareTo orders points by
 * ascending pos.
 */
package com.evvomex.wallpapermaker.Models.color;

public class PointInfo implements Comparable<PointInfo> {
	
	public PointInfo(int uid_) {
		uid = uid_;
	}
	
	public PointInfo(int uid_, float pos_, int color_) {
		pos = pos_;
		color = color_;
		uid = uid_;
	}
	
	
	@Override
	public int compareTo(PointInfo other) {
		
		// NaN positions make both tests false, so they compare as equal.
		float f = other.pos - pos;
		
		//ascending order
		if (f > 0) {
			return -1;
		} else if (f < 0) {
			return 1;
		} else {
			return 0;
		}
		
		
	}
	
	public void log() {
	}
	
	public float pos;
	public int color;
	public int colorShade;
	public float absolutHue;
	public int uid;
}
