/*
 * Creates recycler cells on request, giving each new ProjectDemoLayout the same context, CSS,
 * DemoStyle and three listeners captured here, so every cell shares one set of handlers.
 */
package com.evvomex.wallpapermaker.WelcomeActivits.browser;

import android.content.Context;
import android.view.View;

import com.evvomex.css.CSS;
import com.evvomex.ucommonui.NPRecycler.NPRView;
import com.evvomex.ucommonui.NPRecycler.NPRViewFactory;

public class ProjectDemoFactory implements NPRViewFactory {
    private final Context context;
    private final CSS css;
    private final DemoStyle style;
    private final View.OnClickListener clickListener;
    private final View.OnLongClickListener onLongClickListener;
    private final View.OnClickListener clickListenerDelete;


    public ProjectDemoFactory(Context context, CSS css, DemoStyle style, View.OnClickListener clickListener, View.OnLongClickListener onLongClickListener, View.OnClickListener clickListenerDelete) {
        this.context = context;
        this.css = css;
        this.style = style;
        this.clickListener = clickListener;
        this.onLongClickListener = onLongClickListener;
        this.clickListenerDelete = clickListenerDelete;
    }

    @Override
    public NPRView get() {
        // Returns a new view on every call; reuse is left to the recycler.
        return new ProjectDemoLayout(context, css,style,clickListener,onLongClickListener,clickListenerDelete);
    }
}
