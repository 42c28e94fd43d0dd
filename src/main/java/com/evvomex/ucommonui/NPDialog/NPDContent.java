/*
 * Fills the dialog window with a frame that holds one LayoutNormal card and forwards the title,
 * body lines and footer actions to it. Views tagged with a uDialogActions value can use
 * nativeOnClickListener to close the owning NPDialog, which must be linked through setParentDialog
 * first.
 */
package com.evvomex.ucommonui.NPDialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.uDialogActions;

public class NPDContent extends FrameLayout {
    private final int DURATION = 75;
    private final boolean clickEnable = true;
    private int curIndex;

    private NPDialog parent;
    public OnDismissListenerWithResult onDismissListenerWithResult;
    private final LayoutNormal normal;



    public NPDContent(Context context, CSS css, boolean isIncomplete) {
        super(context);

        normal = new LayoutNormal(context, css, isIncomplete) {
            @Override
            public void onClickZoom() {

            }
        };


        int margin = (int) css.dp2px(24);
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.CENTER;
        // Top and bottom margins are each 20% of the screen height; on a 2000px display that is
        // 400px apiece, so the card is at most 1200px tall and longer bodies scroll.
        flp.topMargin = (int)(heightPixels * 0.2f); flp.bottomMargin = flp.topMargin;
        flp.leftMargin = margin; flp.rightMargin = margin;
        addView(normal, flp);
    }




    /**
     * Called by the NPDialog constructor; without it the action handler has no dialog to close.
     */
    public void setParentDialog(NPDialog parent) {
        this.parent = parent;
    }

    public View getInnerLayout() {
        return normal;
    }

    // Adds a new line to the dialog body
    protected void addLine(View v, LinearLayout.LayoutParams lp) {
        normal.add(v, lp);
    }
    /**
     * Defaults to full width and wrap-content height.
     */
    protected void addLine(View v) {
        normal.add(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    public void setTitle(CharSequence txt) {
        normal.setTitleText(txt);
    }


    // Handles clicks on views tagged with a uDialogActions value
    protected View.OnClickListener nativeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            uDialogActions action = (uDialogActions) v.getTag();
            switch (action) {
                case _Cancel:
                    // NPDialog.cancel() already reports _Cancel to the listener
                    parent.cancel();
                    break;
                // OK starts the animated dismiss first and then reports _OK; dismiss only starts
                // an animation, so the listener runs while the card is still closing.
                case _OK:
                    parent.dismiss();
                    if (onDismissListenerWithResult != null)
                        onDismissListenerWithResult.onDismiss(action);
                    break;
                default:

            }
        }
    };

    public NPText getLeftAction() {
        return normal.getLeftAction();
    }

    public NPText getRightAction() {
        return normal.getRightAction();
    }
}
