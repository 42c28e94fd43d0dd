/*
 * Lays out a horizontal point-editing strip: previous and next buttons, then a stretching MsgView
 * for the position message, then delete and add buttons. Each button calls an abstract method.
 * Messages are passed to MsgView, which fades them in and out rather than setting them at once.
 */
package com.evvomex.wallpapermaker.EditorTools.PointSeek;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;

public abstract class MonitorViewOld extends LinearLayout {

    private final CSS css;
    private final MsgView msgView;
    private uSimpleButton prev;
    private uSimpleButton next;
    private uSimpleButton del;
    private uSimpleButton add;

    public MonitorViewOld(Context context, CSS css) {
        super(context);
        this.css = css;
        setOrientation(HORIZONTAL);
        msgView = new MsgView(context, css);
        // Buttons are 40 dp squares; PAD is the gap between prev and next and between del and add.
        final int SIZE = (int) css.dp2px(40);
        final int PAD = (int) css.dp2px(6);
        // Only the sides and bottom are padded; with the 46 dp height forced in onMeasure, this
        // leaves exactly 40 dp, matching SIZE.
        setPadding((int) css.dp2px(6), 0, (int) css.dp2px(6), (int) css.dp2px(6));
        prev = new uSimpleButton(context, css);
        // Double-brace initialiser: an anonymous LayoutParams subclass that sets rightMargin in
        // its instance block.
        addView(prev, new LayoutParams(SIZE, SIZE) {{
            rightMargin = PAD;
        }});
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPrevPoint();
            }
        });
        next = new uSimpleButton(context, css);
        addView(next, new LayoutParams(SIZE, SIZE));
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNextPoint();
            }
        });
        // Zero width with weight 1 gives the message view all the width that remains after the
        // four fixed buttons and their margins.
        addView(msgView, new LayoutParams(0, LayoutParams.MATCH_PARENT) {{
            weight = 1f;
        }});
        LayoutParams lp1 = new LayoutParams(SIZE, SIZE);
        del = new uSimpleButton(context, css);
        addView(del, lp1);
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePointPressed();
            }
        });
        LayoutParams lp2 = new LayoutParams(SIZE, SIZE);
        add = new uSimpleButton(context, css);
        lp2.leftMargin = PAD;
        addView(add, lp2);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewPointPressed();
            }
        });
        prev.setText("Y");
        next.setText("Z");
        add.setText("W");
        del.setText("X");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always exactly 46 dp, whatever the parent allows; width still follows the
        // parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) css.dp2px(46), MeasureSpec.EXACTLY));
    }

    public void showMsg(String msg) {
        msgView.showMsg(msg);
    }

    public void offPointPos() {
        msgView.offPointPos();
    }

    public abstract void selectNextPoint();

    public abstract void selectPrevPoint();

    public abstract void deletePointPressed();

    public abstract void addNewPointPressed();

}
