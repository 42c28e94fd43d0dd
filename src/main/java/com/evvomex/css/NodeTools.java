/*
 * Colors the system bars of an activity's window and switches the status bar between light and
 * dark icon styles. The five-argument setWindowNavigationColor sets the status bar color, its
 * contrast style and the navigation bar in turn, while the three-argument form touches only the
 * navigation bar. The color setters log exceptions under LOG_TAG instead of throwing them.
 */
package com.evvomex.css;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class NodeTools {
    public static final String LOG_TAG = "NPSYS";

    private final CSS css;

    public NodeTools(CSS css) {
        this.css = css;
    }

    public void setWindowNavigationColor(final Activity activity,
                                         final int statusBar,
                                         final boolean statusBarIsLight,
                                         final int navigationBar,
                                         final boolean navigationBarIsLight) {
        setStatusBarColor(activity, statusBar);
        changeStatusBarContrastStyle(activity.getWindow(), statusBarIsLight);
        setNavigationBarColor(activity, navigationBar, navigationBarIsLight);
    }

    public void setWindowNavigationColor(final Activity activity,
                                         final int navigationBar,
                                         final boolean navigationBarIsLight) {
        setNavigationBarColor(activity, navigationBar, navigationBarIsLight);
    }

    public void setStatusBarColor(final Activity activity, final int color) {
        // window.setStatusBarColor takes effect only when the window draws the system bar
        // backgrounds, so the flag is added first.
        try {
            // Statusbar color
            final Window window = activity.getWindow();
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(color);
        } catch (Exception e) {
            // Any Exception is logged with a short prefix and swallowed, leaving the bar as it
            // was.
            Log.e(LOG_TAG, "SSBC " + e);
        }
    }

    @SuppressLint("InlinedApi")
    public void changeStatusBarContrastStyle(final Window window, final Boolean lightStatusBar) {
        final View decor = window.getDecorView();
        // Only the light status bar flag changes; OR-ing or masking keeps every other system UI
        // flag. The parameter is a boxed Boolean, so null throws a NullPointerException on
        // unboxing.
        if (lightStatusBar)
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        else
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setNavigationBarColor(final Activity activity, final int color, final boolean navigationBarIsLight) {
        try {
            // Navigation Bar
            final Window window = activity.getWindow();
            window.setNavigationBarColor(color);
        } catch (Exception e) {
            Log.e(LOG_TAG, "SNBC " + e);
        }
    }
}
