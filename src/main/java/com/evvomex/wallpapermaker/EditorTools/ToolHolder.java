/*
 * Creates a vertical LinearLayout in its constructor and exposes it through view().
 */
package com.evvomex.wallpapermaker.EditorTools;

import android.content.Context;
import android.widget.LinearLayout;

public class ToolHolder {
    private LinearLayout base;
    public LinearLayout view() { return base; }

    public ToolHolder(Context ctx) {
        base = new LinearLayout(ctx);
        base.setOrientation(LinearLayout.VERTICAL);
    }
}
