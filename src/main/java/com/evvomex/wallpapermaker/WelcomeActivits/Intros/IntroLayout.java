/*
 * Builds the intro banner: an animated IntroDrawable background with a centered logo and a
 * subtitle line stacked beneath it. Widths are fractions of the screen width, so the text scales
 * with the device.
 */
package com.evvomex.wallpapermaker.WelcomeActivits.Intros;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.css.SizeId;

public class IntroLayout extends LinearLayout {

    private final LogoView logo;
    private final LogoSubView slang;


    public IntroLayout(Context context, CSS css) {
        super(context);

        setOrientation(VERTICAL);

        css.node(NodeId._tools);

        // The logo is 73% of the screen width. On a 1080px screen that is 788px, and the subtitle
        // below gets 80% of it, 630px.
        int width = (int) (css.size(SizeId._screenWidth) * 0.73f);

        setBackground(new IntroDrawable(css));

        logo = new LogoView(context, css, "Wallpaper Maker");
        LayoutParams lp = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.topMargin = (int) css.dp2px(86);
        addView(logo, lp);

        slang = new LogoSubView(context, css);

        LayoutParams lp2 = new LayoutParams((int) (width * 0.8), LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.CENTER;
        lp2.topMargin = (int) css.dp2px(6f);
        lp2.bottomMargin = (int) css.dp2px(65);
        addView(slang, lp2);
    }

    private int getActionBarHeight(Context context, CSS css) {
        try {
            TypedValue value = new TypedValue();

            if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize,
                    value, true)) {

                return TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
            }
            return 0;
        } catch (Exception e) {
            return (int) css.size(SizeId._topNav);
        }
    }

    /**
     * Only the subtitle replays, 500 ms after the call; the logo is left as it is.
     */
    public void restartAnim() {
        slang.restartAnim(500);
    }

}
