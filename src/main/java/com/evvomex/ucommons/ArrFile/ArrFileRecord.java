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

	protected ArrFileRecord(String x, String y) {
		col1 = x;
		col2 = y;
	}
}
