/*
 * Builds a radio button for a picker row, tinted with the style's unchecked and checked colors
 * through StylerCompoundButton. Its height comes from minLineHeight and its width from the button
 * drawable on API 23 and up. setContext must run before build.
 */
package com.evvomex.ucommonui.NPPicker.Factories;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.evvomex.ucommonui.NPPicker.ItemData;
import com.evvomex.ucommonui.NPPicker.ItemStyle;
import com.evvomex.ucommonui.ReflectUtils.StylerCompoundButton;

public class RadioFactor implements PickerButtonFactor {
    private ItemStyle style;
    private Context context;

    @Override
    public View build(ItemData data, LinearLayout.LayoutParams params) {
        AppCompatRadioButton button = new AppCompatRadioButton(context);
        int checkBtnHeight = style.minLineHeight;
        // Stays WRAP_CONTENT below API 23, where getButtonDrawable is unavailable; from API 23 it
        // becomes the drawable's intrinsic width.
        int checkButtonWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Rect rect = new Rect();
            button.getButtonDrawable().getPadding(rect);
            checkButtonWidth = button.getButtonDrawable().getIntrinsicWidth();
        }
        params.width = checkButtonWidth;
        params.height = checkBtnHeight;
        // Only a left margin is set; the caller's params object is changed in place.
        params.setMargins(style.innerItemsPadding, 0, 0, 0);

        StylerCompoundButton.apply(button, style.checkButtonTintUnChecked, style.checkButtonTintChecked);
        return button;
    }

    @Override
    public void setContext(Context context, ItemStyle style) {
        this.style = style;
        this.context = context;
    }
}
