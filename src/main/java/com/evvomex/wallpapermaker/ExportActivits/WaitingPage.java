/*
 * Semi-transparent overlay with a centered Wave spinner that covers the parent while work runs.
 * The constructor adds it to the parent as a full-size child but leaves it invisible. show fades
 * it in, and hide takes it out of sight at once.
 */
package com.evvomex.wallpapermaker.ExportActivits;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.style.Wave;
import com.evvomex.ucommonui.BackableFrameLayout;

public class WaitingPage extends BackableFrameLayout {
    private final ViewGroup parent;
    public WaitingPage(ViewGroup parent) {
        super(parent.getContext());
        this.parent = parent;

        // An empty listener still makes the overlay clickable, so taps on it do not reach the
        // views beneath.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //Just to consume
            }
        });

        ProgressBar pb = new ProgressBar(parent.getContext());
        Wave wave =new Wave();
        pb.setIndeterminateDrawable(wave);

        FrameLayout.LayoutParams pbLay = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        pbLay.gravity = Gravity.CENTER;
        addView(pb,pbLay);
        parent.addView(this,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        setBackgroundColor(0x88000000);
        setVisibility(INVISIBLE);
    }


    public void show(){
        // Alpha is reset to 0 only when hidden, so calling show while already visible does not
        // restart the fade from transparent.
        if (getVisibility()!=VISIBLE) setAlpha(0);
        animate().setDuration(220).alpha(1).start();
        setVisibility(VISIBLE);
    }
    public void hide(){
        setVisibility(INVISIBLE);
    }

    @Override
    public boolean backPressed() {
        return getVisibility() != VISIBLE;
    }
}
