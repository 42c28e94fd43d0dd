/*
 * Draws an NPSpan's text with an Android DynamicLayout placed inside a bounds rectangle. The
 * layout is built lazily on the first draw or measureHeight, using the current bounds width,
 * alignment and line spacing. centerHorizontal and both setBounds methods discard the layout so
 * that the next call rebuilds it. draw shifts the canvas to the left edge of the bounds and to
 * either the top plus topPadding or a vertically centered offset, then restores the canvas.
 */
package com.evvomex.ucommons.TextLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.DynamicLayout;
import android.text.Layout.Alignment;
import android.text.TextPaint;

import com.evvomex.ucommons.NPSpan.NPSpan;

public class NPTextLayoutOlder implements NPTextLayout{
    private final TextPaint paint;
    private final RectF bounds; // left, top, right, bottom
    private final NPSpan span;
    /**
     * Null means a rebuild is needed; only updateLayout creates it, and the setters that change
     * width or alignment reset it to null.
     */
    private DynamicLayout layout;
    private Alignment horizontalAlign;
    private float yPos;
    private boolean centerVertical;
    private int topPadding;
    private int bottomPadding;
    /**
     * Cleared only at the end of draw; updateLayout checks for null itself, so this flag only
     * decides whether that check runs.
     */
    private boolean shouldUpdateLayout;
    private final float add;
    private final float mult;

    protected NPTextLayoutOlder( Context context , float add , float mult ) {
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        horizontalAlign = Alignment.ALIGN_NORMAL;
        topPadding = 0;
        bottomPadding = 0;
        this.add = add;
        this.mult = mult;
        shouldUpdateLayout = true;
        span = NPSpan.build( context );
    }

    /**
     * The width is the bounds width cast to int, so bounds should be set before the first draw or
     * measure. Spacing comes from the mult and add fields.
     */
    private void updateLayout() {
        if (layout == null) {
            layout = new DynamicLayout( span.get() , paint, (int) bounds.width(), horizontalAlign
                    , mult // setLineSpacing => mult
                    , add // setLineSpacing => add
                    , false);
        }
    }

    /**
     * Only changes the vertical offset used in draw, so the existing layout is kept.
     */
    @Override public void centerVertical() { this.centerVertical = true; }
    @Override public void centerHorizontal() {  this.horizontalAlign = Alignment.ALIGN_CENTER; layout = null; shouldUpdateLayout = true; }
    @Override public void setBounds( RectF bounds) {
        this.bounds.set( bounds );
        layout = null;
        shouldUpdateLayout = true;
    }

    @Override
    public void setBounds(float left, float top, float right, float bottom) {
        this.bounds.set( left , top , right , bottom );
        layout = null;
        shouldUpdateLayout = true;
    }

    @Override public void draw( Canvas canvas ) {
        if (shouldUpdateLayout) {
            updateLayout();
        }
        canvas.save();
        if( centerVertical ){
            // Example: a bounds height of 100 and a layout height of 60 give y = 20. Text taller
            // than the bounds gives a negative offset. topPadding is ignored in this mode.
            float y = ( bounds.height() - (float) layout.getHeight() )* 0.5f;
            canvas.translate(bounds.left, bounds.top + y );
        } else {
            canvas.translate(bounds.left, bounds.top + topPadding);
        }
        layout.draw(canvas);
        canvas.restore();
        shouldUpdateLayout = false;
    }
    @Override public NPSpan getSpan() { return span; }
    /**
     * The padding is added on top of the layout height; measuring never clears shouldUpdateLayout.
     */
    @Override public int measureHeight() {
        if (shouldUpdateLayout) {
            updateLayout();
        }
        return layout.getHeight() + topPadding + bottomPadding;
    }

    // ----------
    // Padding
    @Override public void setTopPadding(int topPadding) { this.topPadding = topPadding;}
    /**
     * Padding only shifts the drawing and adds to measureHeight, so neither padding setter
     * discards the layout; draw never reads bottomPadding.
     */
    @Override public void setBottomPadding(int bottomPadding) { this.bottomPadding = bottomPadding; }
}
