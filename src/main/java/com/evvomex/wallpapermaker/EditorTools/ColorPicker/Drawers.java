/*
 * Base for a labelled horizontal slider: a thin rounded bar with a triangular thumb below it and
 * the label above. A SeekThumbTouch turns touches into a 0–1 fraction, stores it in factorX and
 * passes it to requestRedraw, which subclasses implement. onSizeChanged must run before draw,
 * since it sets the bar, the label position, the thumb shape and the shader that draw uses.
 */
package com.evvomex.wallpapermaker.EditorTools.ColorPicker;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.wallpapermaker.EditorPanel.ShapeMaker;
import com.evvomex.wallpapermaker.EditorTools.PointSeek.TextUtilsHelper;

public abstract class Drawers {
    private final SeekThumbTouch touchControl;
    protected final Paint pBase;
    private final Paint pThumb;
    private final RectF rBase;
    protected final Paint pText;
    private CSS css;
    private float pad2, dp1, pad12;
    private float pad18, thumbY, textY;
    private String label;
    private Path triangle;
    private float rBaseWidth;
    public boolean leftPadIsHalf = false;
    public boolean rightPadIsHalf = false;
    /**
     * Thumb position from 0 (bar left) to 1 (bar right), written by touch or by the subclasses'
     * setters.
     */
    float factorX;

    public Drawers(CSS css, Paint pText, String label) {

        this.label = label;
        this.pText = pText;
        this.css = css;

        touchControl = new SeekThumbTouch() {
            @Override
            public void onChanged(float factorX) {
                Drawers.this.factorX = factorX;
                requestRedraw(Drawers.this.factorX);
            }
        };

        dp1 = css.dp2px(1.05f);
        pad2 = css.dp2px(2);
        pad12 = css.dp2px(12);
        pad18 = css.dp2px(18);

        pBase = new Paint(Paint.ANTI_ALIAS_FLAG);
        pThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
        pThumb.setPathEffect(new CornerPathEffect(pad2));
        pThumb.setColor(css.node(NodeId._tools).getColor(1));


        rBase = new RectF();


    }

    public abstract void requestRedraw(float factorX);

    public void onSizeChanged(float x, float y, float w, float h) {
        // The bar is 2*dp1 tall, centered vertically in the cell, and inset horizontally the same
        // way as DrawerPreview.
        rBase.set((leftPadIsHalf ? pad18 * .5f : pad18) + x, h / 2 + y - dp1, w - (rightPadIsHalf ? pad18 * .5f : pad18) + x, h / 2 + y + dp1);
        rBaseWidth = rBase.width();
        touchControl.setBase(rBase);

        // A press anywhere in the whole cell starts a drag, not only a press on the bar.
        touchControl.setViewBounds(x, y, w, h);

        textY = TextUtilsHelper.getCenterYForDraw(label, y, rBase.top, pText);
        thumbY = rBase.bottom + pad2;

        triangle = ShapeMaker.makeTriangleBT(pad12 * 0.63f, 0.45f);

        // The shader is built last because it needs the final bar bounds.
        shouldUpdatePaint(this.rBase);
    }

    public void draw(Canvas canvas) {
        if (checkForUpdate())
            shouldUpdatePaint(this.rBase);

        canvas.drawText(label, rBase.left, textY, pText);

        // Example: with a bar left of 40, a width of 200 and factorX 0.25, the thumb lands at 90.
        float thumbX = rBase.left + rBaseWidth * factorX;

        canvas.drawRoundRect(rBase, pad12, pad12, pBase);

        // Translating draws the fixed triangle path at the thumb point, and restore undoes it for
        // the drawers that draw on this canvas afterward.
        canvas.save();
        canvas.translate(thumbX, thumbY);
        canvas.drawPath(triangle, pThumb);

        canvas.restore();

    }

    public abstract void shouldUpdatePaint(RectF bounds);


    public void onTouch(float x, float y, int action) {
        touchControl.onTouch(x, y, action);
    }

    protected abstract boolean checkForUpdate();


}
