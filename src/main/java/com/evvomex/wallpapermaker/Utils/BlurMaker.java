/*
 * Creates the holder's getBlurred() bitmap at the editor size, truncated to int. It then draws the
 * project's original photo into it, scaled by RatioHelper2.scaleMax and centred.
 */
package com.evvomex.wallpapermaker.Utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.evvomex.wallpapermaker.Models.mProjectHolderInterface;
import com.evvomex.wallpapermaker.Renderer.RatioHelper2;

public class BlurMaker {
    public static void make(mProjectHolderInterface holder) {

        // Editor size
        int w = (int) holder.getProject().getEditorWidth(),h = (int) holder.getProject().getEditorHeight();

        // Create blurred bg bitmap
        holder.getBlurred().create(w,h);

        Bitmap bmp = holder.getProject().getOriginalPhoto();
        float scale = RatioHelper2.scaleMax(w,h,bmp.getWidth(),bmp.getHeight());

        // Scale the original photo around its center to fill the editor size
        Matrix m = new Matrix();
        // The photo centre is moved to the origin, scaled, then moved to the editor centre. So for
        // any scale, photo point (bw/2, bh/2) lands on (w/2, h/2).
        m.setTranslate(-bmp.getWidth()*.5f,-bmp.getHeight()*0.5f);
        m.postScale(scale,scale);
        m.postTranslate(w*.5f,h*.5f);

        holder.getBlurred().getCanvas().drawBitmap(holder.getProject().getOriginalPhoto(),m,
                new Paint(Paint.ANTI_ALIAS_FLAG));

    }

}
