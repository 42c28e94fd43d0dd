/*
 * Centers a square ProjectDemoCores of itemSize, with itemPad margins, inside a frame. The frame
 * carries the item click and long-click listeners and holds the bound mWallpaperThumb. Delete taps
 * from the inner cell go to the delete listener with this frame as the view, so handlers can cast
 * it and read getData.
 */
package com.evvomex.wallpapermaker.WelcomeActivits.browser;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvomex.css.CSS;
import com.evvomex.ucommonui.NPRecycler.NPRView;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaperThumb;

public class ProjectDemoLayout extends FrameLayout implements NPRView {

    private ProjectDemoCores core;
    private final CSS css;
    private mWallpaperThumb data;

    /**
     * Gives the binder the image view to load the thumbnail into.
     */
    public ImageView getCore() {
        return core.coreView;
    }

    public ProjectDemoLayout(Context context, CSS css, DemoStyle ds, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener, View.OnClickListener clickListenerDelete) {
        super(context);

        this.css = css;

        setOnClickListener(onClickListener);
        setOnLongClickListener(onLongClickListener);

        setMinimumHeight(100);
        setMinimumWidth(100);

        core = new ProjectDemoCores(context,css,ds) {
            @Override
            public void deleteClicked() {
                // Passes the outer layout, not the inner cell, because the delete handler casts
                // the view to ProjectDemoLayout.
                clickListenerDelete.onClick(ProjectDemoLayout.this);
            }
        };
        LayoutParams layoutParams = new LayoutParams(ds.itemSize, ds.itemSize);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(ds.itemPad,ds.itemPad,ds.itemPad,ds.itemPad);
        addView(core,layoutParams);
    }


    @Override
    public void __selected(boolean select) {

    }

    public mWallpaperThumb getData() {
        return data;
    }

    @Override
    public void setData(Object d) {
        // Any object that is not an mWallpaperThumb makes this cast throw ClassCastException.
        data = (mWallpaperThumb) d;
    }

    public void goDeleteMode() {
        core.showDeleteMode();
    }
}
