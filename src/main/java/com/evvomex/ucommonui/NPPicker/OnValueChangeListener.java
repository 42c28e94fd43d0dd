/*
 * Callback fired when a single-select choice actually changes.
 */
package com.evvomex.ucommonui.NPPicker;

public interface OnValueChangeListener {
    void onChange();
}
