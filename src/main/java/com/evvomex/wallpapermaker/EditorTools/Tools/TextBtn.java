/*
 * A text-only button for a horizontal button list: it takes font, padding, minimum height and
 * colors from an HBLStyle and shows the title of the RichButtonInfo it is given, colored by that
 * info's selected flag.
 */
package com.evvomex.wallpapermaker.EditorTools.Tools;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvomex.ucommonui.HButtonList.HBLStyle;
import com.evvomex.ucommonui.RichButton.RichButtonInfo;
import com.evvomex.ucommonui.RichButton.RichButtonInter;

public class TextBtn extends AppCompatTextView implements RichButtonInter {

    private RichButtonInfo info;
    private final HBLStyle style;
    /**
     * Uses the style's titleSize as pixels, while the other constructor takes an explicit size in
     * dp.
     */
    public TextBtn(Context context, HBLStyle style) {
        super(context);
        this.style = style;

        setTextSize(TypedValue.COMPLEX_UNIT_PX, style.titleSize);
        init();
    }

    public TextBtn(Context context, HBLStyle style, float dp) {
        super(context);
        this.style = style;

        setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        init();
    }

    private void init(){
        // apply font
        setTypeface(style.titleTypeface);


        // apply properties
        setGravity(Gravity.CENTER);
        setPadding((int)style.css.dp2px(8),0,(int)style.css.dp2px(8),0); // 8dp left, 8dp right
        // Minimum height follows the style's recommended height, cut to whole pixels.
        setMinimumHeight((int)style.recommendedHeight);
    }

    @Override
    public RichButtonInfo getInfo() {
        return info;
    }

    @Override
    public void setInfo(RichButtonInfo info) {

        setText(info.getTitle());

        this.info = info;


        // The color is chosen again on every setInfo, so rebinding an info after its selected flag
        // changes updates the color.
        setTextColor(info.isSelected()?style.titleColorSelected:style.titleColor);
    }
}
