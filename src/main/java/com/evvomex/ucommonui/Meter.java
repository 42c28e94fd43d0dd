/*
 * Simple stopwatch that logs, at error level under a tag, the milliseconds since creation or the
 * last restart. Each measure call restarts the timer, so every logged value covers one step.
 */
package com.evvomex.ucommonui;

import android.util.Log;

public class Meter {
    private final String tag;
    private long ms;

    static public Meter build( String tag ){ return new Meter( tag );}

    private Meter( String tag ){
        this.tag = tag;
        ms = System.currentTimeMillis();
    }

    public void restart(){ ms = System.currentTimeMillis(); }

    public void measure( int index ){
        Log.e(tag,"Measure "+" [ " +  tag + " : " + index + " ] = " + ( System.currentTimeMillis() - ms ) );
        restart();
    }

}
