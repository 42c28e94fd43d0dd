/*
 * A TextView for form helper text, styled once at construction through an NPText wrapper. It uses
 * CSS font 0, the helper-text size, line spacing from the lineAdd and lineMul sizes, fixed
 * padding, and colour 1 of the given CSS node. setStyle, applyColors and applyDimensional do
 * nothing, so later theme changes do not restyle it. open only makes it visible.
 */
package com.evvomex.ucommonui.Form.HelperText;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvomex.css.CSS;
import com.evvomex.css.CSSStyleable;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.NPText.NPText;

/**
 * Form helper text.
 */
public class uHelperText extends AppCompatTextView implements CSSStyleable {
    private final NPText wrapper;

    /**
     * Exposes the same NPText used for the initial styling, so callers can change text or style
     * after construction.
     */
    public NPText wrapper() { return wrapper; }

    public uHelperText(Context context, CSS css, int nodeId) {
        super(context);

        wrapper = NPText.wrap(this)
                .setTypeface(css.fonts(0))
                .setTextSize(css.size(SizeId._helperText))
                .setLineSpacing(css.sizeAsPixel(SizeId._lineAdd), css.size(SizeId._lineMul))
                .setPaddingR(32,true)
                .setPaddingL(24,true)
                .setPaddingT(8,true)
                .setPaddingB(24,true)
                .setTextColor(css.node(nodeId).getColor(1));
    }

    public void open() {
        setVisibility(VISIBLE);
    }

    public uHelperText setStyle(int style) {
        return this;
    }

    @Override
    public void applyColors() {
        // Intentionally left blank
    }

    @Override
    public void applyDimensional() {
        // Intentionally left blank
    }
}
