/*
 * Builds the selection control for a picker row. It makes a checkbox, or a SwitchCompat when
 * constructed with isSwitch true, and gives it the style's minimum line height, a left gap and
 * checked and unchecked tint colors. setContext must run before build, because build reads the
 * stored context and style.
 */
package com.evvomex.ucommonui.NPPicker.Factories;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.evvomex.ucommonui.NPPicker.ItemData;
import com.evvomex.ucommonui.NPPicker.ItemStyle;

public class CheckBoxFactor implements PickerButtonFactor {
    /**
     * Fixed at construction and used by every view this instance builds.
     */
    private final boolean isSwitch;
    private ItemStyle style;
    private Context context;

    public CheckBoxFactor(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }

    @Override
    public View build(ItemData data, LinearLayout.LayoutParams params) {
        CompoundButton button;
        if (isSwitch) {
            button = new SwitchCompat(context);
        } else {
            button = new AppCompatCheckBox(context);
        }
        // Width stays WRAP_CONTENT for switches and for checkboxes below API 23, where
        // CompoundButton.getButtonDrawable does not exist; from API 23 a checkbox takes its
        // drawable's intrinsic width.
        int checkButtonWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        int checkBtnHeight = style.minLineHeight;
// 如果是SwitchCompat则他的风格直接由容器决定, 不用设置其他的.
        if (!isSwitch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Rect rect = new Rect();
            button.getButtonDrawable().getPadding(rect);
            checkButtonWidth = button.getButtonDrawable().getIntrinsicWidth() ;
        }
        // Minimum sizes, padding and drawable padding are zeroed so that the params set below
        // decide the size instead of theme defaults.
        button.setMinWidth(0);
        button.setMinHeight(0);
        params.width = checkButtonWidth;
        params.height = checkBtnHeight;
        // Only a left margin is set, spacing the button from the item before it; the caller's
        // params object is changed in place.
        params.setMargins(style.innerItemsPadding, 0, 0, 0);
        button.setPadding(0,0,0,0);
        button.setCompoundDrawablePadding(0);
        button.setGravity(Gravity.CENTER);

        // The first entry matches the unchecked state through the negated state_checked and the
        // second matches checked; order matters because the first matching entry wins.
        CompoundButtonCompat.setButtonTintList(button,
                new ColorStateList(new int[][]{
                        new int[]{-android.R.attr.state_checked}
                        , new int[]{android.R.attr.state_checked}
                },
                        new int[]{style.checkButtonTintUnChecked, style.checkButtonTintChecked}
                ));

        return button;
    }

    @Override
    public void setContext(Context context, ItemStyle style) {
        this.style = style;
        this.context = context;
    }
}
