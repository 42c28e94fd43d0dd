/*
 * Hosts a uInteractiveDrawable as the view's background and fixes the view's height at 32dp. It
 * passes each touch's coordinates and action straight to the drawable, which redraws itself and
 * notifies its own listener.
 */
package com.evvomex.wallpapermaker.SecViews.WM;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.evvomex.css.CSS;

/**
 * View that forwards its touch events to the interactive drawable used as its background.
 */

public class InteractiveView<E> extends View {
    private final CSS css;

    public InteractiveView(Context context, CSS css, uInteractiveDrawable<E> d) {
        super(context);

        this.css = css;

        this.setClickable(true);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);

        final uInteractiveDrawable<E> drawable = d;
        this.drawable = drawable;
        this.setBackground(d);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                drawable.onTouch(event.getX(), event.getY(), event.getAction());
                // Returning false lets the view's own touch handling run. Because the view is
                // clickable, that handling consumes the down event, so later move and up events
                // keep arriving here.
                return false;
            }
        });
    }

    private final uInteractiveDrawable<E> drawable;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) css.dp2px(32f), MeasureSpec.EXACTLY));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) css.dp2px(32f));
    }
}
