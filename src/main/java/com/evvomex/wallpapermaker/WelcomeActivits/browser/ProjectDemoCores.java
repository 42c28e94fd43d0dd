/*
 * Draws a rounded, elevated cell that shows a thumbnail image and a hidden "Delete?" label
 * anchored at the bottom. The cell moves through ViewModes. showDeleteMode goes from _normal to
 * _freeze while the label slides in, then to _deleteIsVisible, and schedules hideDeleteMode for 3
 * s later. hideDeleteMode goes back through _freeze to _normal. The label forwards taps to the
 * abstract deleteClicked only while in _deleteIsVisible, so taps during either animation are
 * ignored.
 */
package com.evvomex.wallpapermaker.WelcomeActivits.browser;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvomex.css.Anim;
import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.DrawableBuilder.NPDrawable2;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaperThumb;

public abstract class ProjectDemoCores extends FrameLayout {


    /**
     * Image target that the thumbnail is loaded into from outside, through
     * ProjectDemoLayout.getCore.
     */
    protected ImageView coreView;
    private final TextView deleteButton;
    private ViewModes mode = ViewModes._normal;
    /**
     * Distance the label sits below its resting place when hidden: with itemSize 322, it is 161
     * px.
     */
    private final int deleteSize;
    private mWallpaperThumb data;

    public ProjectDemoCores(Context context, CSS css, DemoStyle ds) {
        super(context);

        // Clips the image to the shared rounded outline, so its corners follow the roundness.
        setClipToOutline(true);
        setOutlineProvider(ds.outlineProvider);
        // Elevation scales with the padding; an itemPad of 16 gives 12 px.
        setElevation(ds.itemPad * 0.75f);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coreView = new ImageView(context);
        addView(coreView, layoutParams);

        deleteButton = NPText.build(context)
                .setTextColor(Color.WHITE)
                .setTextSizeDP(12)
                .setIncludeFontPadding(false)
                .setTypeface(css.fonts(0))
                .setBackground(NPDrawable2.complexRoundedRect()
                        .setRoundness(css.sizeAsPixel(SizeId._roundness))
                        .setColor(0xFFBF263C)
                        .setPadding(css.dp2px(2))
                        .getDrawable())
                .setGravity(Gravity.CENTER)
                .setText("Delete?")
                .setPadding(12, true)
                .setVisibility(INVISIBLE)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores taps while the label is still sliding in or out.
                        if(mode==ViewModes._deleteIsVisible){
                            deleteClicked();
                        }
                    }
                })
                .view();

        deleteSize = (int) (ds.itemSize * 0.5f);

        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.BOTTOM;
        addView(deleteButton, layoutParams2);
        // Keeps the label drawn above the image.
        deleteButton.bringToFront();

    }


    public abstract void deleteClicked();

    public void showDeleteMode() {
        // Repeated long presses while the label is appearing, visible or leaving do nothing.
        if(mode!=ViewModes._normal) return;
        mode = ViewModes._freeze;
        // Places the label below and transparent before animating it up into view.
        deleteButton.setTranslationY(deleteSize);
        deleteButton.setAlpha(0);
        deleteButton.setVisibility(VISIBLE);

        deleteButton.animate()
                .setInterpolator(Anim.ucInterpolator)
                .alpha(1)
                .translationY(0)
                .setDuration(75)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The label becomes tappable only once fully shown, and the 3 s auto-hide
                        // timer starts from this point.
                        mode = ViewModes._deleteIsVisible;
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideDeleteMode();
                            }
                        },3000);
                    }
                })
                .start();
    }

    private void hideDeleteMode() {
        // Only a fully shown label can hide; this also makes the delayed call a no-op if the state
        // has already changed.
        if(mode!=ViewModes._deleteIsVisible) return;
        mode = ViewModes._freeze;
        deleteButton.animate()
                .alpha(0)
                .translationY(deleteSize)
                .setInterpolator(Anim.ucInterpolatorOut)
                .setDuration(220)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        deleteButton
                                .setVisibility(INVISIBLE);
                        // Back to _normal only after the fade ends, so a new long press cannot
                        // interrupt the exit.
                        mode = ViewModes._normal;
                    }
                })
                .start();
    }
}
