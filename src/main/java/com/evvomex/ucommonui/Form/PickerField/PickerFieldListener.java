package com.evvomex.ucommonui.Form.PickerField;

import com.evvomex.ucommons.NPSpan.NPSpan;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.NPPicker.NPPicker;

/**
 * A callback base class whose methods are empty, so callers override only the hooks they need.
 * uPickerField calls onToggleCompoundButton after a switch tap, and calls the update methods after
 * the picker confirms new values.
 */
public class PickerFieldListener {
    public void onToggleCompoundButton(boolean isOn) {
    }
    public void updateTitle(NPPicker picker, NPSpan prefixSpan) {
    }
    public void updateSecondTitle(NPPicker picker, NPSpan secondTitleSpan) {
    }
    public void updateHint(NPPicker picker, NPText hint) {
    }
}
