/*
 * Collects a dialog's title, two action buttons and a stack of content rows, then wraps them into
 * an NPDialog. Every row and button is written straight into one NPDContent made in the
 * constructor, while the title is held aside and applied only when get() runs. Setters return the
 * builder so calls can chain. get() must be the last call, because it drops the context and CSS
 * that the row-adding methods read.
 */
package com.evvomex.ucommonui.NPDialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.uActionButtonType;
import com.evvomex.ucommonui.uDialogActions;

public class NPDialogBuilder {


    //Global Properties
    private Context context;
    private CSS css;

    //shadow Dialog
    private CharSequence title = null;
    /**
     * Receives every row and action button as it is added, and is handed to the NPDialog in get().
     */
    private final NPDContent base;



    /**
     * isIncomplete is passed through to NPDContent unchanged.
     */
    protected NPDialogBuilder(Context context, CSS css,boolean isIncomplete){
        this.context = context;
        this.css = css;
        //_base
        base = new NPDContent(context, css,isIncomplete);
    }


    public NPDialogBuilder setTitle(CharSequence txt){
        title = txt;
        return this;
    }


    public NPDialogBuilder setLeftAction(uDialogActions actionResult, uActionButtonType type, CharSequence txt){
        this.setActionButton(actionResult, base.getLeftAction(), type , txt);
        return this;
    }

    public NPDialogBuilder setRightAction(uDialogActions actionResult, uActionButtonType type, CharSequence txt) {
        this.setActionButton(actionResult,  base.getRightAction(),type, txt);
        return this;
    }

    /**
     * Used by both action setters: it stores actionResult as the view tag and attaches the
     * content's one shared click listener, so both buttons report clicks through the same
     * listener.
     */
    private void setActionButton(uDialogActions actionResult, NPText actionButton,uActionButtonType type, CharSequence txt){
        actionButton.setText(txt);
        actionButton.view().setTag(actionResult);
        actionButton.view().setOnClickListener(base.nativeOnClickListener);
        // Text types use font 0 at size 14 and icon types use font 3 at size 22. The normal
        // variants take dialog color 0 and the low variants take color 1. A type not listed here
        // gets text, tag and listener but no styling.
        switch (type){
            case _normalText:
                actionButton.setTextColor(css.node(NodeId._dialog).getColor(0)).setTypeface(css.fonts(0)).setTextSize(14f).setText(txt);
                break;
            case _lowText:
                actionButton.setTextColor(css.node(NodeId._dialog).getColor(1)).setTypeface(css.fonts(0)).setTextSize(14f).setText(txt);
                break;
            case _normalIcon:
                actionButton.setTextColor(css.node(NodeId._dialog).getColor(0)).setTypeface(css.fonts(3)).setTextSize(22f).setText(txt);
                break;
            case _lowIcon:
                actionButton.setTextColor(css.node(NodeId._dialog).getColor(1)).setTypeface(css.fonts(3)).setTextSize(22f).setText(txt);
                break;
        }
    }

    /***
     * 构造NPDialog
     */
    public NPDialog get(){
        // After this, addMemo or addLine(icon, text) on the same builder would dereference null.
        css = null;
        context = null;
        // The title is applied only now and only when set, so an unset title leaves the content's
        // own title untouched.
        if(title!=null) base.setTitle(title);
        return new NPDialog(base);
    }

    //-----------------------
    //Builder desired layout
    //-----------------------

    /***
     * 添加一段说明文字,备注
     */
    public NPDialogBuilder addMemo(CharSequence text){
        // 8dp is converted to pixels and applied to every side through setPadding.
        int padding = (int)css.dp2px(8);
        View memoLayout = NPText.build(context)
                .setTextColor(css.node(NodeId._dialog).getColor(0))
                .setTypeface(css.fonts(0))
                .setTextSize(15)
                .setLineSpacing(7f,1.f)
                .setText(text)
                .setPadding(padding)
                .view();
        this.base.addLine(memoLayout);
        return this;
    }

    public NPDialogBuilder addLine(Drawable icon,CharSequence txt){
        // The icon becomes the icon view's background rather than its image content.
        LayoutIconText itemLayout = new LayoutIconText(context,css);
        itemLayout.getIconView().setBackground(icon);
        itemLayout.getTextView().setText(txt);
        this.base.addLine(itemLayout);

        return this;
    }
    /***
     * 自定义行添加
     */
    public NPDialogBuilder addLine(View line){
        this.base.addLine(line);
        return this;
    }

    /***
     * 添加某一行控制参数
     */
    public NPDialogBuilder addLine(View line, LinearLayout.LayoutParams layoutParams){
        // Passes the caller's layout params so the row's width, height or weight can be
        // controlled.
        this.base.addLine(line, layoutParams);
        return this;
    }
}
