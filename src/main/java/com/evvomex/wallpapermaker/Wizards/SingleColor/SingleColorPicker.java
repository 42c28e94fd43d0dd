/*
 * A full-screen wizard page for choosing one colour. It holds a header, the SingleColorMonitor
 * preview, a row of red, green and blue readouts, a simple colour picker and a nav bar. Each
 * picker change updates selectedColor, tints the preview and rewrites the three readouts. The back
 * button calls onBackPressed, and the ok button passes the latest selectedColor to
 * onColorSelected. The page starts from a random colour, which is handed to the picker during
 * construction.
 */
package com.evvomex.wallpapermaker.Wizards.SingleColor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.NodeId;
import com.evvomex.ucommons.Layouts.HorizontalChain;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommons.RandomColors;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.EditorTools.Drawables.PatternDrawable;
import com.evvomex.wallpapermaker.SecViews.FooterSystem.ColorPickSimple;
import com.evvomex.wallpapermaker.Wizards.WizardSubPageNav;

public abstract class SingleColorPicker extends LinearLayout {


    public abstract void onBackPressed();

    public abstract void onColorSelected(int color);

    /**
     * A random starting value, passed to the picker in the constructor as its initial colour.
     */
    private int selectedColor = new RandomColors().get();

    public SingleColorPicker(Context context) {
        super(context);

        setOrientation(VERTICAL);
        CSS css = APP.get(context).css();
        NodeCompact node = css.node(NodeId._main);

        addView(NPText.build(context).setText("PREVIEW").setTextSizeDP(15).setTextColor(node.getColor(1)).setTypeface(css.fonts(0)).setMinWH(56, true).setGravity(Gravity.CENTER).view());
        SingleColorMonitor monitor = new SingleColorMonitor(getContext(), css);

        // Zero height with weight 1 gives the preview whatever height the fixed-height rows leave;
        // the 20-pixel side margins are raw pixels, not dp.
        LinearLayout.LayoutParams hl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        hl.setMargins(20, 0, 20, 0);

        hl.weight = 1;

        addView(monitor, hl);


        hl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) css.dp2px(64));
        hl.gravity = Gravity.CENTER;


        TextView redValue = NPText.build(context).setTextSizeDP(22).setMinWidth((int) css.dp2px(46)).setTextColor(node.getColor(0)).setTypeface(css.fonts(4)).setGravity(Gravity.CENTER).view();
        // Copies redValue's basic styling, so all three readouts look alike.
        TextView greenValue = NPText.copyBasics(redValue).view();
        TextView blueValue = NPText.copyBasics(redValue).view();
        TextView redtext = NPText.build(context).setText("RED").setTextSizeDP(11).setPaddingR(8, true).setTextColor(node.getColor(1)).setTypeface(css.fonts(0)).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT).view();
        // The green and blue labels add left padding to separate them from the readout before
        // them.
        TextView greentext = NPText.copyBasics(redtext).setText("GREEN").setPaddingL(8, true).view();
        TextView bluetext = NPText.copyBasics(redtext).setText("BLUE").setPaddingL(8, true).view();
        addView(HorizontalChain.build(context).setGravity(Gravity.CENTER).addView(redtext).addView(redValue).addView(greentext).addView(greenValue).addView(bluetext).addView(blueValue).getLayout(), hl);


        ColorPickSimple colorPickSimple = new ColorPickSimple(getContext(), css) {
            @Override
            public void onColorChanged(int color, int shadeColor, float hue) {

                // Kept in a field so the ok button always reports the most recently picked colour.
                selectedColor = color;
                monitor.preview(color);
                redValue.setText(norm(Color.red(color)));
                greenValue.setText(norm(Color.green(color)));
                blueValue.setText(norm(Color.blue(color)));
            }
        };


        hl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        addView(colorPickSimple, hl);
        colorPickSimple.setColor(selectedColor, true);
        addView(WizardSubPageNav.build(context, css, "Pick your desired color", (v) -> onBackPressed(), (v)->onColorSelected(selectedColor) ));

        setBackground(new PatternDrawable(css));
    }

    private String norm(float value) {

        // Each channel is shown as a truncated percentage; for example, 200 gives 200 / 255 * 100
        // = 78.4, shown as "78%".
        int i = (int) ((value / 255f) * 100);
        return i + "%";

    }
}
