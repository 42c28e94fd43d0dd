/*
 * Gives a chainable way to edit one state slot of a BaseDrawable. The constructor picks the slot
 * and makes sure it holds a StateProperties. Each setter writes to that slot and returns the
 * object cast to its subclass type E, so chained calls keep the subclass type. Plain setters take
 * pixels, while the DP variants first convert device-independent pixels with the screen's display
 * metrics. Ripple and log tag settings are not per state and land on the drawable itself.
 */
package com.evvomex.css.Drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * E is meant to be the subclass itself, as DrawableBuilder and Modifier declare, which is what
 * makes the unchecked (E) this casts in every setter hold.
 */
public class Access<E> {
    private final DisplayMetrics metrics;
    protected final BaseDrawable drawable;

    /**
     * Index into drawable.properties, chosen once in the constructor; every setter of this object
     * writes only to that slot.
     */
    private int curState;

    protected Access(BaseDrawable drawable, @StateId int state) {
        this.metrics = drawable.context.getResources().getDisplayMetrics();
        this.drawable = drawable;

        curState = state;
        // Creating the slot when it is empty lets every setter dereference properties[curState]
        // without a null check. An existing slot is reused, so earlier settings for that state are
        // kept. The state must be below the array length of 10.
        if (drawable.properties[curState] == null) {
            drawable.properties[curState] = new StateProperties();
        }
    }

    public E setBackgroundColor(final int color) {
        drawable.properties[curState].setBackground(color);
        //noinspection unchecked
        return (E) this;
    }

    public E setLogTag(String tag) {
        drawable.logTag = tag;
        //noinspection unchecked
        return (E) this;
    }

    public E setRipple(int color) {
        // The first call wraps the whole BaseDrawable as the ripple's content with no mask. Later
        // calls only swap the ripple color, so one RippleDrawable is kept across calls.
        if (null == drawable.rippleDrawable)
            drawable.rippleDrawable = new RippleDrawable(ColorStateList.valueOf(color), drawable, null);
        else
            drawable.rippleDrawable.setColor(ColorStateList.valueOf(color));

        //noinspection unchecked
        return (E) this;
    }

    // ===============================
    // === Roundness ===
    public E setRoundness(final float roundness) {
        drawable.properties[curState].setRoundness(roundness, roundness, roundness, roundness);
        //noinspection unchecked
        return (E) this;
    }

    /**
     * The first value rounds both top corners and the second rounds both bottom corners.
     */
    public E setRoundness(final float topDimen, final float bottomDimen) {
        drawable.properties[curState].setRoundness(topDimen, topDimen, bottomDimen, bottomDimen);
        //noinspection unchecked
        return (E) this;
    }

    /**
     * Corners go clockwise from top-left, the order in which StateProperties stores them for
     * Path.addRoundRect.
     */
    public E setRoundness(final float topLeftDimen, final float topRightDimen, final float bottomRightDimen, final float bottomLeftDimen) {
        drawable.properties[curState].setRoundness(topLeftDimen, topRightDimen, bottomRightDimen, bottomLeftDimen);
        //noinspection unchecked
        return (E) this;
    }

    // ===============================
    // === Inset === left, top, right, bottom
    public E setInset(final float left, final float top, final float right, final float bottom) {
        drawable.properties[curState].setInset(left, top, right, bottom);
        //noinspection unchecked
        return (E) this;
    }

    /**
     * The single value is used for all four sides.
     */
    public E setInset(final float horizontal) {
        drawable.properties[curState].setInset(horizontal, horizontal, horizontal, horizontal);
        //noinspection unchecked
        return (E) this;
    }

    // ===============================
    // === Border ===
    public E setBorder(final float border, final int color) {
        drawable.properties[curState].setBorder(border, color);
        //noinspection unchecked
        return (E) this;
    }

    // ===============================
    // === Roundness ===
    public E setRoundnessDP(final float roundness) {
        float px = dp2px(roundness);
        drawable.properties[curState].setRoundness(px, px, px, px);
        //noinspection unchecked
        return (E) this;
    }

    public E setRoundnessDP(final float topDimen, final float bottomDimen) {
        final float tdpx = dp2px(topDimen);
        final float bdpx = dp2px(bottomDimen);
        drawable.properties[curState].setRoundness(tdpx, tdpx, bdpx, bdpx);
        //noinspection unchecked
        return (E) this;
    }

    public E setRoundnessDP(final float topLeftDimen, final float topRightDimen, final float bottomRightDimen, final float bottomLeftDimen) {
        final float tldpx = dp2px(topLeftDimen);
        final float trdpx = dp2px(topRightDimen);
        final float bldpx = dp2px(bottomLeftDimen);
        final float brdpx = dp2px(bottomRightDimen);
        // The converted radii are passed in the clockwise top-left, top-right, bottom-right,
        // bottom-left order that StateProperties expects.
        drawable.properties[curState].setRoundness(tldpx, trdpx, brdpx, bldpx);
        //noinspection unchecked
        return (E) this;
    }

    // ===============================
    // === Inset === left, top, right, bottom
    public E setInsetDP(final float left, final float top, final float right, final float bottom) {
        final float tdpx = dp2px(top);
        final float rdpx = dp2px(right);
        final float bdpx = dp2px(bottom);
        final float ldpx = dp2px(left);
        // The converted values are handed over in left, top, right, bottom order.
        drawable.properties[curState].setInset(ldpx, tdpx, rdpx, bdpx);
        //noinspection unchecked
        return (E) this;
    }

    public E setInsetDP(final float horizontal) {
        final float px = dp2px(horizontal);
        drawable.properties[curState].setInset(px, px, px, px);
        //noinspection unchecked
        return (E) this;
    }

    // ===============================
    // === Border ===
    public E setBorderDP(final float border, final int color) {
        final float px = dp2px(border);
        drawable.properties[curState].setBorder(px, color);
        //noinspection unchecked
        return (E) this;
    }

    /**
     * Multiplies by the screen density, so 8 dp becomes 16 px when the density is 2.0.
     */
    private float dp2px(final float input) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, input, metrics);
    }

    public E addLine() {
        // Currently a no-op
        //noinspection unchecked
        return (E) this;
    }
}
