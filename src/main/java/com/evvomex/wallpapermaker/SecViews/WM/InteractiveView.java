package com.evvomex.wallpapermaker.SecViews.WM;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.evvomex.css.CSS;

/**
 * View that forwards its touch events to the interactive drawable used as its background.
 */

public class InteractiveView<E> extends View {
    private final CSS tools;

    public InteractiveView(Context context, CSS tools, uInteractiveDrawable<E> d) {
        super(context);

        this.tools = tools;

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
                return false;
            }
        });
    }

    private final uInteractiveDrawable<E> drawable;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) tools.dp2px(32f), MeasureSpec.EXACTLY));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) tools.dp2px(32f));
    }
}
