/*
 * Draws a horizontal rainbow bar with a small triangular marker above it and turns the marker's x
 * position into a hue in degrees. A touch moves the marker and calls onHueChange, while setHue
 * moves the marker from a given hue without calling back. The bar's extent, set in onSizeChanged,
 * is the scale for both directions, so positions map correctly only after the view has been sized.
 */
package com.evvomex.wallpapermaker.SecViews.FooterSystem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.evvomex.css.CSS;

public abstract class HuePicker extends View {
    private CSS css;

    private Paint paint;

    private int padding;

    private RectF bound;

    private float pointX;
    /**
     * Half the triangle's width, which is also how far onDraw shifts it down.
     */
    private int cursorHalf;

    private Paint paintCursor;
    private Path path;

    public HuePicker(Context context, CSS css) {
        super(context);
        this.css = css;

        bound = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCursor = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCursor.setColor(Color.WHITE);

        padding = (int) css.dp2px(12);
        cursorHalf = (int) css.dp2px(4);

        path = new Path();

        // The triangle points down, with a base 2*cursorHalf wide at y 0 and its tip at
        // 2*cursorHalf-1. After the cursorHalf shift, the tip ends at about 12dp, just above the
        // bar, which starts at padding.
        path.moveTo(-cursorHalf, 0);
        path.lineTo(cursorHalf, 0);
        path.lineTo(0, cursorHalf*2-1);
        path.close();

        pointX = padding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(bound, paint);

        canvas.save();
        canvas.translate(pointX, cursorHalf);
        canvas.drawPath(path, paintCursor);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The bar is inset by padding on the left, right and top, and reaches the bottom edge.
        bound.set(padding, padding, w -padding, h);

        // Ten stops at hues 0, 40, …, 360, spaced evenly from 0 to 1, so the gradient runs from
        // red back to red. The clamps keep float rounding from pushing the last stop past 360 or
        // 1.
        int[] colors = new int[10];
        float[] positions = new float[10];

        float colorPos = 0;
        float c = 360f/9f;

        float positionPos = 0;
        float p = 1f/9f;

        for (int i = 0; i < 10; i++) {
            colors[i] = hue(Color.RED, (int) colorPos);
            colorPos += c;
            if (colorPos > 360f){
                colorPos = 360f;
            }

            positions[i] = positionPos;
            positionPos += p;
            if (positionPos > 1f) {
                positionPos = 1f;
            }
        }

        LinearGradient gradient = new LinearGradient(bound.left, 0, bound.right, 0, colors, positions, Shader.TileMode.CLAMP);
        paint.setShader(gradient);

        invalidate();
    }

    /**
     * Keeps red's saturation 1 and lightness 0.5 and swaps in the given hue, giving the fully
     * saturated color of that hue; the array holds HSL values.
     */
    private int hue(int color, int hue) {
        float[] hsv = new float[3];

        ColorUtils.colorToHSL(color, hsv);
        hsv[0] = hue;

        return ColorUtils.HSLToColor(hsv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) css.dp2px(32), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();

        // Clamps to the bar so the reported hue stays within 0..360.
        if (x > bound.right) {
            x = bound.right;
        }

        if (x < padding) {
            x = padding;
        }

        pointX = x;

        // For example, on a 300px bar, a touch 150px right of its left edge gives 150/300*360 =
        // 180.
        onHueChange(((x - padding) / bound.width()) * 360);
        invalidate();

        return true;
    }

    public abstract void onHueChange(float hue);

    /**
     * Inverse of the touch mapping; before sizing, the bound has zero width, so the marker stays
     * at padding.
     */
    public void setHue(float hue) {
        pointX = (bound.width()/360f) * hue + (padding);
        postInvalidate();
    }
}
