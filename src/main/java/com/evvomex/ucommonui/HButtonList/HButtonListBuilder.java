package com.evvomex.ucommonui.HButtonList;

import android.content.Context;
import android.graphics.Typeface;

import com.evvomex.css.CSS;
import com.evvomex.ucommonui.RichButton.RichButtonInfo;
import com.evvomex.ucommonui.RichButton.RichButtonSelectionDecor;

/**
 * Constructors for HButtonList
 */
public class HButtonListBuilder {
    private int defaultGroup = 0;
    private float recommendedWidth = -1;
    private boolean hasIcon = false;
    private boolean hasTitle = false;

    private final HButtonList out;

    // ------- Constructors --------

    public HButtonListBuilder(Context context, CSS css, int nodeId) {
        this.out = new HButtonList(context, css, nodeId);
    }

    // ------- Adapter -------

    /**
     * Customize the rendering of each item.
     */
    public HButtonListBuilder setFactory(HBFactory factory) {
        out.adapter.factory = factory;
        return this;
    }

    // ------- Styling --------

    /**
     * Style: This enables the "Selectable Feature" for the Items
     */
    public HButtonListBuilder setSelectable(boolean selectable) {
        out.style.selectable = selectable;
        return this;
    }

    /**
     * Style: Defines the consumed width of items.
     */
    public HButtonListBuilder setRecommendedWidth(float width) {
        // Value in dp, converted when the style is built. -1 keeps the content-based default.
        out.style.recommendedWidth = width;
        return this;
    }

    /**
     * Style: Defines the consumed height of items.
     */
    public HButtonListBuilder setRecommendedHeight(float height) {
        out.style.recommendedHeight = height;
        return this;
    }

    /**
     * Style: Define the Icon Size.
     * If not defined uses 24dp.
     */
    public HButtonListBuilder setRecommendedIconSize(float size) {
        out.style.recommendedIconSize = size;
        return this;
    }


    /**
     * Style: Define the Title Size.
     * If not defined uses 14dp or 11dp depending on the configuration.
     */
    public HButtonListBuilder setRecommendedTitleSize(float size) {
        out.style.recommendedTitleSize = size;
        return this;
    }

    /**
     * Requests large icons instead of the default ones.
     */
    public HButtonListBuilder largeIcons() {
        out.style.genericSizeIcons = 2;
        return this;
    }




    // ------- Preferences --------

    /**
     * Define a Default Group list to show (Page Group)
     * If not it uses the '0' group.
     */
    public HButtonListBuilder setDefaultGroup(int group) {
        this.defaultGroup = group;
        return this;
    }

    /**
     * Add an Item to the List. If it has title or icon will define the final
     * look of all the buttons in the list
     */
    public HButtonListBuilder addButton(RichButtonInfo source) {
        out.buttonSrcList.add(source);
        // The flags only accumulate. One button with an icon switches the whole list to the icon
        // layout, and this never reverts.
        this.hasIcon |= source.hasIcon();
        this.hasTitle |= source.hasTitle();
        return this;
    }

    /**
     * Add various Items to the List. If it has title or icon will define the final
     * look of all the buttons in the list
     */
    public HButtonListBuilder addButton(RichButtonInfo... sources) {
        for (RichButtonInfo src : sources) {
            addButton(src);
        }
        return this;
    }

    /**
     * Adds the same space (in dp) before the first and after the last item
     */
    public HButtonListBuilder setStartEndSpace(int spaceDP) {
        final HBLDecoration decoration;
        // Calling this again reuses the existing decoration and replaces its offsets instead of
        // stacking a second one. Index 0 is expected to hold the HBLDecoration; a different
        // decoration added first would fail the cast.
        if (out.recyclerView.getItemDecorationCount() == 0) {
            decoration = new HBLDecoration();
            out.recyclerView.addItemDecoration(decoration);
        } else {
            decoration = (HBLDecoration) out.recyclerView.getItemDecorationAt(0);
        }

        final int space = (int) out.style.css.dp2px(spaceDP);
        decoration.setOffset(space, space);

        return this;
    }

    public HButtonListBuilder setSelectableStyle(RichButtonSelectionDecor decor) {
        out.style.selectableDecor = decor;
        return this;
    }

    /**
     * Sets the initial {@link HBLListener}
     */
    public HButtonListBuilder setListener(HBLListener listener) {
        out.listener = listener;
        return this;
    }


    /**
     * Style: Define the Title Typeface.
     */
    public HButtonListBuilder setRecommendedTitleTypeface(Typeface recommendedTypeface) {
        out.style.recommendedTitleTypeface = recommendedTypeface;
        return this;
    }


    /**
     * Style: Define the Title Alpha channel (from 0 to 1)
     * If not it uses the color defined in CSS config.
     */
    public HButtonListBuilder setTitleAlpha(float alpha) {
        // Maps 0..1 to 0..255 with truncation; for example, 0.5 gives 127. Nothing is clamped
        // here, so out-of-range input reaches ColorUtils.setAlphaComponent unchanged during build.
        out.style.titleColorAlpha = (int) (alpha * 255f);
        return this;
    }


    // ------- Execution --------

    /**
     * End the builder processing
     *
     * @return the {@link HButtonList}
     */
    public HButtonList build() {
        // The flags must reach the style before style.build(), which picks the default sizes from
        // them. The background needs the resolved surface color. loadGroup comes last so items
        // bind with the final style.
        out.style.hasTitle(this.hasTitle);
        out.style.hasIcon(this.hasIcon);
        out.style.build();

        out.base.setBackgroundColor(out.style.surface);

        out.loadGroup(defaultGroup);
        return out;
    }

}
