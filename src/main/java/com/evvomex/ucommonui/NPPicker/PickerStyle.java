/*
 * Row styles for a picker; show() chooses the button factory from this.
 */
package com.evvomex.ucommonui.NPPicker;

public enum PickerStyle {
    _checkList,_radioList,_switchList,_customDrawable
}
