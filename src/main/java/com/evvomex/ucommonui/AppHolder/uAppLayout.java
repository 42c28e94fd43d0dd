/*
 * Builds an app shell: a DrawerLayout that holds a vertical content area with optional top and
 * bottom views, plus an optional left drawer and an optional right drawer. uAppLayoutBuilder fills
 * the protected fields and adds the children before handing the instance out. getBody exposes the
 * middle frame where screens are placed. backPressed passes a back event down a fixed priority
 * list and returns false as soon as something consumes it, or true when nothing did.
 */
package com.evvomex.ucommonui.AppHolder;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evvomex.css.CSS;
import com.evvomex.ucommonui.BackableView;
import com.evvomex.ucommonui.Errors;

public class uAppLayout extends DrawerLayout implements BackableView
{
    // If NULL . it is not delared.
    protected FrameLayout drawerLeft;
    protected FrameLayout drawerRight;
    /**
     * Assigned only by uAppLayoutBuilder.get, so getBody and backPressed need that call to have
     * run first.
     */
    protected uContentLayout content;

    public FrameLayout getBody(){
        return content.mid;
    }

    protected uAppLayout(CSS css)
    {
        super(css.getContext());
    }

    public static uAppLayoutBuilder build(CSS css)
    {
        return new uAppLayoutBuilder(css);
    }

    public FrameLayout getRightDrawer()
    {
        if (drawerRight != null)
        {
            return drawerRight;
        }

        // Reached when the builder was not asked for this drawer; unlike openRight, this does not
        // fail silently.
        throw new RuntimeException(Errors.view_not_found);
    }

    public FrameLayout getLeftDrawer()
    {
        if (drawerLeft != null)
        {
            return drawerLeft;
        }

        throw new RuntimeException(Errors.view_not_found);
    }

    // Interface
    // BackableView

    @Override
    public boolean backPressed()
    {
        // Drawers
        if (drawerRight != null && isDrawerOpen(Gravity.END))
        {
            // Closing an open drawer consumes the press, and the end drawer wins when both are
            // open.
            closeDrawer(Gravity.END);
            return false;
        }
        // ---------------------
        if (drawerLeft != null && isDrawerOpen(Gravity.START))
        {
            closeDrawer(Gravity.START);
            return false;
        }

        // Checking for modals or anything like that.
        for (int i = 0; i < getChildCount(); i++)
        {
            View v = getChildAt(i);
            if (v instanceof BackableView)
            {
                // Direct children are asked in index order, and the first one that returns false
                // ends the search with the event consumed.
                if (!((BackableView) v).backPressed()) return false;
            }
        }

        // --------------------------------------
        // APPLICATION ONLY
        // --------------------------------------
        if(content.mid != null && content.mid.getChildCount() != 0){
            // Only the first child of the body is consulted, and its answer is final: the bottom
            // and top views are skipped whenever it is backable.
            View v = content.mid.getChildAt(0);
            if(v instanceof BackableView){
                return ((BackableView)v).backPressed();
            }
        }
        // --------------------------------------

        // Checking any on the app areas.
        if (content.bot != null && content.bot instanceof BackableView) return ((BackableView) content.bot).backPressed();
        // The top view is reached only when the bottom view is absent or not backable, because a
        // backable bottom view's answer is returned directly.
        if (content.top != null && content.top instanceof BackableView) return ((BackableView) content.top).backPressed();

        // True tells the caller that nothing in this layout used the press.
        return true;
    }

    public void openRight()
    {
        // Does nothing when the drawer was never built, rather than throwing as getRightDrawer
        // does.
        if (drawerRight != null)
            openDrawer(Gravity.END);
    }

    public void openLeft()
    {
        // Same rule as openRight, applied to the start-side drawer.
        if (drawerLeft != null)
            openDrawer(Gravity.START);
    }
}
