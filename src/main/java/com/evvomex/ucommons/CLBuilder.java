/*
 * Collects (state, color) pairs in call order and turns them into an Android ColorStateList. Each
 * setter appends one Point whose x holds a state attribute, negated to mean the state must be
 * absent, or -1 for no condition at all. get() turns each pair into a one-entry or empty state
 * set. ColorStateList takes the first entry that matches, so call order sets priority and setNull
 * belongs last.
 */
package com.evvomex.ucommons;

import android.content.res.ColorStateList;
import android.graphics.Point;

import java.util.ArrayList;

public class CLBuilder {

	//point.x stateResId
	//point.y color
	ArrayList<Point> list = new ArrayList<>();

	public static CLBuilder builder() {
		return new CLBuilder();
	}

	private CLBuilder() {

	}

	public CLBuilder setActive(boolean flag, int color) {
		list.add(new Point(flag ? android.R.attr.state_active : -android.R.attr.state_active, color));
		return this;
	}

	/**
	 * Adds two separate entries, active then enabled, with the same color. They are not merged
	 * into one state set, so either state alone matches.
	 */
	public CLBuilder setActiveAndEnabled(boolean flag, int color) {
		list.add(new Point(flag ? android.R.attr.state_active : -android.R.attr.state_active, color));
		list.add(new Point(flag ? android.R.attr.state_enabled : -android.R.attr.state_enabled, color));
		return this;
	}

	public CLBuilder setEnabled(boolean flag, int color) {
		list.add(new Point(flag ? android.R.attr.state_enabled : -android.R.attr.state_enabled, color));
		return this;
	}

	public CLBuilder setFocused(boolean flag, int color) {
		list.add(new Point(flag ? android.R.attr.state_focused : -android.R.attr.state_focused, color));
		return this;
	}

	/**
	 * The -1 marker is turned into an empty state set by get(), which matches any state, so it
	 * acts as a fallback.
	 */
	public CLBuilder setNull(int color) {
		list.add(new Point(-1, color));
		return this;
	}

	public CLBuilder setSelected(boolean flag, int color) {
		list.add(new Point(flag ? android.R.attr.state_selected : -android.R.attr.state_selected, color));
		return this;
	}

	public CLBuilder setChecked(int color) {
		list.add(new Point(android.R.attr.state_checked, color));
		return this;
	}

	public CLBuilder setUnChecked(int color) {
		list.add(new Point(-android.R.attr.state_checked, color));
		return this;
	}

	public CLBuilder setPressed(boolean flag, int color) {
		list.add(new Point(flag ? android.R.attr.state_pressed : -android.R.attr.state_pressed, color));
		return this;
	}

	public ColorStateList get() {
		int[][] states = new int[list.size()][];
		int[] colors = new int[list.size()];
		int i = 0;
		for (Point it : list) {
			// An empty array matches every state. Any other entry is a single positive or negated
			// attribute.
			if (it.x == - 1) {
				states[i] = new int[] {};
			} else {
				states[i] = new int[] {it.x};
			}
			colors[i] = it.y;
			i++;
		}
		return new ColorStateList(states, colors);
	}

}
