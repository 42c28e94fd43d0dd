package com.evvomex.ucommonui;

public final class R {

    private R(){}



}
