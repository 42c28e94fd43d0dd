/*
 * Holds one picker entry: the int value that is stored when the entry is selected, its label text
 * and an optional extra object. toString prints all three.
 */
package com.evvomex.ucommonui.NPPicker;

public class ItemData {
    public int value;
    public CharSequence text;
    public Object extra;

    public ItemData(int value, CharSequence text, Object extra) {
        this.value = value;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "ItemData{" +
                "value=" + value +
                ", text='" + text + '\'' +
                ", extra=" + extra +
                '}';
    }
}
