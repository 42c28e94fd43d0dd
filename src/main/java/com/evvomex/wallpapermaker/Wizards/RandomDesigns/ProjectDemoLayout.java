/*
 * A grid cell that renders one wallpaper model into a square bitmap borrowed from the app's bitmap
 * pool, and shows it in a rounded, elevated ImageView. setData reserves the bitmap if needed,
 * stores the model and redraws it. Attaching to a window reserves a bitmap and redraws again.
 * Detaching clears the image and returns the bitmap to the pool, so a cell holds a pooled bitmap
 * only between a reserve and the next detach.
 */
package com.evvomex.wallpapermaker.Wizards.RandomDesigns;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvomex.css.CSS;
import com.evvomex.ucommons.RandomColors;
import com.evvomex.ucommonui.NPRecycler.NPRView;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.BitmapPull.BitmapPull;
import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.mProjectHolderHeadless;
import com.evvomex.wallpapermaker.Renderer.Renderer;

public class ProjectDemoLayout extends FrameLayout implements NPRView {
    /**
     * Counts every cell ever constructed; it is only incremented here, never reset.
     */
    public static int counter = 0;
    private mWallpaper data;
    private ImageView core;
    private final BitmapPull pull;
    private final DemoStyle style;
    private mBitmap bmp;

    public ImageView getCore(){
        return core;
    }

    public ProjectDemoLayout(Context context, CSS css, DemoStyle style, View.OnClickListener clickListener) {
        super(context);
        this.style = style;
        counter++;


        pull = APP.get(context).getBitmapPull();
        setOnClickListener(clickListener);

        setMinimumHeight(100);
        setMinimumWidth(100);

        core = new ImageView(context);

        core.setClipToOutline(true);

        core.setOutlineProvider(style.outlineProvider);
        // Elevation scales with the pad; for example, a pad of 24 gives an elevation of 18.
        core.setElevation(style.itemPad * 0.75f);

        // Square thumbnail of the item size
        LayoutParams params = new LayoutParams(style.itemSize, style.itemSize);

        // Set the gravity property of the layout params object to center the view vertically and horizontally
        params.gravity = Gravity.CENTER;

        params.setMargins(style.itemPad, style.itemPad, style.itemPad, style.itemPad);
        // Add the image view to the FrameLayout with the layout params object
        addView(core, params);


    }

    public mWallpaper getData() {
        return data;
    }

    @Override
    public void setData(Object data) {
        // The bitmap must exist before renderData draws into it, because a cell detached earlier
        // has already released its bitmap.
        setupBitmapIfEmpty();
        this.data = (mWallpaper) data;
        renderData();
    }

    private void renderData() {
        // Renders at itemSize on both sides straight into the pooled bitmap's canvas, and releases
        // the holder as soon as drawing finishes.
        mProjectHolderHeadless holder = new mProjectHolderHeadless(data, style.itemSize, style.itemSize, pull, "");
        Renderer.build("RND  Renderer").draw(bmp.getCanvas(), holder);
        holder.release();
        core.setImageBitmap(bmp.getBitmap());
    }

    private void setupBitmapIfEmpty() {
        if (bmp == null) {
            // A freshly reserved bitmap is filled with a random colour, so a cell attached before
            // any data arrives still shows a placeholder.
            bmp = pull.reserve("rndThmb");
            bmp.create(style.itemSize, style.itemSize);
            bmp.getCanvas().drawColor(RandomColors.build().get());
        }
    }

    @Override
    public void __selected(boolean selected) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupBitmapIfEmpty();
        if (data != null) renderData();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The image is cleared before the bitmap goes back to the pool, so this view does not keep
        // drawing a bitmap that the pool may hand out again.
        core.setImageBitmap(null);
        if (bmp != null) {
            pull.release(bmp);
            bmp = null;
        }
    }
}
