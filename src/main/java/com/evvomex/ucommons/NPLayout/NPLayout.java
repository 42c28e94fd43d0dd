/*
 * Entry points for chained layout setup: buildHorizontal creates a horizontal LinearLayout wrapped
 * for gravity and child adding, and wrapper wraps an existing ViewGroup for padding calls.
 */
package com.evvomex.ucommons.NPLayout;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 进一步封装layout，用链式调用设置layout。
 * 只封装通用layout不针对具体某个控件或特殊需求的分类，这个是通用修饰。
 */
public class NPLayout {

    public static NPLayoutHorizontal buildHorizontal(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return new NPLayoutHorizontal(layout);
    }

    public static NPLayoutBase wrapper(ViewGroup vg){
        return new NPLayoutBase(vg);
    }



}
