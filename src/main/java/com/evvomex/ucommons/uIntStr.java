/*
 * Holds an int, an optional string and an empty flag as one value. build sets only the int and
 * leaves the string null. buildEmpty gives 0 with the flag set, so callers test isEmpty instead of
 * relying on 0.
 */
package com.evvomex.ucommons;

public class uIntStr {
    int i;
    String s;
    boolean empty;

    public static uIntStr build(int id) {
        return new uIntStr(id,null,false);
    }

    public static uIntStr buildEmpty() {
        return new uIntStr(0,null,true);
    }

    public boolean isEmpty() {
        return empty;
    }

    public uIntStr(int i, String s, boolean empty) {
        this.i = i;
        this.s = s;
        this.empty = empty;
    }
    public uIntStr(int i, String s) {
        this(i,s,false);
    }

    public int getInteger() {
        return i;
    }

    public String getString() {
        return s;
    }


    @Override
    public String toString() {
        return "uIntStr{" +
                "i=" + i +
                ", s='" + s + '\'' +
                '}';
    }
}
