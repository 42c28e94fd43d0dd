/*
 * A FrameLayout form field with a minimum height set by the CSS field-height size, and a
 * top-aligned holder FrameLayout that subclasses and builders fill with content. The constructor
 * first stores css and the computed sizes, then sets the focus and click flags, and only then
 * calls setupViews, which reads those sizes. hasFieldDrawable can add a FieldDrawable background,
 * and onFocusChanged keeps it in step with focus. Gaining focus also hides the soft keyboard.
 * getMaxHeight is the measured height, so it is zero until the first measure pass.
 */
package com.evvomex.ucommonui.Form.FixedInput;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;
import com.evvomex.ucommonui.Form.Drawable.FieldDrawable;
import com.evvomex.ucommonui.Form.uFormView;

public class uFixedInput extends FrameLayout implements uFormView {
    private final Properties properties = new Properties();
    private final CSS css;
    protected final boolean isFocusable;
    private final FrameLayout holder;
    private FieldDrawable mBackground;

    protected CSS getCss() {
        return css;
    }

    public FrameLayout getHolder() {
        return holder;
    }

    public uFixedInput(Context context, CSS css, boolean isFocusable) {
        super(context);
        this.css = css;
        this.isFocusable = isFocusable;
        holder = new FrameLayout(context);
        properties.fieldHeight = css.sizeAsPixelInt(SizeId._fieldHeight);
        // Rounds one dp up to whole pixels, so 1 dp at a density of 2.625 gives ceil(2.625) = 3.
        properties.borderWidth = (int) Math.ceil(css.dp2px(1));
        setMinimumHeight((int) properties.fieldHeight);
        setFocusable(isFocusable);
        setFocusableInTouchMode(isFocusable);
        setClickable(true);
        // Must come after the size fields are set, because setupViews reads fieldHeight and
        // padSide depends on css.
        setupViews();
    }

    /**
     * Replaces any current background. Without this call mBackground stays null and focus changes
     * draw nothing.
     */
    public void hasFieldDrawable() {
        mBackground = new FieldDrawable(css);
        setBackground(mBackground);
    }

    private void setupViews() {
        properties.padSide = (int) css.dp2px(12f);

        // Title holder
        LayoutParams lpHolder = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) css.size(SizeId._fieldHeight));
        lpHolder.gravity = Gravity.TOP;
        addView(holder, lpHolder);

        // Content directly under title holder
        LayoutParams lpHelperHolder = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0);
        lpHelperHolder.topMargin = (int) properties.fieldHeight;
        lpHelperHolder.leftMargin = (int) Math.ceil(css.dp2px(1f)) + 1;
        lpHelperHolder.rightMargin = lpHelperHolder.leftMargin;
        lpHelperHolder.gravity = Gravity.TOP;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        //intercept initial focus
        if (gainFocus) closeSoftKeyboard(this);

        // Skipped when hasFieldDrawable was never called.
        if (mBackground != null) mBackground.setFocus(gainFocus);
    }

    protected void closeSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
    }

    @Override
    public int getMaxHeight() {
        // Returns 0 before the view has been measured.
        return getMeasuredHeight();
    }
}
