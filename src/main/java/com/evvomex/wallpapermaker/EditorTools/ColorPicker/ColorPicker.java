/*
 * Draws a color picker as a fixed-height view in three rows: a preview swatch and an opacity
 * slider, then brightness and saturation sliders, then a full-width hue slider. One float array
 * holds hue, saturation and value, with hue kept as a 0–1 fraction. A one-element int array holds
 * alpha. Both arrays are handed to the drawers by reference, so a slider writes straight into
 * them. Each touch goes to all four sliders. The slider that takes it calls back with a new
 * fraction, and the picker builds an ARGB color and passes it, with a shade color, to
 * colorUpdated.
 */
package com.evvomex.wallpapermaker.EditorTools.ColorPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.wallpapermaker.APP;

public abstract class ColorPicker extends View {
    private final CSS css;
    /**
     * One-element array so that DrawerAlpha and the picker share one mutable alpha value, 0–255.
     */
    private int[] alpha;
    private float[] hsv;
    /**
     * Scratch array for converting hue back to degrees without touching hsv.
     */
    private float[] tmp;

    private TextPaint paintText;
    private DrawerSaturation drawerSaturation;
    private DrawerBrightness drawerBrightness;
    private DrawerAlpha drawerAlpha;
    private DrawerHue drawerHue;
    private DrawerPreview drawerPreview;

    /**
     * Loads an ARGB color and points every drawer at the shared arrays, but does not call
     * colorUpdated. Hue is divided by 360 because the drawers use it directly as a thumb fraction.
     */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        alpha[0] = Color.alpha(color);
        hsv[0] /= 360.0f;
        drawerHue.setHSV(hsv);
        drawerSaturation.setHSV(hsv);
        drawerBrightness.setHSV(hsv);
        drawerAlpha.setAlpha(alpha);
        drawerPreview.setHSV(hsv);
        postInvalidate();
    }

    public ColorPicker(Context context) {
        super(context);
        css = APP.get(context).css();

        setBackgroundColor(css.node(NodeId._tools).getColor(2));

        hsv = new float[]{0, 0, 0};
        tmp = new float[]{0, 0, 0};
        alpha = new int[]{255};

        paintText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paintText.setTypeface(css.fonts(0));
        paintText.setDither(true);
        paintText.setLetterSpacing(0.05f);
        paintText.setTextSize(css.dp2px(12));
        paintText.setColor(css.node(NodeId._tools).getColor(1));

        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);

        setPadding(0, (int) css.dp2px(8), 0, (int) css.dp2px(8));

        drawerPreview = new DrawerPreview(css);
        // Each slider callback writes its fraction into the shared slot it controls, reports the
        // new color and redraws.
        drawerHue = new DrawerHue(css, paintText) {
            @Override
            public void requestRedraw(float factorX) {
                hsv[0] = factorX;
                notifyColorUpdated();
                invalidate();
            }
        };
        drawerAlpha = new DrawerAlpha(css, paintText) {
            @Override
            public void requestRedraw(float factorX) {
                // Maps the fraction 0–1 to 0–255; 0.5 gives 127 after truncation.
                alpha[0] = (int) (factorX * 255);
                notifyColorUpdated();
                invalidate();
            }
        };
        drawerBrightness = new DrawerBrightness(css, paintText) {
            @Override
            public void requestRedraw(float factorX) {
                hsv[2] = factorX;
                notifyColorUpdated();
                invalidate();
            }
        };
        drawerSaturation = new DrawerSaturation(css, paintText) {
            @Override
            public void requestRedraw(float factorX) {
                hsv[1] = factorX;
                notifyColorUpdated();
                invalidate();
            }
        };

        // Every slider sees every event, but only the one whose cell held the DOWN acts on later
        // moves.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                drawerHue.onTouch(x, y, event.getAction());
                drawerBrightness.onTouch(x, y, event.getAction());
                drawerSaturation.onTouch(x, y, event.getAction());
                drawerAlpha.onTouch(x, y, event.getAction());
                return false;
            }
        });

        // Sliders beside the center gap get half side padding on that side. The flags must be set
        // before onSizeChanged, which reads them.
        drawerSaturation.leftPadIsHalf = true;
        drawerBrightness.rightPadIsHalf = true;
        drawerAlpha.leftPadIsHalf = true;
        drawerPreview.rightPadIsHalf = true;

        // Runs last because setColor needs every drawer to exist.
        setColor(Color.GREEN);
    }

    private void notifyColorUpdated() {
        // Example: hue 0.5, saturation 1, value 1 and alpha 128 give tmp {180, 1, 1}, RGB 0x00FFFF
        // and a final color of 0x8000FFFF. makeShadeColor then overwrites tmp[2].
        tmp[0] = hsv[0] * 360;
        tmp[1] = hsv[1];
        tmp[2] = hsv[2];
        colorUpdated((Color.HSVToColor(255, tmp) & 0x00FFFFFF) | (alpha[0] << 24), makeShadeColor(tmp));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float pad6 = css.dp2px(6);

        // Three equal rows inside the vertical padding; with a 120dp height and 8dp top and bottom
        // padding, each row is about 34.7dp.
        float h3 = (h - getPaddingBottom() - getPaddingTop()) / 3.0f;

        float y1 = getPaddingTop();
        float y2 = y1 + h3;
        float y3 = y1 + 2.0f * h3;
        // Half width. Each half-width cell loses pad6 on its inner side, so a 12dp gap separates
        // the two columns.
        float x1 = 0.5f * (float) w;

        drawerAlpha.onSizeChanged(x1 + pad6, y1, x1 - pad6, h3);
        drawerPreview.onSizeChanged(0, y1, x1 - pad6, h3);
        drawerHue.onSizeChanged(0, y3, (float) w, h3);
        drawerBrightness.onSizeChanged(0, y2, x1 - pad6, h3);
        drawerSaturation.onSizeChanged(x1 + pad6, y2, x1 - pad6, h3);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawerHue.draw(canvas);
        drawerBrightness.draw(canvas);
        drawerSaturation.draw(canvas);
        drawerAlpha.draw(canvas);
        drawerPreview.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Height is fixed at 120dp whatever the parent allows, while the width takes the spec's
        // size.
        int h = (int) css.dp2px(120);
        setMeasuredDimension(w, h);
    }

    /**
     * Overwrites hsv[2] in the caller's array with 0.33, so callers pass a scratch array with hue
     * in degrees. The result keeps that hue and saturation at half alpha (0x80).
     */
    public static int makeShadeColor(float[] hsv) {
        hsv[2] = 0.33f;
        return Color.HSVToColor(255, hsv) & 0x00FFFFFF | 0x80000000;
    }

    public abstract void colorUpdated(int color, int shade);
}
