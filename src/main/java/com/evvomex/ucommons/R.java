package com.evvomex.ucommons;

public final class R {
	private R() {
	}
}
