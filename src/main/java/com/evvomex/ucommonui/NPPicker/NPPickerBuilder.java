/*
 * Fills one NPPBConfig through chained setters and addLine overloads, then get() wraps that config
 * in an NPPicker. The style given to the constructor also sets the default selection mode, which
 * setMultiSelect can override.
 */
package com.evvomex.ucommonui.NPPicker;

import com.evvomex.ucommons.uIntStr;
import com.evvomex.ucommonui.NPPicker.Factories.CheckableIconFactory;
import com.evvomex.ucommonui.uActionButtonType;
import com.evvomex.ucommonui.uDialogActions;

import java.util.List;

public class NPPickerBuilder {


    private final NPPBConfig config;
    protected NPPickerBuilder(PickerStyle ps){
        config = new NPPBConfig(ps);
        // Check and switch lists default to multi-select and radio lists to single-select.
        // _customDrawable keeps the field's default of false.
        if(ps==PickerStyle._checkList) config.multiSelect=true;
        if(ps==PickerStyle._switchList) config.multiSelect=true;
        if(ps==PickerStyle._radioList) config.multiSelect=false;
    }

    public NPPickerBuilder setFactory(CheckableIconFactory factory){
        config.factory = factory;
        // Also switches the style, so show() uses this factory. The selection mode is left as it
        // was.
        config.style = PickerStyle._customDrawable;
        return this;
    }

    public NPPickerBuilder setMultiSelect(boolean multiSelect){
        config.multiSelect = multiSelect;
        return this;
    }
    public NPPickerBuilder setSelectOnClickItem(boolean selectOnClickItem){
        config.selectOnClickItem = selectOnClickItem;
        return this;
    }
    public NPPickerBuilder setTitle(CharSequence title){
        config.title = title;
        return this;
    }

    public NPPickerBuilder setLeftAction(uDialogActions left_tag, uActionButtonType type, String text){
         config.left_text = text;
         config.left_tag = left_tag;
         config.left_type = type;
         return this;
    }

    public NPPickerBuilder setRightAction(uDialogActions right_tag, uActionButtonType type, String text){
        config.right_text = text;
        config.right_tag = right_tag;
        config.right_type = type;
        return this;
    }

    public NPPickerBuilder setCloseListener(uPickerListener listener){
        config.listener=listener;
        return this;
    }


    /**
     * The picker keeps this builder's config object, so a later call on this builder still changes
     * it, and several get() calls share one config.
     */
    public NPPicker get(){
        return new NPPicker(config);
    }

    public NPPickerBuilder addLine(int value, CharSequence text){
        config.items.add(new ItemData(value, text, null));
        return this;
    }


    public NPPickerBuilder addLine(int value,CharSequence text,Object extra){
        config.items.add(new ItemData(value, text, extra));
        return this;
    }



    /**
     * The array index becomes the value: {"Red", "Blue"} gives values 0 and 1.
     */
    public NPPickerBuilder addLine(String[] simpleArray){
        for(int i=0;i<simpleArray.length;i++) {
            config.items.add(new ItemData(i, simpleArray[i], null));
        }
        return this;
    }

    /**
     * The value and text come from each entry's getInteger and getString.
     */
    public NPPickerBuilder addLine(uIntStr[] simpleArray){
        for(int i=0;i<simpleArray.length;i++) {
            config.items.add(new ItemData(simpleArray[i].getInteger(), simpleArray[i].getString(), null));
        }
        return this;
    }
    public NPPickerBuilder addLine(List<uIntStr> simpleList){
        for(int i=0;i<simpleList.size();i++) {
            config.items.add(new ItemData(simpleList.get(i).getInteger(), simpleList.get(i).getString(), null));
        }
        return this;
    }

    /**
     * Does the same as the CharSequence overload; a String argument selects this one.
     */
    public NPPickerBuilder addLine(int value, String text, Object extra){
        config.items.add(new ItemData(value, text, extra));
        return this;
    }
}
