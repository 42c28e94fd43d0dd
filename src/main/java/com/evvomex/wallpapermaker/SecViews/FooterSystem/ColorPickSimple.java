/*
 * Color panel that stacks a hue picker above a saturation/lightness picker and keeps the three HSL
 * parts in fields. When either picker changes, calc rebuilds the color and a shade color and
 * passes both, with the hue, to onColorChanged. The setColor variants push an outside color into
 * both pickers later via post. Only the variant with callListener true reports back.
 */
package com.evvomex.wallpapermaker.SecViews.FooterSystem;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.wallpapermaker.EditorTools.ColorPicker.ColorPicker;

public abstract class ColorPickSimple extends LinearLayout {
    /**
     * Current hue, saturation and lightness, written by both pickers and by setColor.
     */
    private float _h, _s, _l;
    float[] hsl = new float[3];
    /**
     * Separate copy handed to makeShadeColor, so hsl stays untouched if that call changes its
     * argument.
     */
    float[] tmp = new float[3]; //to generate shade color
    HuePicker huePicker;
    MixPicker mixPicker;

    int color;

    public ColorPickSimple(Context context, CSS css) {
        super(context);

        setOrientation(HORIZONTAL);
        // Empty wrap-content child placed first in the row.
        addView(new LinearLayout(context), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(VERTICAL);
        LinearLayout.LayoutParams pickerParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        pickerParams.weight = 1f;
        addView(pickers);

        setGravity(Gravity.RIGHT);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Panel background uses color index 2 of the _tools node.
        setBackgroundColor(css.node(NodeId._tools).getColor(2));

        //------------------------PICKER--------------------------
        pickers.addView(huePicker = new HuePicker(context, css) {
            @Override
            public void onHueChange(float hue) {
                _h = hue;
                calc();
                // The mix picker is given the new hue as well, in addition to the color being
                // recomputed.
                mixPicker.setHue(hue);
            }
        });

        pickers.addView(mixPicker = new MixPicker(context, css, 92f) {
            @Override
            public void onChange(float s, float l) {
                _s = s;
                _l = l;
                calc();
            }
        });
    }

    private void calc() {
        hsl[0] = _h;
        hsl[1] = _s;
        hsl[2] = _l;
        tmp[0] = _h;
        tmp[1] = _s;
        tmp[2] = _l;
        // Also stores the new color in the color field.
        onColorChanged(color = ColorUtils.HSLToColor(hsl), ColorPicker.makeShadeColor(tmp), _h);
    }

    public void setColor(@ColorInt int color, boolean callListener) {
        // The update is deferred to a later run on the UI thread instead of happening inside the
        // caller.
        post(new Runnable() {
            @Override
            public void run() {
                // colorToHSL fills the shared hsl array, and the fields are then copied from it.
                ColorUtils.colorToHSL(color, hsl);
                _h = hsl[0];
                _s = hsl[1];
                _l = hsl[2];

                huePicker.setHue(_h);
                mixPicker.setHue(_h);
                mixPicker.setValues(_s, _l);
                // With callListener false, the pickers move but no color event fires.
                if (callListener) calc();
            }
        });
    }

    public void setColor(@ColorInt int color, float recommendedHue) {
        post(new Runnable() {
            @Override
            public void run() {
                ColorUtils.colorToHSL(color, hsl);
                _h = hsl[0];
                _s = hsl[1];
                _l = hsl[2];

                // A hue of exactly 0 is replaced by recommendedHue. This covers red and also any
                // gray, because ColorUtils gives hue 0 when saturation is 0. This variant never
                // calls calc.
                if (_h == 0) _h = hsl[0] = recommendedHue;

                huePicker.setHue(_h);
                mixPicker.setHue(_h);
                mixPicker.setValues(_s, _l);
            }
        });
    }

    public abstract void onColorChanged(@ColorInt int color, @ColorInt int shadeColor, float hue);
}
