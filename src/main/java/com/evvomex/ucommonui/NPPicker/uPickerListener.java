/*
 * Confirm callback with an empty default body; subclasses override onValuesChangeConfirmed.
 */
package com.evvomex.ucommonui.NPPicker;

public class uPickerListener {
    public void onValuesChangeConfirmed(NPPicker instance){

    }
}
