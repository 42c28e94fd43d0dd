/*
 * Builds one horizontal picker row: a text label plus a button made by the factory. A tap anywhere
 * on the row toggles that button through the shared ValueContainer, which also registers the
 * button so a preset value shows as checked.
 */
package com.evvomex.ucommonui.NPPicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.NPPicker.Factories.PickerButtonFactor;

class CheckLine extends LinearLayout {

    /**
     * The factory-made button, whose tag holds the item's value.
     */
    private final View button;

    public CheckLine(Context context, ItemStyle style, ItemData item, ValueContainer valueContainer, PickerButtonFactor factory) {
        super(context);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        TextView text = NPText.build(this.getContext())
                .setTextColor(style.textColor)
                .setTypeface(style.textFont)
                .setIncludeFontPadding(false)
                .setTextSize(15)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setLineSpacing(7f,1.f)
                .setPaddingL(12,true)
                .setText(item.text).view();
        text.setMinHeight(style.minLineHeight);

        // Zero width with weight 1 lets the label take all the width the button leaves over.
        LayoutParams lp = new LayoutParams(0,LayoutParams.WRAP_CONTENT);
        lp.weight=1;
        addView(text,lp);
        lp = new LayoutParams(0,LayoutParams.MATCH_PARENT);
        // lp is handed to the factory before addView, so any change the factory makes to it is the
        // one that takes effect.
        button = factory.build(item,lp);
        addView(button,lp);
        button.setTag(item.value);
        // The button is not clickable, so taps reach the row's listener. A button that is not
        // Checkable gets no row listener and is never registered.
        button.setClickable(false);
        if(button instanceof Checkable){
            this.setOnClickListener(v-> valueContainer.toggle(((Checkable)button)));
            valueContainer.registerView(((Checkable)button));
        }
    }
}
