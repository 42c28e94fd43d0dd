/*
 * Sets a built uButton's minimum size and the inner padding of its parts. The case is chosen from
 * which parts exist and whether the text style's background is transparent. Buttons with text get
 * a 40dp minimum height, with wider outer padding on opaque backgrounds than on transparent ones.
 * An icon-only button becomes a 48dp minimum square, and a button with neither part is left
 * unchanged. Padding is set only on the horizontal sides.
 */
package com.evvomex.ucommonui.Button;

import com.evvomex.css.CSS;
import com.evvomex.css.Styling.usBackground;

public class Helper
{
    public static void setPadding(CSS css, uButton button, float midGap)
    {
        // All sizes are converted from dp to pixels first, and midGap scales only the 8dp gap
        // between icon and text; for example, midGap 1.5 gives a 12dp gap.
        final float space8 = css.dp2px(8f);
        final float space12 = css.dp2px(12f);
        final float space16 = css.dp2px(16f);
        final float space24 = css.dp2px(24f);
        final float minHeightL = css.dp2px(40f);
        final float minSizeS = css.dp2px(48f);

        // ---------------------------------
        // ICON & TEXT BUTTON, TRANSPARENT BACKGROUND
        // ---------------------------------
        if (
                button.icon != null &&
                        button.text != null &&
                        button.styleText.getBackground() == usBackground._transparent
        )
        {
            button.setMinimumHeight((int) minHeightL);

            // In reverse order the text comes first, so the text carries the outer left padding
            // and the gap, and the icon gets only right padding.
            if (button.reverseOrder)
            {
                button.text.setPadding(space16, 0, space8 * midGap, 0);
                button.icon.setPadding(0, 0, space12, 0);
            } else
            {
                button.icon.setPadding(space12, 0, space8 * midGap, 0);
                button.text.setPadding(0, 0, space16, 0);
            }

        }
        // ---------------------------------
        // ICON & TEXT BUTTON, OTHER BACKGROUNDS
        // ---------------------------------
        else if (
                button.icon != null &&
                        button.text != null &&
                        button.styleText.getBackground() != usBackground._transparent

        )
        {
            button.setMinimumHeight((int) minHeightL);

            if (button.reverseOrder)
            {
                // An opaque background widens the outer sides to 24dp on the text and 16dp on the
                // icon, compared with 16dp and 12dp on a transparent background.
                button.text.setPadding(space24, 0, space8 * midGap, 0);
                button.icon.setPadding(0, 0, space16, 0);
            } else
            {
                button.icon.setPadding(space16, 0, space8 * midGap, 0);
                button.text.setPadding(0, 0, space24, 0);
            }
        }
        // ---------------------------------
        // TEXT BUTTON, TRANSPARENT BACKGROUND
        // ---------------------------------
        else if (
                button.icon == null &&
                        button.text != null &&
                        button.styleText.getBackground() == usBackground._transparent)
        {
            button.setMinimumHeight((int) minHeightL);
            // Text alone gets 12dp on both sides, or 24dp when the background is not transparent.
            button.text.setPadding(space12, 0, space12, 0);
        }
        // ---------------------------------
        // TEXT BUTTON, OTHER BACKGROUNDS
        // ---------------------------------
        else if (
                button.icon == null &&
                        button.text != null &&
                        button.styleText.getBackground() != usBackground._transparent
        )
        {
            button.setMinimumHeight((int) minHeightL);
            button.text.setPadding(space24, 0, space24, 0);
        }
        // ---------------------------------
        // ICON BUTTON
        // ---------------------------------
        else if (button.icon != null && button.text == null)
        {
            // No padding is set here, and the background is not checked.
            int size = (int) minSizeS;
            button.setMinimumHeight(size);
            button.setMinimumWidth(size);
        }
    }
}
