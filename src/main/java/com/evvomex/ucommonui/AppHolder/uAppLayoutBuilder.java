/*
 * Collects options for one uAppLayout, then assembles its view tree in get. The layout instance is
 * created in the constructor, and the has methods only record flags and views. get builds the
 * content layout, wraps it together with the overlay when one was given, and attaches each
 * requested drawer with the configured drawer width. Each call to get adds fresh children to that
 * same instance.
 */
package com.evvomex.ucommonui.AppHolder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;

public class uAppLayoutBuilder
{
    private final CSS css;
    private final uAppLayout appLayout;

    private boolean hasRightDrawer;
    private boolean hasLeftDrawer;

    /**
     * Despite its name, this holds the view itself; null means no top bar, and the same goes for
     * hasBotNav.
     */
    private View hasTopNav;
    private View hasBotNav;
    private View overlay;

    // ---------------

    protected uAppLayoutBuilder(CSS css)
    {
        this.css = css;
        this.appLayout = new uAppLayout(css);
    }

    public uAppLayoutBuilder hasRightDrawer()
    {
        hasRightDrawer = true;
        return this;
    }

    public uAppLayoutBuilder hasLeftDrawer()
    {
        hasLeftDrawer = true;
        return this;
    }

    public uAppLayoutBuilder hasTopNav(View view)
    {
        hasTopNav = view;
        return this;
    }

    public uAppLayoutBuilder hasBotNav(View view)
    {
        hasBotNav = view;
        return this;
    }

    public uAppLayoutBuilder hasOverlay(View view)
    {
        overlay = view;
        return this;
    }

    public uAppLayout get()
    {
        // The nav views are read only here, so any setter called after get has no effect on the
        // layout.
        appLayout.content = new uContentLayout(css.getContext(), hasTopNav, hasBotNav);

        // Without an overlay, content is added directly; with one, both views share a FrameLayout,
        // and the overlay is added second so it draws above the content.
        if(overlay==null){
            appLayout.addView(appLayout.content);
        }else{
            FrameLayout overlayLayout = new FrameLayout(css.getContext());
            overlayLayout.addView(appLayout.content);
            overlayLayout.addView(overlay);
            appLayout.addView(overlayLayout);
        }
        // ---------------------------------------------
        // Drawers

        if (hasRightDrawer)
        {
            appLayout.drawerRight = new FrameLayout(css.getContext());
            // Unlocked so the drawer can be swiped open as well as opened through openRight.
            appLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
                    Gravity.END);

            // The gravity on DrawerLayout.LayoutParams is what makes DrawerLayout treat this child
            // as a drawer; width comes from the drawer-width size in pixels, and height fills the
            // parent.
            DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(
                    css.sizeAsPixelInt(SizeId._drawerWidth), ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.END;
            appLayout.drawerRight.setLayoutParams(layoutParams);

            // Drawers are added after the content, so the content stays the first child.
            appLayout.addView(appLayout.drawerRight);
        }
        if (hasLeftDrawer)
        {
            appLayout.drawerLeft = new FrameLayout(css.getContext());
            appLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
                    Gravity.START);

            DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(
                    css.sizeAsPixelInt(SizeId._drawerWidth), ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.START;
            appLayout.drawerLeft.setLayoutParams(layoutParams);

            appLayout.addView(appLayout.drawerLeft);
        }

        return appLayout;
    }
}
