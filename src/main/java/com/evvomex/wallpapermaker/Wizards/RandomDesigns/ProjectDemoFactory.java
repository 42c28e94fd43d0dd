/*
 * Supplies cells to the recycler grid: each get() call builds a new ProjectDemoLayout, and every
 * one shares the same context, CSS, style and click listener, so all cells size and react alike.
 */
package com.evvomex.wallpapermaker.Wizards.RandomDesigns;

import android.content.Context;
import android.view.View;

import com.evvomex.css.CSS;
import com.evvomex.ucommonui.NPRecycler.NPRView;
import com.evvomex.ucommonui.NPRecycler.NPRViewFactory;

public class ProjectDemoFactory implements NPRViewFactory {
    private final Context context;
    private final CSS css;
    private final View.OnClickListener clickListener;
    private final DemoStyle style;

    public ProjectDemoFactory(Context context, CSS css, DemoStyle style, View.OnClickListener clickListener){

        this.context = context;
        this.css = css;
        this.style = style;
        this.clickListener = clickListener;
    }

    @Override
    public NPRView get() {
        return new ProjectDemoLayout(context, css, style, clickListener);
    }
}
