/*
 * Reserves a 102x102 bitmap from the app's BitmapPull when constructed. setProject renders a
 * wallpaper preview into that bitmap through a temporary headless project holder, which is
 * released right after drawing. onDraw stretches the bitmap over the view.
 */
package com.evvomex.wallpapermaker.Browser._item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.mProjectHolderHeadless;
import com.evvomex.wallpapermaker.Renderer.Renderer;

public class ThumbView extends View {

    private mProjectHolderHeadless headless;
    private GradientSet set;
    private Renderer renderer;
    private RectF dst = new RectF();
    private mBitmap bmp;


    public mBitmap getBmp() {
        return bmp;
    }

    public ThumbView(Context context){
        super(context);
        bmp = APP.get(context).getBitmapPull().reserve("ThumbView Constructor");
        // The bitmap starts as a transparent ARGB_8888 image, so the view draws nothing visible
        // until setProject runs.
        bmp.create(102,102);
    }

    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // Extends the destination one pixel past each edge of the view.
        dst.set(-1, -1, w + 1, h + 1);

    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bmp.getBitmap(),null, dst,null);
    }


    public void setProject(mWallpaper wp){
        set = wp.getSet();
        renderer = Renderer.build(null);
        // The headless holder renders at the same 102x102 size as the reserved bitmap, and it is
        // released only after the draw call has finished.
        headless = new mProjectHolderHeadless(wp, 102, 102, APP.get(getContext()).getBitmapPull(), "ThumbView");
        renderer.draw(bmp.getCanvas(),headless);
        headless.release();

    }


}
