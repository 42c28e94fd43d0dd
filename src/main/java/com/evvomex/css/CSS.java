/*
 * Builds the app's style object once from a context and a theme. The theme fills the colour node
 * table, then a fixed table of sizes is set up. After that, accessors hand out nodes, sizes,
 * typefaces and icon strings, and conversion between dp and pixels is left to the size table.
 */
package com.evvomex.css;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

// The style object: the theme's nodes, the sizes (dp, but the screen's two in pixels), fonts and icons.
// The commit ships no font files: the built-in typefaces stand in, index 3 being the icon font.
public class CSS {
    private final Context context;
    private final Nodes nodes;
    private final Sizes sizes;
    private final Icons icons = new Icons();
    private final Typeface[] fonts = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SANS_SERIF,
            Typeface.DEFAULT, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), Typeface.SERIF, Typeface.MONOSPACE};

    public CSS(Context context, ThemeFeeder theme) {
        this.context = context;
        nodes = new Nodes(context);
        // The theme runs only after the node table exists, because it writes its colours into that
        // table.
        theme.initialise(nodes);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Screen width and height are read from the display metrics once, here, so later changes
        // such as a rotation are not reflected.
        sizes = new Sizes(context)
                .set(SizeId._drawerWidth, 280).set(SizeId._smallText, 12).set(SizeId._mediumText, 14)
                .set(SizeId._largeText, 18).set(SizeId._smallIcon, 18).set(SizeId._mediumIcon, 24)
                .set(SizeId._largeIcon, 32).set(SizeId._topNav, 56).set(SizeId._roundness, 8)
                .set(SizeId._fieldHeight, 48).set(SizeId._lineAdd, 2).set(SizeId._lineMul, 1)
                .set(SizeId._fab, 56).set(SizeId._edgePadding, 16).set(SizeId._padLarge, 24)
                .set(SizeId._helperText, 12)
                .set(SizeId._screenWidth, dm.widthPixels).set(SizeId._screenHeight, dm.heightPixels);
    }

    public Context getContext() {
        return context;
    }

    public NodeCompact node(final @NodeId int node) {
        return nodes.get(node);
    }

    public float dp2px(final float dp) {
        return sizes.dp2px(dp);
    }

    public float px2dip(final int px) {
        return sizes.px2dip(px);
    }

    public float size(final @SizeId int id) {
        return sizes.get(id);
    }

    public float sizeAsPixel(final @SizeId int id) {
        return sizes.getAsPixel(id);
    }

    /**
     * The cast truncates toward zero, so 10.8 px becomes 10.
     */
    public int sizeAsPixelInt(final @SizeId int id) {
        return (int) sizes.getAsPixel(id);
    }

    /**
     * Valid ids are 0 to 6; any other id throws ArrayIndexOutOfBoundsException.
     */
    public Typeface fonts(final int id) {
        return fonts[id];
    }

    public String icons(final int id) {
        return icons.get(id);
    }
}
