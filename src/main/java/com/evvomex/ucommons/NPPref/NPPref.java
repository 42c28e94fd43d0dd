/*
 * Stores and reads small typed values in one private SharedPreferences file named by the caller.
 * Reads never throw: any exception, such as a value stored under the same key with another type,
 * yields the supplied default. Each setter writes one key through its own editor with apply(), so
 * the write is queued and the instance is returned for chaining.
 */
package com.evvomex.ucommons.NPPref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 持久数据保存
 */

public class NPPref {
    private final SharedPreferences pref;

    /**
     * 构建一个新的NPPref
     * @param context
     * @param cfg SharedPreferences
     * @return NPPref
     */
    public static NPPref build(Context context, String cfg) {
        return new NPPref(context, cfg);
    }

    protected NPPref(Context context, String cfg) {
        // MODE_PRIVATE limits the file to this app; two instances built with the same cfg name
        // read and write the same stored data.
        pref = context.getSharedPreferences(cfg, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean def) {
        try {
            return pref.getBoolean(key, def);
        } catch (Exception e) {
            // ignore
        }
        // Reached only when the read threw; e.g. getInt on a key saved through set(key, "5")
        // returns def instead of crashing.
        return def;
    }

    public int getInt(String key, int def) {
        try {
            return pref.getInt(key, def);
        } catch (Exception e) {
            // ignore
        }
        return def;
    }

    public long getLong(String key, long def) {
        try {
            return pref.getLong(key, def);
        } catch (Exception e) {
            // ignore
        }
        return def;
    }

    public String getString(String key, String def) {
        try {
            return pref.getString(key, def);
        } catch (Exception e) {
            // ignore
        }
        return def;
    }

    public NPPref set(String key, boolean value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        // apply() returns before the disk write finishes, but later reads through pref already see
        // the new value.
        editor.apply();
        return this;
    }

    public NPPref set(String key, int value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
        return this;
    }

    public NPPref set(String key, long value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.apply();
        return this;
    }

    public NPPref set(String key, String value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
        return this;
    }
}
