/*
 * Holds a picker's selected int values together with the Checkable row buttons of the current
 * dialog, and keeps the two in step when a row is tapped. backup and restore snapshot the value
 * set so a cancelled dialog can undo its changes. reset drops only the views.
 */
package com.evvomex.ucommonui.NPPicker;

import android.view.View;
import android.widget.Checkable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class ValueContainer {
    private boolean multiSelect;
    private OnValueChangeListener valueChangeListener;

    /**
     * Refilled on each show() through registerView and emptied by reset().
     */
    List<Checkable> viewList = new ArrayList<>();
    private final Set<Integer> backup = new HashSet<>();
    private final Set<Integer> values = new HashSet<>();


    public void reset(){
        ValueContainer.this.viewList.clear();
    }

    public void registerView(Checkable view){
        viewList.add(view);
        // The tag is the boxed item value, so a preset value checks its button during
        // registration. A button whose value is absent is left as it is.
        if(values.contains(((View)view).getTag())){
            view.setChecked(true);
        }
    }

    public void setMultiSelect(boolean multi){
        multiSelect=multi;
    }

    /**
     * In multi-select it flips the one button and mirrors the new state in values, without
     * notifying. In single-select it walks every registered view: it checks the tapped one if it
     * was unchecked, clears every other checked one, and fires the listener only on a change.
     * Example: with A checked, tapping B adds B, removes A and fires once; tapping B again changes
     * nothing.
     */
    public void toggle(Checkable selected){
        boolean onValuesChanged = false;
        if(multiSelect){
            //multi select, listener is not notified
            selected.toggle();
            Integer value = ((Integer)((View)selected).getTag());
            if(selected.isChecked()){
                values.add(value);
            }else{
                values.remove(value);
            }
        }else{
            //single select
            for(Checkable view:viewList){
                if(view==selected){
                    if(!selected.isChecked()){
                        view.setChecked(true);
                        Integer value = ((Integer)((View)view).getTag());
                        values.add(value);
                        onValuesChanged = true;
                    }
                }else{
                    if(view.isChecked()){
                        view.setChecked(false);
                        Integer value = ((Integer)((View)view).getTag());
                        values.remove(value);
                        onValuesChanged = true;
                    }
                }
            }
        }
        //notify values changed listener of value if value changed
        if(onValuesChanged && valueChangeListener!=null)valueChangeListener.onChange();
    }

    public void resetValues(){
        values.clear();
    }
    public void addValue(int val){
        values.add(val);
    }

    public void setListener(OnValueChangeListener onValueChangeListener) {
        this.valueChangeListener = onValueChangeListener;
    }

    public Set<Integer> readValues(){
        // Returns a copy, so callers cannot alter the selection through it.
        return new HashSet<>(values);
    }
    public  Integer readSingleValue(){
        if(values.isEmpty())return null;
        // The first element in HashSet order is returned, so with several values any one of them
        // may come back.
        return values.iterator().next();
    }

    public void backup(){
        backup.clear();
        backup.addAll(values);
    }
    public void restore(){
        values.clear();
        values.addAll(backup);
    }
}
