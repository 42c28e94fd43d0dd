/*
 * Vertical container whose only child is an OutputView stretched over its whole height, on the
 * main node's color 2 background; subclasses decide what requestExport does and feed the preview
 * through setImageBitmap.
 */
package com.evvomex.wallpapermaker.ExportActivits;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.NodeId;
import com.evvomex.wallpapermaker.APP;

public abstract class ExportLayout extends LinearLayout {
    private OutputView iv;
    public ExportLayout(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        CSS css = APP.get(context).css();

        NodeCompact win = css.node(NodeId._main);

        iv = new OutputView(context,css);
        // Zero height with weight 1 makes the preview take whatever height the layout has left.
        LayoutParams ivLay = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
        ivLay.weight = 1;
        addView(iv,ivLay);
        setBackgroundColor(win.getColor(2));
    }

    public abstract void requestExport();

    public void setImageBitmap(Bitmap b){
        iv.setImage(b);
    }
}
