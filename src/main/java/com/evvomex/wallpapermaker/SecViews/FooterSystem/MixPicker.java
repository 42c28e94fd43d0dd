/*
 * Draws a square whose colors run from white to the current pure hue left to right, darkening to
 * black top to bottom, and maps a crosshair position in it to saturation and lightness. A touch
 * moves the crosshair and reports saturation as the horizontal fraction, plus a lightness derived
 * from both axes. setValues applies the inverse to place the crosshair. setHue recomputes the pure
 * hue and rebuilds both gradients, which depend on the bounds set in onSizeChanged.
 */
package com.evvomex.wallpapermaker.SecViews.FooterSystem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.evvomex.css.CSS;

public abstract class MixPicker extends View {
    private Paint paintHue;
    private Paint paintShade;

    private RectF bound;

    /**
     * The fully saturated, half-lightness color of the current hue, used as the right end of the
     * horizontal gradient; it is 0 until setHue runs.
     */
    private int color;
    private float[] hsl = new float[3];

    private int heightPx;

    private PointF point;

    private float padding;

    private Path path;
    private final Paint paintCursor;

    private CSS css;

    /**
     * heightDP becomes the exact measured height; the two-argument constructor uses 88dp.
     */
    public MixPicker(Context context, final CSS css, float heightDP) {
        super(context);

        heightPx = (int) css.dp2px(heightDP);
        bound = new RectF();

        this.css = css;

        path = new Path();
        paintHue = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintShade = new Paint(Paint.ANTI_ALIAS_FLAG);

        paintHue.setDither(true);
        paintShade.setDither(true);

        padding = css.dp2px(12);
        point = new PointF(padding, padding);

        paintCursor = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCursor.setStyle(Paint.Style.STROKE);
        paintCursor.setColor(Color.WHITE);
        paintCursor.setStrokeWidth(css.dp2px(1));

        // The crosshair is a 6dp circle with four ticks running from 3dp to 9dp out along each
        // axis, which fits within the 12dp padding.
        float r = css.dp2px(6);

        path.addCircle(0, 0, r, Path.Direction.CW);
        float a = r * 0.5f;
        path.moveTo(a, 0);
        path.rLineTo(r, 0);
        path.moveTo(-a, 0);
        path.rLineTo(-r, 0);

        path.moveTo(0, a);
        path.rLineTo(0, r);
        path.moveTo(0, -a);
        path.rLineTo(0, -r);
    }

    public MixPicker(Context context, CSS css) {
        this(context, css, 88);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bound.set(padding, padding, w - padding, h - padding);

        invalidate();

        setupHue();
        setupShade();
    }

    private void setupHue() {
        int[] c = new int[]{ Color.WHITE, color };
        float [] p = new float[]{ 0f, 1f };

        LinearGradient gradientHue = new LinearGradient(bound.left, 0, bound.right, 0, c, p, Shader.TileMode.CLAMP);
        paintHue.setShader(gradientHue);
    }

    private void setupShade() {
        // Drawn over the hue gradient, transparent at the top and opaque black at the bottom, so
        // the bottom row is black at any x.
        int[] c = new int[] { Color.TRANSPARENT, Color.BLACK };
        float [] p = new float[]{ 0f, 1f };

        LinearGradient gradientShade = new LinearGradient(0, bound.top, 0, bound.bottom, c, p, Shader.TileMode.CLAMP);
        paintShade.setShader(gradientShade);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(bound, paintHue);
        canvas.drawRect(bound, paintShade);

        canvas.save();
        canvas.translate(point.x, point.y);
        canvas.drawPath(path, paintCursor);
        canvas.restore();

    }

    public void setHue(float hue) {
        // Saturation 1 and lightness 0.5 give the purest color of the hue; for example, hue 240
        // gives 0xFF0000FF.
        hsl[0] = hue;
        hsl[1] = 1;
        hsl[2] = 0.5f;

        color = ColorUtils.HSLToColor(hsl);

        setupHue();
        setupShade();

        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightPx, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        if (y > bound.bottom) {
            y = bound.bottom;
        }
        if (x > bound.right ) {
            x = bound.right;
        }
        if (y < padding) {
            y = padding;
        }
        if (x < padding) {
            x = padding;
        }

        point.set(x, y);


        // s and l are 0..1 fractions of the square's width and height after the clamps above. For
        // example, the center gives s 0.5, l 0.5 and lightness 0.25*0.5 + 0.5 - 0.25 = 0.375.
        float s = (x - padding) / bound.width();
        float l = (y - padding) / bound.height();

        // lightness: top edge runs from 1 (white) to 0.5 (pure hue), bottom edge is 0 (black)
        float lightness = ((((0.5f - (s/2f)) * (1f-l))) + .5f) - (l / 2f);

        onChange(s, lightness);
        invalidate();

        return true;
    }

    /**
     * sx inverts s. sy solves the touch lightness formula for l, giving l = (s - 2 + 2*lgt) / (s -
     * 2); for sat in 0..1 the divisor is at most -1, so it is never zero.
     */
    public void setValues(float sat, float lgt) {
        float sx = bound.width() * sat;
        sx += padding;

        // This shift comes only after sx, which needs the original sat. For example, sat 0.5 and
        // lgt 0.375 give (-1.5 + 0.75) / -1.5 = 0.5, the middle row.
        sat -= 2;

        // inverse of the lightness mapping used in onTouchEvent
        float sy = ((sat + 2*lgt)/sat) * bound.height();
        sy += padding;

        point.set(sx, sy);

        invalidate();
    }

    public abstract void onChange(float sat, float lgt);
}
