/*
 * Reads the text color, font, minimum row height and padding that picker rows use from the CSS,
 * once, at construction. The 8dp padding is converted to pixels.
 */
package com.evvomex.ucommonui.NPPicker;

import android.graphics.Typeface;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.css.SizeId;

public class ItemStyle {

    public int textColor;
    public Typeface textFont;
    public int minLineHeight;
    public int innerItemsPadding;
    public int checkButtonTintUnChecked;
    public int checkButtonTintChecked;

    public ItemStyle(CSS css){
        textColor = css.node(NodeId._dialog).getColor(0);
        textFont = css.fonts(0);
        minLineHeight = (int)css.sizeAsPixel(SizeId._fieldHeight);
        innerItemsPadding = (int)css.dp2px(8);
        // Both check tints start out as the text color.
        checkButtonTintChecked = checkButtonTintUnChecked = textColor;
    }

}
