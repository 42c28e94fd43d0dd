/*
 * Configures and creates one uPickerField, made in the constructor. hasFieldDrawable, hasHint,
 * hasSecondTitle and setPrefixText record options and must be called before get, because
 * setupGeneralViews reads them then. hasFieldDrawable takes effect at once. get(picker, listener)
 * makes a picker row and sets the picker's confirm listener to rebuild the title, hint and second
 * title through the PickerFieldListener. get(listener) makes a switch row with a SwitchCompat at
 * the end of the title layout. Both overloads create the span and title layout, lay out the views,
 * attach the click behaviour and apply colours, all on the same input.
 */
package com.evvomex.ucommonui.Form.PickerField;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.NPSpan.NPSpan;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.Dumb.TitleH.TitleLayoutBuilder;
import com.evvomex.ucommonui.NPPicker.NPPicker;
import com.evvomex.ucommonui.NPPicker.uPickerListener;

public class uPickerFieldBuilder {

    private final uPickerField input;
    private final CSS css;
    private final Context context;
    private boolean hasHint;
    private CharSequence defaultHint;
    private boolean hasFieldDrawable;
    private boolean hasSecondTitle;

    public uPickerFieldBuilder(Context context, CSS css) {
        this.context = context;
        this.css = css;
        input = new uPickerField(context, css);
    }

    public uPickerFieldBuilder hasFieldDrawable() {
        hasFieldDrawable = true;
        input.hasFieldDrawable();
        return this;
    }

    public uPickerFieldBuilder hasHint() {
        hasHint = true;
        return this;
    }

    public uPickerFieldBuilder hasHint(CharSequence hint) {
        hasHint = true;
        defaultHint = hint;
        return this;
    }

    public uPickerFieldBuilder setPrefixText(CharSequence prefix) {
        input.textPrefix = prefix;
        return this;
    }

    private void setupGeneralViews() {
        // The prefix goes in first, so the title always starts with it.
        input.span.append(input.textPrefix);

        input.titleLayout.getTitleNPText().setText(input.span.get());

        // If there is a hint or a second title, a vertical LinearLayout stacks the title, then the
        // second title, then the hint. Otherwise the title layout alone fills the field.
        if (hasHint || hasSecondTitle) {
            // With subtitle hint
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(input.titleLayout);

            // 12 dp, so at density 2 this gives 24 px side padding and 48 px right padding for the
            // lines below the title.
            int padSideDistance = (int) css.dp2px(12f);

            if (hasSecondTitle) {
                // With a second title, the main title text becomes smaller and loses its minimum
                // height, making room for the extra line.
                input.span.absoluteSizeSP(css.size(SizeId._smallText));

                input.titleLayout.getTitleNPText().setMinHeight(0).setPaddingTB(padSideDistance);

                input.secondTitleSpan = NPSpan.build(context);
                input.secondTitle = NPText.build(context)
                        .setTypeface(css.fonts(0))
                        .setIncludeFontPadding(false)
                        .setPadding(padSideDistance, 0, padSideDistance * 2, padSideDistance)
                        .setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL)
                        .setTextSize(16);
                linearLayout.addView(input.secondTitle.view());
            }

            if (hasHint) {
                input.hint = NPText.auto(context, css)
                        .setTextSize(css.size(SizeId._smallText))
                        .setPadding(padSideDistance, 0, padSideDistance * 2, padSideDistance);
                // Without a default, the hint stays empty until updateHint fills it after a
                // confirm.
                if (defaultHint != null) input.hint.setText(defaultHint);
                linearLayout.addView(input.hint.view());
            }

            input.addView(linearLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            input.addView(input.titleLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public uPickerField get(NPPicker picker, PickerFieldListener listener) {
        // The picker variant always starts the span at medium size. A second title later changes
        // it to small size in setupGeneralViews.
        input.span = NPSpan.build(context).absoluteSizeSP(css.size(SizeId._mediumText));

        input.picker = picker;
        // Overwrites whatever listener the picker config held before.
        input.picker.getConfig().setListener(new uPickerListener() {
            @Override
            public void onValuesChangeConfirmed(NPPicker picker) {
                //update title
                input.span.resetText().resetColor();
                input.span.append(input.textPrefix);
                listener.updateTitle(picker, input.span);

                input.titleLayout.getTitleNPText().setText(input.span.get());

                //update hint
                if (hasHint) listener.updateHint(picker, input.hint);

                //update second
                if (input.secondTitleSpan != null) {
                    input.secondTitleSpan.resetText();
                    listener.updateSecondTitle(picker, input.secondTitleSpan);

                    input.secondTitle.setText(input.secondTitleSpan.get());
                }
            }
        });

        // The title layout must exist before setupGeneralViews, which adds it to the field.
        input.titleLayout = new TitleLayoutBuilder(context, css)
                .setMidAsNPText()
                .get();

        setupGeneralViews();
        // A null listener is fine here because button is null, so the picker branch is used.
        input.setupClickListener(null);

        // Runs after the views exist, so the null checks in applyColors find them.
        input.applyColors();

        return input;
    }


    public uPickerField get(PickerFieldListener listener) {
        //make sure initial values are supplied to the span
        input.span = NPSpan.build(context);
        // The span size follows the second-title option here, rather than being changed later.
        if (hasSecondTitle) {
            input.span.absoluteSizeSP(css.size(SizeId._smallText));
        } else {
            input.span.absoluteSizeSP(css.size(SizeId._mediumText));
        }

        TitleLayoutBuilder titleLayoutBuilder = new TitleLayoutBuilder(context, css)
                .setMidAsNPText();

        // The switch is set as the title layout's postponing view before the layout is built.
        // Because it is non-null, setupClickListener takes the toggle branch.
        input.button = new SwitchCompat(context);
        titleLayoutBuilder.setPostponingView(input.button);
        input.titleLayout = titleLayoutBuilder.get();

        setupGeneralViews();
        // The listener must be non-null, because every tap calls onToggleCompoundButton on it.
        input.setupClickListener(listener);


        input.applyColors();

        return input;
    }

    /**
     * Has no effect unless it is called before get.
     */
    public uPickerFieldBuilder hasSecondTitle() {
        hasSecondTitle = true;
        return this;
    }
}
