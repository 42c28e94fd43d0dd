/*
 * Horizontal title bar whose views are created and placed by TitleLayoutBuilder, which fills the
 * protected fields. The getters return null for any part the builder was not asked to create.
 */
package com.evvomex.ucommonui.Dumb.TitleH;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.ucommons.NPText.NPText;

public class TitleLayout extends LinearLayout {
    protected View postponing;
    protected TitleLayout(Context context, CSS css) {
        super(context);
        setOrientation(HORIZONTAL);
        this.css = css;
        // The 1 dp top padding is rounded up, so a value such as 0.75 px becomes 1 px rather than
        // 0.
        int topPadding = (int) Math.ceil(css.dp2px(1));
        setPadding(0,topPadding,0,0);
    }

    private final CSS css;

    public static TitleLayoutBuilder builder(Context context, CSS css){
        return new TitleLayoutBuilder(context,css);
    }
    protected NPText prepending,titleNP;
    protected LinearLayout title;

    public NPText getPrepending() {
        return prepending;
    }
    public View getPostponing() {
        return postponing;
    }
    public LinearLayout getMidView(){return title;}
    public NPText getTitleNPText(){ return titleNP;}
}
