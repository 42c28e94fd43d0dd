/*
 * Combines a hue bar, a saturation/lightness square and an alpha control into one horizontal
 * footer, and turns their separate values into a single ARGB color. Each child's callback writes
 * its own component into the shared hue, sat, lgt and alpha fields. calc() then rebuilds the color
 * and reports it through onColorChanged, together with a shade color and the hue. setColor works
 * the other way: it splits a color into those fields and moves the child controls to match.
 */
package com.evvomex.wallpapermaker.SecViews.FooterSystem;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.wallpapermaker.EditorTools.ColorPicker.ColorPicker;

public abstract class FooterColorPick extends LinearLayout {
    /**
     * The last color built by calc(), with alpha applied; setColor does not update it.
     */
    int color;
    float[] hsl = new float[3];

    /**
     * Holds the same HSL values as hsl, so makeShadeColor receives an array separate from the one
     * HSLToColor just read.
     */
    float[] tmp = new float[3];

    HuePicker huePicker;
    MixPicker mixPicker;
    AlphaPicker alphaPicker;

    public FooterColorPick(Context context, final CSS css) {
        super(context);

        setOrientation(HORIZONTAL);

        // The alpha column sits on the left, only as wide as its content and as tall as the
        // footer; the hue bar and square stack in the column to its right.
        LinearLayout alphaHolder = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(alphaHolder, lp);

        LinearLayout controlsHolder = new LinearLayout(context);
        controlsHolder.setOrientation(LinearLayout.VERTICAL);
        lp = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        addView(controlsHolder);

        setGravity(Gravity.RIGHT);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(css.node(NodeId._tools).getColor(2));

        huePicker = new HuePicker(context, css) {
            @Override
            public void onHueChange(float hue) {
                // The hue drives the chain: the square is retinted to the new hue, and the alpha
                // control receives the rebuilt color, because their own values have not changed.
                FooterColorPick.this.hue = hue;
                calc();
                mixPicker.setHue(hue);
                alphaPicker.setColor(color);
            }
        };
        controlsHolder.addView(huePicker);

        mixPicker = new MixPicker(context, css) {
            @Override
            public void onChange(float sat, float lgt) {
                FooterColorPick.this.sat = sat;
                FooterColorPick.this.lgt = lgt;
                calc();
                alphaPicker.setColor(color);
            }
        };
        controlsHolder.addView(mixPicker);

        alphaPicker = new AlphaPicker(context, css) {
            @Override
            public void onAlphaChange(int alpha) {
                // Only the alpha byte changes, so no other control needs updating.
                FooterColorPick.this.alpha = alpha;
                calc();
            }
        };
        alphaHolder.addView(alphaPicker);

        // Sets the start to opaque; the field would otherwise start at 0, and every color from
        // calc() would be fully transparent until the alpha control reported.
        alpha = 255;
    }

    private int alpha;
    private float hue, sat, lgt;

    /**
     * Packs the current components as HSL (hue in degrees, sat and lgt as 0–1 fractions), converts
     * to RGB and replaces the alpha byte. For example, hue 120, sat 1, lgt 0.5 and alpha 128 give
     * 0x8000FF00.
     */
    private void calc() {
        hsl[0] = hue;
        hsl[1] = sat;
        hsl[2] = lgt;

        tmp[0] = hue;
        tmp[1] = sat;
        tmp[2] = lgt;

        color = ColorUtils.HSLToColor(hsl);
        color = ColorUtils.setAlphaComponent(color, alpha);

        onColorChanged(color, ColorPicker.makeShadeColor(tmp), hue);
    }

    public abstract void onColorChanged(int color, int shadeColor, float hue);

    /**
     * Runs later on the view's message queue. It only updates the fields and moves the child
     * controls, so neither calc() nor onColorChanged runs.
     */
    public void setColor(final int c) {
        post(new Runnable() {
            @Override
            public void run() {
                ColorUtils.colorToHSL(c, hsl);

                hue = hsl[0];
                sat = hsl[1];
                lgt = hsl[2];
                alpha = Color.alpha(c);

                huePicker.setHue(hue);
                alphaPicker.setColor(c);
                mixPicker.setHue(hue);
                mixPicker.setValues(sat, lgt);
            }
        });
    }

    public void setColor(final int c, final float recommendedHue) {
        post(new Runnable() {
            @Override
            public void run() {
                ColorUtils.colorToHSL(c, hsl);

                hue = hsl[0];
                sat = hsl[1];
                lgt = hsl[2];
                alpha = Color.alpha(c);

                // ColorUtils gives hue 0 for greys, black and white as well as for reds, so the
                // caller's hue is used in that case; sat and lgt still come from c. For example,
                // 0xFF808080 yields hue 0 and sat 0, so recommendedHue is shown instead.
                if (hue == 0) {
                    hsl[0] = recommendedHue;
                    hue = recommendedHue;
                }

                huePicker.setHue(hue);
                alphaPicker.setColor(c);
                mixPicker.setHue(hue);
                mixPicker.setValues(sat, lgt);
            }
        });
    }
}
