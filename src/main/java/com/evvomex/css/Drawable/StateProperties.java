/*
 * Holds the style of one drawable state and turns it into two rounded-rectangle paths, one for the
 * filled surface and one for the border stroke. Setters only store values and raise dirty flags.
 * manipulation, called by StateDrawer on every draw, rebuilds just the paths those flags require,
 * loads the paint colors and clears the flags. Bounds arrive separately through boundsChange.
 */
package com.evvomex.css.Drawable;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

class StateProperties {
    /**
     * Order is left, top, right, bottom, in pixels.
     */
    private final float[] inset = new float[4];
    /**
     * Four x/y radius pairs, clockwise from top-left, in the layout Path.addRoundRect takes; each
     * corner uses the same radius on both axes.
     */
    private final float[] roundness = new float[8];

    protected Path path = new Path();
    protected Path pathBorder = new Path();

    private int background;

    private float border;
    private int borderColor = Color.TRANSPARENT;

    private boolean roundnessChanged;
    private boolean boundsChanged;

    private boolean surfaceChanged;
    private boolean borderChanged;
    private boolean shouldDrawBorder;

    private final RectF bounds = new RectF();
    /**
     * Scratch rectangle, used first for the surface path and then for the border path within one
     * manipulation call.
     */
    private final RectF tmp = new RectF();

    public StateProperties() {
    }

    /**
     * Copies the style but not the bounds or paths, and marks everything dirty so the copy builds
     * its own paths once it receives bounds.
     */
    public StateProperties(StateProperties copy) {
        System.arraycopy(copy.roundness, 0, roundness, 0, copy.roundness.length);
        System.arraycopy(copy.inset, 0, inset, 0, copy.inset.length);
        background = copy.background;
        border = copy.border;
        borderColor = copy.borderColor;

        roundnessChanged = true;
        boundsChanged = true;
        surfaceChanged = true;
        borderChanged = true;
    }

    public void setBackground(final int color) {
        surfaceChanged = true;
        background = color;
    }

    public void boundsChange(final Rect bounds) {
        boundsChanged = true;
        this.bounds.set(bounds);
    }

    protected void setInset(float left, float top, float right, float bottom) {
        boundsChanged = true;
        inset[0] = left;
        inset[1] = top;
        inset[2] = right;
        inset[3] = bottom;
    }

    public void setRoundness(final float topLeftDimen,
                             final float topRightDimen,
                             final float bottomRightDimen,
                             final float bottomLeftDimen) {

        roundnessChanged = true;

        roundness[0] = topLeftDimen;
        roundness[1] = topLeftDimen;

        roundness[2] = topRightDimen;
        roundness[3] = topRightDimen;

        roundness[4] = bottomRightDimen;
        roundness[5] = bottomRightDimen;

        roundness[6] = bottomLeftDimen;
        roundness[7] = bottomLeftDimen;
    }

    public void setBorder(final float border, final int color) {
        this.border = border;
        this.borderColor = color;
        this.borderChanged = true;
    }

    public boolean manipulation(final Paint paintSurface, final Paint paintBorder) {
        if (roundnessChanged || borderChanged) boundsChanged = true; // both paths and their rectangles follow them
        // The surface rectangle is the bounds shrunk by the insets; for example, a width of 0..100
        // with left and right insets of 10 and 5 gives 10..95.
        if (boundsChanged) {
            tmp.left = bounds.left + inset[0];
            tmp.top = bounds.top + inset[1];
            tmp.right = bounds.right - inset[2];
            tmp.bottom = bounds.bottom - inset[3];
        }

        if (boundsChanged || roundnessChanged) {
            path.reset();
            path.addRoundRect(tmp, roundness, Path.Direction.CW);
            roundnessChanged = false;
        }

        paintSurface.setColor(background);

        if (borderChanged || boundsChanged) {
            if (boundsChanged) {
                // The stroke is centered on its path, so the border rectangle moves in by half the
                // width, rounded up, less one pixel. A width of 3 gives a half of 2, which puts
                // the path 1 px inside the surface edge.
                final float halfBorder = (float) Math.ceil(border * 0.5f);
                tmp.left = bounds.left + inset[0] + halfBorder - 1f;
                tmp.top = bounds.top + inset[1] + halfBorder - 1f;
                tmp.right = bounds.right - inset[2] - halfBorder + 1f;
                tmp.bottom = bounds.bottom - inset[3] - halfBorder + 1f;
                pathBorder.reset();
                pathBorder.addRoundRect(tmp, roundness, Path.Direction.CW);
            }

            paintBorder.setColor(borderColor);
            paintBorder.setStrokeWidth(border);
            // The top byte of the ARGB color is its alpha. A fully transparent color or a zero
            // width turns the border off.
            final int borderAlpha = (borderColor & 0xFF000000) >>> 24;
            shouldDrawBorder = borderAlpha > 0 && border > 0;
            borderChanged = false;
        }

        // shouldDrawBorder is kept between calls, so draws with no changes reuse the last answer.
        boundsChanged = false;
        return shouldDrawBorder;
    }
}
