/*
 * A fixed-height, non-focusable form row that, when tapped, either shows an NPPicker or toggles a
 * SwitchCompat. Which one depends on whether the builder set button. uPickerFieldBuilder fills the
 * protected fields (span, titleLayout, optional hint and second title, picker or button), then
 * calls setupClickListener and applyColors. Once attached, the view searches up to ten ancestors
 * for an enclosing uForm. On a tap, if that form holds focus, the keyboard is hidden and the
 * form's focus is cleared, so a text field loses focus before the picker or toggle acts. Colours
 * come from the main CSS node, and any part left unset is skipped.
 */
package com.evvomex.ucommonui.Form.PickerField;

import android.content.Context;
import android.view.ViewParent;
import android.widget.CompoundButton;

import com.evvomex.css.CSS;
import com.evvomex.css.CSSStyleable;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.NodeId;
import com.evvomex.ucommons.NPSpan.NPSpan;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.Dumb.TitleH.TitleLayout;
import com.evvomex.ucommonui.Form.FixedInput.uFixedInput;
import com.evvomex.ucommonui.Form.uForm;
import com.evvomex.ucommonui.NPPicker.NPPicker;
import com.evvomex.ucommonui.ReflectUtils.StylerCompoundButton;

/**
 * compound button and picker combination
 */
public class uPickerField extends uFixedInput implements CSSStyleable {
    protected NPText hint;

    protected TitleLayout titleLayout;
    protected NPSpan span;

    protected NPPicker picker;
    protected CompoundButton button;
    private uForm root;

    protected NPText secondTitle;
    protected NPSpan secondTitleSpan;

    protected CharSequence textPrefix;

    protected uPickerField(Context context, CSS css) {
        // Passing false makes the row non-focusable, so tapping it does not take focus from other
        // fields.
        super(context, css, false);
    }

    // This only useful for SwitchCompat.
    public CompoundButton getCompoundButton() {
        return button;
    }

    public static uPickerFieldBuilder builder(Context context, CSS css) {
        return new uPickerFieldBuilder(context, css);
    }

    /**
     * The listener is used only in the switch branch. The picker branch ignores it, and the
     * builder passes null there. In the switch branch it must be non-null, or the tap fails when
     * onToggleCompoundButton is called.
     */
    protected void setupClickListener(PickerFieldListener toggleTrackerListener) {
        // With no button, picker must already be set, since the click handler calls picker.show.
        if (button == null) {
            setOnClickListener(view -> {
                picker.show(getContext(), getCss());
                // Clear the focus from the form's children
                if (root != null && root.hasFocus()) {
                    closeSoftKeyboard(this);

                    root.clearFocus();
                }
            });
        } else {
            // Disable clickable, let the clickListener handle it.
            button.setClickable(false);

            setOnClickListener(v -> {
                // Toggles first, so the listener receives the new checked state.
                button.toggle();

                toggleTrackerListener.onToggleCompoundButton(button.isChecked());

                // Clear the focus from the form's children
                if (root != null && root.hasFocus()) {
                    closeSoftKeyboard(this);

                    root.clearFocus();
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Look up the enclosing uForm once the view is attached to the window
        ViewParent parent = this;
        // Limit the search depth
        for (int i = 0; i < 10; i++) {
            // Walks at most ten levels up. For example, a uForm three levels above is found at i =
            // 2, while one further out is not found and root keeps its earlier value.
            parent = parent.getParent();
            if (parent == null) break;
            if (parent instanceof uForm) {
                root = (uForm) parent;
                break;
            }
        }
    }


    @Override
    public void applyColors() {
        final NodeCompact field = getCss().node(NodeId._main);
        // The span and title use colour 0 and the hint uses colour 1 by default. A switch row
        // changes the span colour to 11 and styles the switch with the hint colour and that span
        // colour.
        int spanColor = field.getColor(0);
        int hintColor = field.getColor(1);
        int titleColor = field.getColor(0);

        if (button != null) {
            spanColor = field.getColor(11);
            StylerCompoundButton.apply(button, hintColor, spanColor);
        }
        // Each optional part is null-checked because the builder creates only the parts that were
        // asked for.
        if (span != null) span.textColor(spanColor);

        if (titleLayout != null) titleLayout.getTitleNPText().setTextColor(titleColor);

        if (hint != null) hint.setTextColor(hintColor);

        if (secondTitle != null) secondTitle.setTextColor(titleColor);

    }

    @Override
    public void applyDimensional() {

    }
}
