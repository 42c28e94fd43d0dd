/*
 * Wraps a ViewGroup so its padding can be set through chained calls, each returning the wrapper
 * typed as E. A subclass passes itself as E, as NPLayoutHorizontal does, so a chain keeps the
 * subclass methods. The single-side and paired setters keep the other sides by reading the current
 * padding first.
 */
package com.evvomex.ucommons.NPLayout;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NPLayoutBase<E> {

    /**
     * Marks int parameters that take a layout size; it is kept in source only and has no effect at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LPSize {}

    protected final ViewGroup layout;

    protected NPLayoutBase(ViewGroup layout){
        this.layout = layout;
    }

    public ViewGroup getLayout() {
        return layout;
    }

    /**
     * Takes pixels with no conversion; fractions are truncated, so 3.9 becomes 3.
     */
    @SuppressWarnings("unchecked")
    public E setPadding(float left, float top, float right, float bottom){
        layout.setPadding((int)left, (int)top, (int)right, (int)bottom);
        return (E)this;
    }

    /**
     * Passes false, so the value is applied as pixels, not converted from dp.
     */
    public E setPadding(float dp){
        return setPadding(dp, false);
    }

    /**
     * When dp2px is true the value is converted from dp first: on a display with density 2, 8
     * becomes 16 pixels. The flag works the same way in each paired setter below.
     */
    public E setPadding(float padding, boolean dp2px){
        if(dp2px) padding = dp2px(padding);
        int p = (int)padding;
        layout.setPadding(p, p, p, p);
        return (E)this;
    }

    public E setPaddingR(float padding){
        return setPaddingR(padding, false);
    }

    public E setPaddingR(float padding, boolean dp2px){
        if(dp2px) padding = dp2px(padding);
        layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), (int)padding, layout.getPaddingBottom());
        return (E)this;
    }

    public E setPaddingL(float padding){
        return setPaddingL(padding, false);
    }

    public E setPaddingL(float padding, boolean dp2px){
        if(dp2px) padding = dp2px(padding);
        layout.setPadding((int)padding, layout.getPaddingTop(), layout.getPaddingRight(), layout.getPaddingBottom());
        return (E)this;
    }

    public E setPaddingT(float padding){
        return setPaddingT(padding, false);
    }

    public E setPaddingT(float padding, boolean dp2px){
        if(dp2px) padding = dp2px(padding);
        layout.setPadding(layout.getPaddingLeft(), (int)padding, layout.getPaddingRight(), layout.getPaddingBottom());
        return (E)this;
    }

    public E setPaddingTB(float padding){
        return setPaddingTB(padding, false);
    }

    public E setPaddingTB(float padding, boolean dp2px){
        if(dp2px) padding = dp2px(padding);
        layout.setPadding(layout.getPaddingLeft(), (int)padding, layout.getPaddingRight(), (int)padding);
        return (E)this;
    }

    public E setPaddingB(float padding){
        return setPaddingB(padding, false);
    }

    public E setPaddingB(float padding, boolean dp2px){
        if(dp2px) padding = dp2px(padding);
        layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(), (int)padding);
        return (E)this;
    }

    public E setPaddingLR(float padding){
        return setPaddingLR(padding, false);
    }

    public E setPaddingLR(float padding, boolean dp2px){
        if(dp2px) padding = dp2px(padding);
        layout.setPadding((int)padding, layout.getPaddingTop(), (int)padding, layout.getPaddingBottom());
        return (E)this;
    }

    private DisplayMetrics metrics;

    /**
     * Reads the display metrics from the layout's resources on first use and reuses them for later
     * conversions.
     */
    private float dp2px(float x){
        if(metrics == null) {
            metrics = layout.getResources().getDisplayMetrics();
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, x, metrics);
    }


}
