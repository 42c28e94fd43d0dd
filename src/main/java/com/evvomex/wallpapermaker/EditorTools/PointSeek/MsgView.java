/*
 * Draws one line of text centred horizontally and uses an AnimIO to animate its alpha and baseline
 * together, fading it in as it moves from y 0 down to its resting position. The animator is
 * rebuilt on each size change, so showMsg and offPointPos need the view to have been sized first.
 */
package com.evvomex.wallpapermaker.EditorTools.PointSeek;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;

public class MsgView extends View {
    private final CSS css;
    private final Paint paint;
    private int dp2;
    private int w;
    private AnimIO animMsg;
    float textY;
    private boolean __display_pos = false;
    private String msg = "";

    public MsgView(Context context, CSS css) {
        super(context);
        this.css = css;
        dp2 = (int) css.dp2px(2);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(css.fonts(3));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(css.node(NodeId._tools).getColor(1));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.w = w;
        // Text size is 68% of what TextUtilsHelper fits into the height less 2 dp.
        paint.setTextSize(TextUtilsHelper.fitTextToHeight(paint.getTypeface(), h - dp2) * 0.68f);
        (animMsg = new AnimIO(new AnimIO.IOV[]{
                new AnimIO.IOV(0, 255),
                new AnimIO.IOV(0, dp2 * 2 + TextUtilsHelper.getCenterYForDraw("1234567890", 0, h, paint))
        }) {
            @Override
            public void onUpdate(float values[], boolean atStart, boolean atEnd) {
                paint.setAlpha((int) values[0]);
                textY = values[1];
                // on dismiss
                if (atStart)
                    __display_pos = false;
                invalidate();
            }
        }).setDuration(200, 400);
        // Starts fully transparent at y 0, so nothing is visible before the first showMsg.
        animMsg.setAllValuesToStart();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (__display_pos) {
            canvas.drawText(msg, w / 2, textY, paint);
        }
    }

    /**
     * playIn runs only while hidden, so repeated calls during a drag just swap the text without
     * restarting the fade.
     */
    public void showMsg(String msg) {
        if (!__display_pos)
            animMsg.playIn();
        __display_pos = true;
        this.msg = msg;
        invalidate();
    }

    public void offPointPos() {
        animMsg.playOut();
    }
}
