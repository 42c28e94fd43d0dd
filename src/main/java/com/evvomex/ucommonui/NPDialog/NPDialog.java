/*
 * Shows an NPDContent as a full-window dialog with a zoom-and-fade animation in both directions.
 * onStart resets the card to 0.7 scale and zero alpha and animates it to full size, while dismiss
 * shrinks the card and fades the whole content over 220ms, closing the window only when that
 * animation ends. Results go through the content's listener: cancel reports _Cancel, and the
 * content's OK handler reports _OK.
 */
package com.evvomex.ucommonui.NPDialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evvomex.css.Anim;
import com.evvomex.css.CSS;
import com.evvomex.ucommonui.uDialogActions;

public class NPDialog extends Dialog {
    private final NPDContent content;
    private boolean mCancelable = true;

    protected NPDialog(NPDContent content) {
        super(content.getContext());
        this.content = content;
        content.setParentDialog(this);
    }


    public static NPDialogBuilder builder(Context context, CSS css) {
        // The two-argument form passes true for isIncomplete, so the body keeps the extra right
        // padding for the scrollbar.
        return new NPDialogBuilder(context, css, true);
    }

    public static NPDialogBuilder builder(Context context, CSS css, boolean isIncomplete) {
        return new NPDialogBuilder(context, css, isIncomplete);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);

        Window window = getWindow();
        // The window fills the screen so the content frame can center the card and receive taps
        // around it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // set background transparent
        window.setBackgroundDrawable(null);
    }

    @Override
    public void dismiss() {
        content.animate().alpha(0).setDuration(220L).start();

        content.getInnerLayout().animate()
                .scaleX(0.7f).scaleY(0.7f)
                .setInterpolator(Anim.ucInterpolator)
                .setDuration(220L)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Calls Dialog's own dismiss, skipping this override, so the animation is
                        // not started again.
                        NPDialog.super.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // Kept here because onStart needs the flag to decide whether a tap on the content view
        // cancels.
        mCancelable = flag;
    }

    @Override
    public void cancel() {
        // Dialog.cancel ends in dismiss, so cancelling also plays the closing animation before the
        // window goes.
        super.cancel();
        if (content.onDismissListenerWithResult != null)
            content.onDismissListenerWithResult.onDismiss(uDialogActions._Cancel);
    }

    @Override
    protected void onStart() {
        // Reset on every start, because a previous dismiss left the card shrunk and the content at
        // zero alpha.
        content.getInnerLayout().setScaleX(0.7f);
        content.getInnerLayout().setScaleY(0.7f);
        content.getInnerLayout().setAlpha(0);
        content.setAlpha(1);
        super.onStart();

        if (mCancelable) content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NPDialog.this.cancel();
            }
        });
        else content.setOnClickListener(null);


        content.getInnerLayout().animate()
                .scaleX(1)
                .scaleY(1)
                .alpha(1)
                .setDuration(220L)
                .setListener(null) // not the dismiss's, which closes the dialog at the end
                .start();
    }


    /**
     * Sets the {@link OnDismissListenerWithResult} in order to get the resultant action of the
     * Dialog interaction.
     * @param onDismiss listener receiving the resulting action
     */
    public void setOnDismissListenerWithResult(OnDismissListenerWithResult onDismiss) {
        this.content.onDismissListenerWithResult = onDismiss;
    }
}
