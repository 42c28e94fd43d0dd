/*
 * An immutable pair of decoded column strings; col2 is null for records from one-column layouts.
 */
package com.evvomex.ucommons.ArrFile;

@SuppressWarnings("WeakerAccess")
public class ArrFileRecord {

	private final String col1;
	private final String col2;

	public String getCol1() {
		return col1;
	}

	public String getCol2() {
		return col2;
	}

	protected ArrFileRecord(String col1, String col2) {
		this.col1 = col1;
		this.col2 = col2;
	}
}
