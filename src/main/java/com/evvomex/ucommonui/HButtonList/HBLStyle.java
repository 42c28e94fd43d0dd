package com.evvomex.ucommonui.HButtonList;

import android.graphics.Typeface;

import androidx.core.graphics.ColorUtils;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.ucommonui.RichButton.RichButtonSelectionDecor;

/**
 * Style manager.
 * After collect all info (tags, layout specs, styling specs) generates final styling info
 * to be requested/used by the {@link HButtonList} and others.
 */
public class HBLStyle {
    /** Defines the consumed width of items. If not defined, uses a default value of dp-80 */
    public float recommendedWidth = -1;
    /** Defines the consumed height of items. If not defined, uses a default value of dp-48/64 depending on the configurations */
    public float recommendedHeight = -1;
    /** The typeface for icon font. The opportunity to change for those are very low, is by default */
    public Typeface iconTypeface;
    /** If NULL, the default font for titles will be used (titles apart from the icons) */
    public Typeface recommendedTitleTypeface = null;
    /** Final typeface for titles */
    public Typeface titleTypeface;
    /** Size for icons (if defined). If not defined, uses the generic size for icons (dp24) */
    public float iconSize;
    /** Size for titles (if defined). */
    public float titleSize;
    /**
     * Alpha (0..255) applied to the title color of the non-selected buttons.
     * -1 keeps the color taken from the CSS styling.
     */
    public int titleColorAlpha = -1;

    /** Size for icon fonts. If not defined uses a reference value of dp-24. */
    protected float recommendedIconSize = -1;
    /** Size for title fonts. If not defined uses a reference value of dp-14 or dp-11 depending on the configuration. */
    protected float recommendedTitleSize = -1;


    /**
     * Item size in px, truncated to int, resolved by build().
     */
    protected int width;
    protected int height;
    protected int genericSizeIcons = 1; //1: default icons; 2: large icons (see HButtonListBuilder#largeIcons())

    public boolean selectable = false;
    public RichButtonSelectionDecor selectableDecor = RichButtonSelectionDecor._none;
    public float selectAreaRoundness;
    public float selectAreaInnerPadding; //Padding inside the path area
    public int selectAreaSurface;

    public int iconColor;
    public int iconColorSelected;
    public int titleColor;
    public int titleColorSelected;
    public int surface;


    private boolean hasIcon;
    private boolean hasTitle;

    public final CSS css;
    private final int nodeId;


    public HBLStyle(CSS css, int nodeId) {
        this.css = css;
        this.nodeId = nodeId;
    }

    /**
     * Resolves every final value from the flags and the recommended values, so hasIcon, hasTitle
     * and all recommended fields must be set before this runs. Results are in px; recommended
     * sizes are read as dp.
     */
    public void build() {
        NodeCompact node = css.node(nodeId);

        this.selectAreaInnerPadding = css.dp2px(4);
        this.selectAreaRoundness = css.dp2px(8);
        this.selectAreaSurface = node.getColor(23);

        // Defaults depend on content. Title only gives 80x48dp with 14dp titles. Icon only gives
        // 80x48dp. Anything else, including neither flag set, gives 80x64dp with 11dp titles.
        if (hasIcon == false && hasTitle) {
            this.width = (int) css.dp2px(80);
            this.height = (int) css.dp2px(48);
            this.titleSize = css.dp2px(14);
        } else if (hasIcon && hasTitle == false) {
            this.width = (int) css.dp2px(80);
            this.height = (int) css.dp2px(48);
        } else {
            this.width = (int) css.dp2px(80);
            this.height = (int) css.dp2px(64);
            this.titleSize = css.dp2px(11);
        }

        // Configure manageable options
        if (recommendedWidth != -1)
            this.width = (int) css.dp2px(recommendedWidth);
        // -1 marks "unset" for every recommended value, so exactly -1 can never be requested as a
        // size.
        if (recommendedHeight != -1)
            this.height = (int) css.dp2px(recommendedHeight);

        this.iconTypeface = css.fonts(3);

        if (recommendedTitleTypeface == null)
            this.titleTypeface = css.fonts(0);
        else this.titleTypeface = recommendedTitleTypeface;


        if (recommendedIconSize == -1)
            this.iconSize = css.dp2px(24);
        else this.iconSize = css.dp2px(recommendedIconSize);

        if (recommendedTitleSize != -1)
            this.titleSize = css.dp2px(recommendedTitleSize);


        this.iconColor = node.getColor(0);
        this.titleColor = node.getColor(1);
        // Only the non-selected title color gets the alpha. For example, setTitleAlpha(0.5f)
        // stores 127, giving a half-transparent title.
        if (titleColorAlpha != -1) {
            this.titleColor = ColorUtils.setAlphaComponent(titleColor, titleColorAlpha);
        }
        this.iconColorSelected = node.getColor(0);
        this.titleColorSelected = node.getColor(0);

        this.surface = node.getColor(2);
    }


    public void hasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }
    public void hasIcon(boolean hasIcon) {
        this.hasIcon = hasIcon;
    }
}
