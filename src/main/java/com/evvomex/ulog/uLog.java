/*
 * A thin wrapper that sends error messages to Android's log.
 */
package com.evvomex.ulog;

import android.util.Log;

public class uLog {
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
