/*
 * A bottom sheet: a vertical LinearLayout pinned to the bottom of a full-screen curtain that dims
 * the parent. show adds the curtain to the parent given to attachTo, brings it to the front and
 * slides the layout up from below. hide slides the layout down and, once the animation ends,
 * detaches the curtain and makes it invisible. A tap on the curtain, or a back press while the
 * sheet is shown, hides it. Tagged item views are kept in viewMap for lookup.
 */
package com.evvomex.ucommonui.NPSheets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.ucommonui.BackableFrameLayout;

import java.util.HashMap;
import java.util.Map;

public class NPSheets {
    protected ViewGroup parent;
    protected BackableFrameLayout curtain;
    protected LinearLayout layout;
    /**
     * Filled by NPSheetsBuilder.addItem for tags other than -1; a repeated tag keeps the last
     * view.
     */
    protected Map<Integer, View> viewMap = new HashMap<Integer, View>();

    protected NPSheets(Context context) {
        this.layout = new LinearLayout(context);
        this.layout.setOrientation(LinearLayout.VERTICAL);
        this.curtain = new BackableFrameLayout(context) {
            @Override
            public boolean backPressed() {
                // When the sheet is already hidden, returns true without doing anything; while it
                // is shown, starts hide and returns false.
                if (NPSheets.this.curtain.getVisibility() == View.INVISIBLE) {
                    return true;
                }else{
                    NPSheets.this.hide();
                    return false;
                }
            }
        };
        // Semi-transparent black in ARGB, with alpha 0x88.
        this.curtain.setBackgroundColor(0x88000000);
        FrameLayout.LayoutParams layoutLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Anchors the sheet to the lower edge at its natural height.
        layoutLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.curtain.addView(this.layout, layoutLayoutParams);
        this.curtain.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        );
        // Starts invisible; backPressed uses this visibility to tell whether the sheet is shown.
        this.curtain.setVisibility(View.INVISIBLE);
        this.curtain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NPSheets.this.hide();
            }
        });
    }

    /**
     * css.node(nodeIndex) supplies the colors the builder uses for the sheet background, the
     * partitions and the text.
     */
    public static NPSheetsBuilder build(Context context, CSS css, int nodeIndex) {
        return new NPSheetsBuilder(context, css, css.node(nodeIndex));
    }


    public void show() {
        // Without attachTo, show and hide do nothing.
        if (this.parent != null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            );
            // The guard avoids adding a view that already has a parent, which ViewGroup rejects
            // with an exception.
            if (this.curtain.getParent() == null) this.parent.addView(this.curtain, lp); // still there while it hides
            this.curtain.bringToFront();
            // Measuring with UNSPECIFIED gives the sheet's full content height. Offsetting by that
            // height starts the sheet just below the edge before it animates to 0; for example, a
            // 300 px sheet starts at translationY 300.
            this.layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            this.layout.setTranslationY(this.layout.getMeasuredHeight());
            this.layout.animate()
                    .setDuration(220L)
                    .setInterpolator(new DecelerateInterpolator())
                    .translationY(0)
                    .start();
            this.curtain.setVisibility(View.VISIBLE);
        }
    }
    public void hide() {
        if ( this.parent != null ) {
            // Slides down by the height measured in show, so the sheet moves fully off screen.
            this.layout.animate()
                    .setDuration(220L)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .translationY(this.layout.getMeasuredHeight())
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Removal waits for the end action so the slide-out stays visible; the
                            // curtain is then made invisible so backPressed reads it as hidden.
                            NPSheets.this.parent.removeView(NPSheets.this.curtain);
                            NPSheets.this.curtain.setVisibility(View.INVISIBLE);
                        }
                    })
                    .start()
            ;
        }
    }

    /**
     * Returns null for a tag that was never registered.
     */
    public View getViewByTag(int intTag) {
        return this.viewMap.get(intTag);
    }

    /**
     * Lets a host forward its back press to the curtain's handling.
     */
    public boolean backPressed() {
        return this.curtain.backPressed();
    }
}
