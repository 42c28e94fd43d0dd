package com.evvomex.css;

public final class R { private R() { } }
