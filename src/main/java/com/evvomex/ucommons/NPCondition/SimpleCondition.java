/*
 * Runs a task at most once per given number of days, keeping the last run time in a preference
 * store named by the tag.
 */
package com.evvomex.ucommons.NPCondition;

import android.content.Context;

import com.evvomex.ucommons.NPPref.NPPref;

public class SimpleCondition {

    public static SimpleCondition build(Context context, String tag){
        return new SimpleCondition(context, tag);
    }

    private final String key_n_day = "nd";
    private final NPPref pref;

    protected SimpleCondition(Context context, String tag){
        this.pref = NPPref.build(context, tag);
    }

    /**
     * A stored -1 means never run, so the first call runs at once; 24L makes the product long, so
     * 3 days is 259,200,000 ms.
     */
    public void everyNDays(int nDays, Runnable todo){
        long last = this.pref.getLong(key_n_day, -1);
        if(last == -1){
            todo.run();
            this.pref.set(key_n_day, System.currentTimeMillis());
        }
        else{
            long now = System.currentTimeMillis();
            if(now - last >= nDays*24L*60*60*1000){
                todo.run();
                this.pref.set(key_n_day, now);
            }
        }
    }
}
