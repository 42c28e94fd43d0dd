/*
 * Holds the settings a wheel and its adapter share, with defaults read from a CSS node. The row
 * height is 1.25 times the field height, the selection colour blends 19% of node colour 11 into
 * surface colour 4, and the cover colour is that surface at alpha 0x99. Setters return the config
 * for chaining. DumbWheel fills in core, overwrites unlimited and installs the click and touch
 * listeners.
 */
package com.evvomex.ucommonui.Dumb.WheelV;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.SizeId;

public class WheelConfig {
    public final CSS css;
    protected int fakeVerticalPadding = 0;
    public boolean freeWidth = false;
    public int view_padSide;
    public int itemHeight;
    public Typeface font;
    public int color_text_active;
    public View.OnClickListener clickListener;
    public View.OnTouchListener touchListener;
    public boolean unlimited;
    protected DumbWheelListener dumbWheelListener;
    protected int surface;
    protected int surfaceSelection;
    protected int surfaceTrans;
    protected float textSize;
    protected DumbWheel core;

    public WheelConfig(CSS css, int nodeId) {
        this.css = css;
        NodeCompact nodeCompact = css.node(nodeId);
        view_padSide = (int) (css.dp2px(12f));
        itemHeight = (int) (css.sizeAsPixelInt(SizeId._fieldHeight) * 1.25f);
        surface = nodeCompact.getColor(4);
        surfaceSelection = ColorUtils.blendARGB(surface, nodeCompact.getColor(11), 0.19f);
        surfaceTrans = ColorUtils.setAlphaComponent(surface, 0x99);
        font = css.fonts(0);
        textSize = css.size(SizeId._mediumText);
        color_text_active = nodeCompact.getColor(0);
    }

    public WheelConfig setSidePadding(float value) {
        this.view_padSide = (int) value;
        return this;
    }

    public WheelConfig isFreeWidth(boolean value) {
        this.freeWidth = value;
        return this;
    }

    /**
     * Read only when rows are created, so a change after that does not restyle existing rows.
     */
    public WheelConfig setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public WheelConfig setFakeVerticalPadding(float height) {
        this.fakeVerticalPadding = (int) height;
        return this;
    }

    /**
     * Only this setter redraws an attached wheel; postInvalidate also works off the UI thread.
     */
    public WheelConfig setSurfaceSelection(int color) {
        this.surfaceSelection = color;
        if (core != null) {
            core.postInvalidate();
        }
        return this;
    }

    public WheelConfig setDumbWheelListener(DumbWheelListener listener) {
        dumbWheelListener = listener;
        return this;
    }
}
