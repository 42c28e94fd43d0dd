/*
 * Base class for factories that produce a square icon button. build sizes the caller's params to a
 * minLineHeight square with an innerItemsPadding left margin, then hands view creation to the
 * subclass's build(Context, ItemData). setContext must be called first.
 */
package com.evvomex.ucommonui.NPPicker.Factories;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evvomex.ucommonui.NPPicker.ItemData;
import com.evvomex.ucommonui.NPPicker.ItemStyle;

public abstract class CheckableIconFactory implements PickerButtonFactor {

    private ItemStyle style;
    private Context context;

    @Override
    public void setContext(Context context, ItemStyle style) {
        this.style = style;
        this.context = context;
    }

    @Override
    public View build(ItemData data, LinearLayout.LayoutParams params) {
        params.width = style.minLineHeight;
        params.height = style.minLineHeight;
        params.setMargins(style.innerItemsPadding, 0, 0, 0);
        return build(this.context, data);
    }

    public abstract View build(Context context, ItemData data);
}
