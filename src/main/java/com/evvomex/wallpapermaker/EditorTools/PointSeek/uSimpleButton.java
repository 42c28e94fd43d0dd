/*
 * A clickable view that draws itself: a rounded rectangle in the tools node's colour 3, with its
 * text centred over it in colour 0, using theme font 3. The text size follows the view's height on
 * each size change, and setText redraws.
 */
package com.evvomex.wallpapermaker.EditorTools.PointSeek;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.css.SizeId;

/** A round button with an icon, drawn on its own */
public class uSimpleButton extends View {
    private final CSS css;
    private final Paint pBack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pText = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Empty at first, so a draw before setText shows only the background.
     */
    private String text = "";

    public uSimpleButton(Context context, CSS css) {
        super(context);
        this.css = css;
        pBack.setColor(css.node(NodeId._tools).getColor(3));
        pText.setColor(css.node(NodeId._tools).getColor(0));
        pText.setTypeface(css.fonts(3));
        pText.setTextAlign(Paint.Align.CENTER);
        // Being clickable lets it take touches and fire its click listener.
        setClickable(true);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // fitTextToHeight gives the size whose ascent-to-descent span equals h, and halving it
        // makes the line half the view's height: 24 px for a 48 px view.
        pText.setTextSize(TextUtilsHelper.fitTextToHeight(pText.getTypeface(), h) * 0.5f);
    }

    @Override protected void onDraw(Canvas canvas) {
        // The radius is read from the theme on every draw.
        float r = css.sizeAsPixel(SizeId._roundness);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, pBack);
        // With center alignment, x is the middle. The y value is a baseline that centres the
        // text's measured bounds between top and bottom.
        canvas.drawText(text, getWidth() / 2f, TextUtilsHelper.getCenterYForDraw(text, 0, getHeight(), pText), pText);
    }
}
