/*
 * A fluent builder that configures one uButton and finishes it in get. Most setters forward at
 * once to the button's own setters or style sets, while midGap and the text gravity are held here
 * until get. get adds the parts in an order that depends on reverseOrder and gives the text weight
 * 1 so it fills the row. It then sets minimum sizes, calls Helper.setPadding, applies colors and
 * then dimensions, and finally ends the build state.
 */
package com.evvomex.ucommonui.Button;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;

public class uButtonBuilder
{
    private final CSS css;
    private final uButton button;

    /**
     * Multiplier for the 8dp gap between icon and text, so the default of 1 gives 8dp.
     */
    private float midGap = 1f;
    /**
     * Null means the text is aligned toward the icon's side: right in reverse order and left
     * otherwise.
     */
    private Integer customTextGravity = null;

    // -------------------------------------------

    protected uButtonBuilder(CSS css, final int nodeID)
    {
        this.css = css;
        this.button = new uButton(css, nodeID);
    }

    public uButtonBuilder setIcon(CharSequence character)
    {
        button.setIcon(character);
        return this;
    }

    public uButtonBuilder setIconId(int iconId)
    {
        // The icon character is looked up from css by id and then passed on like a literal icon.
        button.setIcon(css.icons(iconId));
        return this;
    }

    public uButtonBuilder setText(CharSequence textItem)
    {
        button.setText(textItem);
        return this;
    }

    public uButtonBuilder setTextGravity(int gravity)
    {
        customTextGravity = gravity;
        return this;
    }

    public uButtonBuilder isDeviceIndependent(boolean isDeviceIndependent)
    {
        this.button.isDeviceIndependent = isDeviceIndependent;
        return this;
    }

    public uButtonBuilder setColoring(int rawStyle)
    {
        // Both style sets receive the same value so that the icon and text match; setSizing does
        // the same.
        button.styleIcon.setStyleColoring(rawStyle);
        button.styleText.setStyleColoring(rawStyle);
        return this;
    }

    public uButtonBuilder setSizing(int rawStyle)
    {
        button.styleIcon.setStyleSizing(rawStyle);
        button.styleText.setStyleSizing(rawStyle);
        return this;
    }

    public uButtonBuilder reverseOrder()
    {
        this.button.reverseOrder = true;
        return this;
    }

    public uButtonBuilder setMidGap(final float midGap)
    {
        this.midGap = midGap;
        return this;
    }

    public uButton get()
    {
        // Join objects togheter
        if (this.button.reverseOrder)
        {
            // REVERSE ORDER

            if (this.button.text != null)
            {
                // Width 0 with weight 1 makes the text take all width the icon leaves, and the
                // default right alignment keeps the label beside the icon on the right.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                this.button.addView(this.button.text.view(), params);
                if (customTextGravity == null)
                {
                    this.button.text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else
                {
                    this.button.text.setGravity(customTextGravity);
                }
            }
            if (this.button.icon != null)
            {
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The icon keeps its natural size at the row's right end.
                this.button.addView(this.button.icon.view(), params);
            }
        } else
        {
            // NORMAL ORDER

            if (this.button.icon != null)
            {
                // Added with LinearLayout's default layout params, which wrap content.
                this.button.addView(this.button.icon.view());
            }
            if (this.button.text != null)
            {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                this.button.addView(this.button.text.view(), params);
                if (customTextGravity == null)
                {
                    // Left alignment puts the label next to the icon that precedes it.
                    this.button.text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                } else
                {
                    this.button.text.setGravity(customTextGravity);
                }
            }
        }

        // Global Button Size
        int minSize = css.sizeAsPixelInt(SizeId._fieldHeight);

        // The icon gets a square minimum of the field height and the text only a minimum height;
        // Helper then also sets the button's own minimum size.
        if (this.button.icon != null)
        {
            this.button.icon.view().setMinimumHeight(minSize);
            this.button.icon.view().setMinimumWidth(minSize);
        }
        if (this.button.text != null)
        {
            this.button.text.view().setMinimumHeight(minSize);
        }

        // ------------------------

        Helper.setPadding(css, this.button, midGap);

        // ------------------------

        this.button.applyColors();
        // Styling runs after padding, so any padding the dimensional styling sets is applied last.
        this.button.applyDimensional();
        // From here on, setIcon and setText no longer create parts and throw if the part is
        // missing.
        this.button.inBuildState = false;
        return this.button;
    }
}
