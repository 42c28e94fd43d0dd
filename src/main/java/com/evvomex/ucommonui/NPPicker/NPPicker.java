/*
 * Shows a dialog of selectable rows and keeps the chosen int values in a ValueContainer that
 * outlives each dialog. show() snapshots the current values, then builds an NPDialog with one
 * CheckLine per item, using a button factory picked by style. It wires dismiss handling: OK
 * notifies the listener and Cancel restores the snapshot. write, append and the read methods work
 * on the same container, so values can be preset before show() and read back after confirmation.
 */
package com.evvomex.ucommonui.NPPicker;

import android.content.Context;
import android.content.DialogInterface;

import com.evvomex.css.CSS;
import com.evvomex.ucommonui.NPDialog.NPDialog;
import com.evvomex.ucommonui.NPDialog.NPDialogBuilder;
import com.evvomex.ucommonui.NPDialog.OnDismissListenerWithResult;
import com.evvomex.ucommonui.NPPicker.Factories.CheckBoxFactor;
import com.evvomex.ucommonui.NPPicker.Factories.PickerButtonFactor;
import com.evvomex.ucommonui.NPPicker.Factories.RadioFactor;
import com.evvomex.ucommonui.uDialogActions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NPPicker {


    //config
    private final NPPBConfig config;

    //user data container
    private final ValueContainer valueContainer;

    public NPPBConfig getConfig(){
        return config;
    }

    //builder
    public static NPPickerBuilder builder(PickerStyle ps){return  new NPPickerBuilder(ps);}
    protected NPPicker(NPPBConfig config){
        this.config = config;
        valueContainer = new ValueContainer();
        // The mode is fixed here. Later setMultiSelect calls on the builder change the shared
        // config but not this container.
        valueContainer.setMultiSelect(config.multiSelect);
    }

    /**
     * 显示Picker
     */
    public void show(Context context, CSS css){
        //reset record
        valueContainer.reset();
        // The snapshot lets a Cancel dismissal put the values back to what they were when the
        // dialog opened.
        valueContainer.backup();

        //shadow container
        NPDialogBuilder dialogBuilder = NPDialog.builder(context,css);

        //assembly
        if(config.title!=null)dialogBuilder.setTitle(config.title);
        if(config.left_text!=null)dialogBuilder.setLeftAction(config.left_tag,config.left_type,config.left_text);
        if(config.right_text!=null)dialogBuilder.setRightAction(config.right_tag,config.right_type,config.right_text);
        //prepare config
        ItemStyle itemStyle = new ItemStyle(css);
        PickerButtonFactor factory ;
        // _customDrawable uses the factory given to setFactory. The radio, check and switch styles
        // create a new factory on each show().
        switch(config.style){
            case _radioList:
                factory = new RadioFactor();
                factory.setContext(context,itemStyle);
                break;
            case _checkList:
                factory = new CheckBoxFactor(false);
                factory.setContext(context,itemStyle);
                break;
            case _switchList:
                factory = new CheckBoxFactor(true);
                factory.setContext(context,itemStyle);
                break;
            case _customDrawable:
                factory = config.factory;
                factory.setContext(context,itemStyle);
                break;
            default:
                factory =  new CheckBoxFactor(false);
                factory.setContext(context,itemStyle);
                break;
        }
        //create scroll items
        for(ItemData item:config.items){
            // Each row registers its button with the container, which checks the button at once if
            // its value is already selected.
            CheckLine line = new CheckLine(context,itemStyle,item,valueContainer,factory);
            dialogBuilder.addLine(line);
        }
        //target dialog
        NPDialog dialog = dialogBuilder.get();

        //dismiss clears the registered views
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Drops this dialog's view references while keeping the selected values.
                valueContainer.reset();
            }
        });

        dialog.setOnDismissListenerWithResult(new OnDismissListenerWithResult() {
            @Override
            public void onDismiss(uDialogActions action) {
                // Any other action leaves the values as the row taps changed them.
                switch(action){
                    case _OK:if(config.listener!=null)config.listener.onValuesChangeConfirmed(NPPicker.this);break;
                    case _Cancel:valueContainer.restore();break;
                }
            }
        });

        //if click item, dismiss
        if(config.selectOnClickItem){
            // The container fires onChange only in single-select mode and only when the selection
            // actually changes, so with multi-select this dismiss-on-click never triggers.
            valueContainer.setListener(new OnValueChangeListener() {
                @Override
                public void onChange() {
                    dialog.dismiss();
                    if(config.listener!=null)config.listener.onValuesChangeConfirmed(NPPicker.this);
                }
            });
        }else{
            valueContainer.setListener(null);
        }
        dialog.show();
    }


    public NPPicker write(int... values){
        // Replaces the selection instead of merging with it. Ints that match no item are still
        // stored; for example, write(2, 5) leaves exactly {2, 5}.
        valueContainer.resetValues();
        for(int i:values) {
            valueContainer.addValue(i);
        }
        return this;
    }
    /**
     * Adds to the selection without clearing it; repeated values collapse because the values are
     * held in a set.
     */
    public void append(int... values){
        for(int i:values) {
            valueContainer.addValue(i);
        }
    }

    public List<Integer> readAsList(){
        return new ArrayList<Integer>(valueContainer.readValues());
    }

    /**
     * The element order follows the set's iteration, not the order of the items.
     */
    public int[] readAsArray(){
        int[] array = new int[valueContainer.readValues().size()];
        Iterator<Integer> iterator = valueContainer.readValues().iterator();
        int i=0;
        while(iterator.hasNext()){
            array[i++]=iterator.next();
        }
        return array;
    }

    /**
     * Returns null when nothing is selected. When several values are held, which one comes back is
     * not defined.
     */
    public Integer readSingleValue(){
        return valueContainer.readSingleValue();
    }

    /**
     * 根据value获取Item数据
     */
    public ItemData getItemByValue(Integer value){
        if(value==null)return null;
        for(ItemData data:config.items){
            // == compares ints here, since value was unboxed after the null check. The first
            // matching item wins when values repeat.
            if(data.value==value)return data;
        }
        return null;
    }

    /**
     * 手动触发onValuesChangeConfirmed事件
     */
    public void notifyValuesChanged(){
        // Lets callers fire the confirm callback after they change values in code.
        if(config.listener!=null)config.listener.onValuesChangeConfirmed(this);
    }
}
