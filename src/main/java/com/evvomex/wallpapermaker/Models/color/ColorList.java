/*
 * Keeps gradient stop points in a list ordered by position and copies their colors and positions
 * into parallel arrays for drawing. Callers select a point by index or uid, then edit it through
 * setCurPos or setCurColor, and moving a point re-sorts the list. Every change except addSilent
 * and clear notifies the listener.
 */
package com.evvomex.wallpapermaker.Models.color;

import java.util.Collections;
import java.util.LinkedList;

/**
 Contains Colors and Positions
 Allows easy add of Colors, update and remove
 Returns sorted color and positions list
 */

public class ColorList {
	
	
	private ColorListListener listener;
	
	public void setListener(ColorListListener listener) {
		this.listener = listener;
	}
	
	
	private int length = 0;
	private PointInfo selected = null;
	/**
	 * These arrays are index-aligned with list. They are reallocated only when the list size
	 * changes and stay zero-filled until sortList or the getters copy values in.
	 */
	private int[] colors;
	private float[] positions;
	private LinkedList<PointInfo> list = new LinkedList<>();
	
	
	public int getLength() {
		return length;
	}
	
	public void catchPointByIndex(int index) {
		selected = list.get(index);
	}
	
	public void setCurPos(float f) {
		if (selected != null) {
			selected.pos = f;
			// A moved point can break the order, so the list is re-sorted before the listener
			// reads it.
			sortList();
			if (listener != null)
				listener.onChange();
		}
	}
	
	public void setCurColor(int color, int colorShade, float absolutHue) {
		if (selected != null) {
			selected.color = color;
			selected.colorShade = colorShade;
			selected.absolutHue = absolutHue;
			if (listener != null)
				listener.onChange();
		}
	}
	
	
	private void listSizeChanged() {
		if (list.size() != length) {
			colors = new int[list.size()];
			positions = new float[list.size()];
		}
		length = list.size();
	}
	
	private void sortList() {
		
		if (isSortRequired()) {
			Collections.sort(list);
			
			for (int i = 0; i < list.size(); i++) {
				PointInfo item = list.get(i);
				positions[i] = item.pos;
				colors[i] = item.color;
			}
		}
	}
	
	private boolean isSortRequired() {
		// The scan starts from 0, so a negative first position also counts as unsorted; positions
		// 0.2 then 0.1 return true at the second item.
		float pos = 0f;
		for (int i = 0; i < list.size(); i++) {
			PointInfo item = list.get(i);
			if (item.pos < pos) {
				return true;
			} else {
				pos = item.pos;
			}
			
		}
		return false;
	}
	
	public void logList() {
		String log = "";
		
		for (int i = 0; i < list.size(); i++) {
			PointInfo item = list.get(i);
			log += " [" + item.uid + "]:" + item.pos + "    ";
			
		}
	}
	
	/**
	 * Refills from the list on every call, because sortList skips the copy when the order is
	 * already right; the same array instance is reused.
	 */
	public int[] colors() {
		for (int i = 0; i < list.size(); i++) {
			PointInfo item = list.get(i);
			colors[i] = item.color;
		}
		return colors;
	}
	
	public PointInfo getPointAt(int position) {
		return list.get(position);
	}
	
	public float[] positions() {
		for (int i = 0; i < list.size(); i++) {
			PointInfo item = list.get(i);
			positions[i] = item.pos;
		}
		return positions;
	}
	
	public void catchPointByUID(int uid) {
		
		for (int i = 0; i < list.size(); i++) {
			if (uid == list.get(i).uid) {
				selected = list.get(i);
				break;
			}
		}
	}
	
	public boolean contains(int uid) {
		for (int i = 0; i < list.size(); i++) {
			if (uid == list.get(i).uid) {
				return true;
			}
		}
		return false;
	}
	
	public void add(PointInfo point) {
		
		list.add(point);
		listSizeChanged();
		sortList();
		if (listener != null)
			listener.onChange();
	}
	
	public void addSilent(PointInfo point) {
		list.add(point);
		listSizeChanged();
		sortList();
	}
	
	/**
	 * With fewer than three points nothing is removed and the first point is returned. Otherwise
	 * the method returns the point before the removed one, the removed point itself if it was
	 * first, or the last point when no uid matches.
	 */
	public PointInfo del(int uid) {
		PointInfo fallColor = list.get(0);
		if (list.size() < 3) {
			return fallColor;
		}
		for (int i = 0; i < list.size(); i++) {
			if (uid == list.get(i).uid) {
				list.remove(i);
				listSizeChanged();
				sortList();
				break;
			}
			fallColor = list.get(i);
		}
		if (listener != null)
			listener.onChange();

		return fallColor;
	}
	
	
	public void clear() {
		list.clear();
		colors = new int[0];
		positions = new float[0];
		length = 0;
		selected = null;
	}
	
	public ColorList() {
		listSizeChanged();
	}
	
}
