/*
 * Shows one bitmap centered at its own pixel size over a PatternDrawable background, with no
 * scaling.
 */
package com.evvomex.wallpapermaker.ExportActivits;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evvomex.css.CSS;
import com.evvomex.wallpapermaker.EditorTools.Drawables.PatternDrawable;

public class OutputView extends View {
    private Bitmap bitmap;
    private final CSS css;

    public OutputView(Context context, CSS css) {
        super(context);
        this.css = css;
        setBackground(new PatternDrawable(css));
    }

    public void setImage(Bitmap b){
        // postInvalidate lets this be called from any thread.
        bitmap = b;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A recycled bitmap is skipped instead of drawn.
        if (bitmap!=null && !bitmap.isRecycled()){
            // A bitmap larger than the view gets negative offsets and is cropped evenly: 1200
            // pixels wide in a 1000-pixel view gives x = -100.
            int x = (int) ((getWidth()-bitmap.getWidth())*0.5f);
            int y = (int) ((getHeight()-bitmap.getHeight())*0.5f);
            canvas.drawBitmap(bitmap,x,y,null);
        }
    }
}
