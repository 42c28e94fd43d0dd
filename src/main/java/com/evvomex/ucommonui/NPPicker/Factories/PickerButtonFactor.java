/*
 * Contract for picker button makers: setContext supplies the context and style, then build returns
 * a view and writes its size into the given params.
 */
package com.evvomex.ucommonui.NPPicker.Factories;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evvomex.ucommonui.NPPicker.ItemData;
import com.evvomex.ucommonui.NPPicker.ItemStyle;

public interface PickerButtonFactor {
    public void setContext(Context context, ItemStyle style);
    public View build(ItemData data, LinearLayout.LayoutParams params);
}
