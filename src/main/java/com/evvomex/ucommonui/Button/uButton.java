/*
 * A horizontal, centered row holding an optional icon and an optional label, each an NPText with
 * its own usStyleSet. While inBuildState is true, setIcon and setText create their part on the
 * first call and update it afterwards. uButtonBuilder.get then adds the parts as children, applies
 * the styles and clears inBuildState. From then on the setters only change existing parts, and
 * they throw if that part was never created. applyColors and applyDimensional hand each existing
 * part and its style set to NPTextStyler.
 */
package com.evvomex.ucommonui.Button;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.CSSStyleable;
import com.evvomex.css.Styling.usStyleSet;
import com.evvomex.css.Styling.usTypeface;
import com.evvomex.ucommonui.Errors;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.NPTextStyler;

public class uButton extends LinearLayout implements CSSStyleable
{
    protected NPText icon;
    protected NPText text;

    /**
     * The icon style starts with the icon typeface; the constructor gives both style sets the same
     * nodeID.
     */
    protected usStyleSet styleIcon = new usStyleSet().setTypeface(usTypeface._icon);
    protected usStyleSet styleText = new usStyleSet();

    /**
     * Set by uButtonBuilder.reverseOrder and read by the builder and Helper to place the text
     * before the icon.
     */
    protected boolean reverseOrder;
    protected boolean isDeviceIndependent;
    /**
     * Stays true from construction until uButtonBuilder.get finishes.
     */
    protected boolean inBuildState = true;

    private final CSS css;

    protected uButton(CSS css, final int nodeID)
    {
        super(css.getContext());

        styleText.setNodeId(nodeID);
        styleIcon.setNodeId(nodeID);

        this.css = css;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public static uButtonBuilder build(CSS css, final int nodeID)
    {
        return new uButtonBuilder(css, nodeID);
    }

    public void setIcon(CharSequence character)
    {
        if (inBuildState)
        {
            if (icon == null)
            {
                // Created without a parent; the builder adds its view only later, in get.
                icon = NPText.build(css.getContext())
                        .setText(character)
                        .setTypeface(css.fonts(3))
                        .setIncludeFontPadding(false)
                        .setGravity(Gravity.CENTER);
            } else
            {
                icon.setText(character);
            }
        } else
        {
            if (icon == null)
            {
                // A part created at this point would never be added as a child, because get has
                // already run, so a missing part is rejected.
                throw new RuntimeException(Errors.err_modify_after_built);
            }

            icon.setText(character);
        }
    }

    public void setText(CharSequence textItem)
    {
        if (inBuildState)
        {
            if (text == null)
            {
                // Built like the icon, but with a different font index and without centered
                // gravity; the builder sets the text's gravity in get.
                text = NPText.build(css.getContext())
                        .setTypeface(css.fonts(0))
                        .setText(textItem)
                        .setIncludeFontPadding(false);
            } else
            {
                text.setText(textItem);
            }
        } else
        {
            if (text == null)
            {
                throw new RuntimeException(Errors.err_modify_after_built);
            }

            text.setText(textItem);
        }
    }

    // ------------------------------

    @Override
    public void applyDimensional()
    {
        // Each part may be absent, so only the parts that exist are styled.
        if (icon != null)
        {
            NPTextStyler.applyDimensional(css, styleIcon, icon);
        }
        if (text != null)
        {
            NPTextStyler.applyDimensional(css, styleText, text);
        }
    }

    @Override
    public void applyColors()
    {
        if (icon != null)
        {
            NPTextStyler.applyColors(css, styleIcon, icon);
        }
        if (text != null)
        {
            NPTextStyler.applyColors(css, styleText, text);
        }
    }
}
