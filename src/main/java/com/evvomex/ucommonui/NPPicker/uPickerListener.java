package com.evvomex.ucommonui.NPPicker;

public class uPickerListener {
    public void OnValuesChangeConfirmed(NPPicker instance){

    }
}
