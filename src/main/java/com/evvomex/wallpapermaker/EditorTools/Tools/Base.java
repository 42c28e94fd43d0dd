/*
 * Common frame for the editor tools: a vertical LinearLayout that starts hidden, holds the current
 * project and registers itself with the Manager when it is built. Subclasses add their views
 * through the addView helpers and a title bar through setTitle. They also implement
 * onStartShowing, which the layout calls whenever it is made visible, so each tool can reload its
 * controls from the project. The project comes in through setProject and may be null, so
 * subclasses check it before use.
 */
package com.evvomex.wallpapermaker.EditorTools.Tools;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.NodeId;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.TopNav.uTopNav;
import com.evvomex.ucommonui.TopNav.uTopNavBuilder;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.IO.Manager;
import com.evvomex.wallpapermaker.IO.ProjectHost;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.SecViews.IconView;
import com.evvomex.wallpapermaker.shared;

public abstract class Base implements ProjectHost {

    private final Context context;
    private final CSS css;

    private final LinearLayout layout;
    protected mWallpaper project;

    @Override
    public void setProject(mWallpaper project) {
        this.project = project;
    }

    private IconView rightButton;

    /**
     * Called from the layout's setVisibility on every VISIBLE call, even if the layout is already
     * visible, so it must be safe to repeat.
     */
    abstract void onStartShowing();

    private final int hostIdValue;

    @Override
    public int hostId() {
        return hostIdValue;
    }

    public Base(Context context, Manager manager, int hostId) {
        this.hostIdValue = hostId;
        this.context = context;
        layout = new LinearLayout(context) {
            @Override
            public void setVisibility(int visibility) {
                super.setVisibility(visibility);
                if (visibility == VISIBLE) {
                    onStartShowing();
                }
            }
        };
        // Starting as GONE keeps onStartShowing from running here, while the subclass constructor
        // has not yet assigned its own fields.
        layout.setVisibility(View.GONE);
        layout.setOrientation(LinearLayout.VERTICAL);
        this.css = APP.get(context).css();
        layout.setBackgroundColor(css.node(NodeId._tools).getColor(2));
        // Registration happens before the subclass constructor body runs, so the Manager receives
        // the tool while its subclass fields are still unset.
        manager.registerTool(this);
    }

    public Base hasTopPadding() {
        layout.setPadding(0, (int) css.dp2px(12), 0, 0);
        return this;
    }

    public CSS css() {
        return css;
    }

    public LinearLayout view() {
        return layout;
    }

    public Context getContext() {
        return context;
    }

    public Base setTitle(String title, boolean topMargin) {
        return setTitle(title, topMargin, null);
    }

    /**
     * Builds a top bar with the title in the middle and a back icon on the left that calls
     * onBackPressed. With a null view the bar gets side padding of 12 plus the top-nav size;
     * otherwise the view is placed on the right. The bar is appended after whatever the tool has
     * already added, and topMargin puts 8dp above it.
     */
    public Base setTitle(String title, boolean topMargin, View view) {
        final NodeCompact node = css.node(NodeId._tools);
        NPText nptext = NPText.build(context).setTextSizeDP(10f).setTypeface(css.fonts(0)).setGravity(Gravity.CENTER)
                .setAlpha(0.6f).setBackgroundColor(node.getColor(3)).setMinHeight((int) css.dp2px(32f))
                .setTextColor(node.getColor(1)).setText(title);
        uTopNavBuilder builder = (uTopNav.build(css, NodeId._tools, 3)
                .addMid(nptext.view())
                .addLeft(new IconView(getContext(), css, NodeId._tools)
                        .setText(shared._back).setPaddingL(12).setOnClickListener(v -> onBackPressed()).view())
        );
        if (view == null) builder.setSidePadding(0f, 12f + css.size(SizeId._topNav));
        else builder.addRight(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        if (topMargin) layoutParams.topMargin = (int) css.dp2px(8f);
        layout.addView(builder.get(), layoutParams);
        return this;
    }

    public void onBackPressed() {

    }


    protected void onProjectStateChanged() {

    }

    protected void addView(View view) {
        layout.addView(view);
    }

    protected void addView(View view, LinearLayout.LayoutParams params) {
        layout.addView(view, params);
    }

    /**
     * The height is given in dp and converted to pixels, and the width always fills the parent;
     * for example, 48 gives a full-width row 48dp tall.
     */
    protected void addView(View view, float heightDP) {
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) css.dp2px(heightDP)));
    }

}
