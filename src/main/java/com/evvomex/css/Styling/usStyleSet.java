/*
 * Holds up to four style codes for one node: coloring, sizing, typeface and background. The
 * setters chain by returning this. Each getter substitutes a default when its slot was never set:
 * 0 for coloring, _medium for sizing, _regular for typeface and _transparent for background.
 */
package com.evvomex.css.Styling;

public class usStyleSet {

	private final int idx_coloring =0;
	private final int idx_sizing =1;
	private final int idx_typeface =2;
	private final int idx_background =3;

	private int nodeId;

	/**
	 * Boxed slots, indexed by the idx_ constants; null means the code was never set.
	 */
	Integer[] set;

	public int getNodeId() {
		return nodeId;
	}

	/**
	 * All four slots start null, so a fresh set reports only the getter defaults.
	 */
	public usStyleSet () {
		set = new Integer[4];
	}

	public usStyleSet setStyleColoring(@usColoring int coloring) {
		set[idx_coloring] = coloring;
		return this;
	}

	public usStyleSet setStyleSizing(@usSizing int sizing) {
		set[idx_sizing] = sizing;
		return this;
	}

	public usStyleSet setTypeface(@usTypeface int tf) {
		set[idx_typeface] = tf;
		return this;

	}

	public usStyleSet setBackground(@usBackground int background) {
		set[idx_background] = background;
		return this;
	}

	public int getColoring() {
		return set[idx_coloring] == null ? 0 : set[idx_coloring];
	}

	public int getSizing() {
		return set[idx_sizing] == null ? usSizing._medium : set[idx_sizing];
	}

	public int getTypeface() {
		return set[idx_typeface] == null ? usTypeface._regular : set[idx_typeface];
	}

	public int getBackground() {
		return set[idx_background] == null ? usBackground._transparent : set[idx_background] ;
	}

	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}
}
