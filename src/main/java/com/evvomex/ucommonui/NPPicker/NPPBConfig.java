/*
 * Carries the picker settings that NPPickerBuilder fills and NPPicker reads: the items, title, two
 * optional actions, selection mode, style and custom factory. The fields are not public, so the
 * builder and picker in this package set them directly.
 */
package com.evvomex.ucommonui.NPPicker;

import com.evvomex.ucommonui.NPPicker.Factories.CheckableIconFactory;
import com.evvomex.ucommonui.uActionButtonType;
import com.evvomex.ucommonui.uDialogActions;

import java.util.ArrayList;
import java.util.List;

public class NPPBConfig {
    protected List<ItemData> items = new ArrayList<>();
    /**
     * Returns the live list, not a copy, so changes made through it alter the rows that the next
     * show() builds.
     */
    public List<ItemData> getAllItems(){
        return items;
    }
    protected CharSequence title;
    protected uPickerListener listener;
    /**
     * An action button appears only when its text is non-null; the tag and type belong with that
     * text.
     */
    protected String left_text;
    protected uDialogActions left_tag;
    protected uActionButtonType left_type;
    protected String right_text;
    protected uDialogActions right_tag;
    protected uActionButtonType right_type;
    protected boolean selectOnClickItem;
    protected boolean multiSelect;
    protected PickerStyle style;
    protected CheckableIconFactory factory;
    NPPBConfig(PickerStyle pickerStyle){
        style = pickerStyle;
    }

    public void setListener(uPickerListener listener){
        this.listener = listener;
    }
}
