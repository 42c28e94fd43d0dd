/*
 * Shows one wallpaper as a vertical card with a square rendered thumbnail above a title line. The
 * card takes its rounded clip outline and translucent background from BrowserStyle. setWallpaper
 * stores the model, renders the thumbnail immediately, and sets the title text. onMeasure keeps
 * the thumbnail square by setting its height to the card's measured width before normal measuring
 * runs.
 */
package com.evvomex.wallpapermaker.Browser._item;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;

public class SampleView extends LinearLayout {

    private final BrowserStyle style;
    private final NPText title;
    private final NPText sub;
    private final ThumbView thumb;
    private mWallpaper info ;

    public mWallpaper getInfo() {
        return info;
    }

    /**
     * Renders the thumbnail synchronously through ThumbView.setProject before updating the text. A
     * null title shows an empty line.
     */
    public void setWallpaper(mWallpaper wp){
        info = wp;
        thumb.setProject(wp);
        if(wp.getTitle()!=null)
            title.setText(wp.getTitle());
        else
            title.setText("");
    }


    public SampleView(Context context, BrowserStyle style) {
        super(context);
        this.style = style;
        setOrientation(LinearLayout.VERTICAL);
        // The outline provider together with clipToOutline clips the card and its children to the
        // rounded rectangle.
        setOutlineProvider(style.outlineProvider);
        setBackgroundColor(style.surface);
        setClipToOutline(true);
        thumb = new ThumbView(context);
        title = NPText.build(context);
        sub = NPText.build(context);
        // The thumbnail must be added before the title so that it sits on top in the vertical
        // layout.
        initThumb();
        initTitle();
    }

    private void initTitle() {
        // Text size and padding are given in dp. The initial "title" text is replaced by
        // setWallpaper.
        title.setTextSizeDP(9f)
                .setTypeface(style.css.fonts(4))
                .setGravity(Gravity.LEFT)
                .setTextColor(style.fore)
                .setPadding(12f,true)
                .setText("title");

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(title.view(),lp);
    }

    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);


    }
    public void send(){

    }


    private void initThumb() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(thumb,lp);
    }

    /**
     * Setting the thumbnail height to the incoming width before super.onMeasure makes the
     * thumbnail square. For a 300px-wide card it becomes 300x300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        ViewGroup.LayoutParams lp = thumb.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = width;
        thumb.setLayoutParams(lp);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
