/*
 * Static steps shared by both holder types through mProjectHolderInterface. makeCrop cuts the
 * project's crop rectangle out of the original photo into the holder's cropped bitmap, builds an
 * alpha mask for it, then keeps the cropped pixels only where the mask has alpha. initScale sets
 * the project's photo scale from the holder size and the cropped bitmap size.
 */
package com.evvomex.wallpapermaker.Models;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.Renderer.RatioHelper2;
import com.evvomex.wallpapermaker.Utils.AlphaMaskMaker;

public class mProjectHolderHelper {

    /**
     * At 1 the crop keeps the source pixel size, since wToD equals wInS.
     */
    public static final float scalingFactor = 1.f;

    public static void initScale(mProjectHolderInterface projectHolder)
    {
        float f = RatioHelper2.scaleMin(projectHolder.getWidth(), projectHolder.getHeight(), projectHolder.getCropped().width(), projectHolder.getCropped().height())*scalingFactor;
        projectHolder.getProject().setPhotoS(f, true);
    }

    /**Crop -> Mask
     * goal: cropped as image on exact canvas, that layout will draw*/
    public static void makeCrop(mProjectHolderInterface holder)
    {
        // The crop edges are fractions of the photo size. For example, left 0.25 and right 0.75 on
        // a 2000-pixel-wide photo give wInS 1000.
        RectE r = holder.getProject().getCrop();
        RectE boundsOnSrc = r.buildClone();
        Bitmap inPhoto;

        inPhoto = holder.getProject().getOriginalPhoto();

        //place to bound bitmap from r:
        int wInS = (int)(inPhoto.getWidth()*r.width());
        int hInS = (int)(inPhoto.getHeight()*r.height());
        int wToD = (int)(wInS * scalingFactor);
        int hToD = (int)(hInS * scalingFactor);
        //---calculate bounds on source bitmap----
        calcBoundsOnSrc(inPhoto, r, boundsOnSrc);



        //MakeCrop, make mask
        holder.getMask().create(wToD, hToD);
        holder.getCropped().create(wToD, hToD);

        RectE photoRect = holder.getCropped().drawAtCenter(inPhoto, boundsOnSrc);
        AlphaMaskMaker.applyMask(holder.getCropped(), holder.getMask(), photoRect, holder);
        putOver(holder.getCropped(), holder.getMask(), holder.getCropped());
    }



    private static void calcBoundsOnSrc(Bitmap photo, RectE r, RectE boundsOnSrc)
    {
        float wSrc = photo.getWidth();
        float hSrc = photo.getHeight();
        boundsOnSrc.left = r.left*wSrc;
        boundsOnSrc.right = r.right*wSrc;
        boundsOnSrc.top = r.top*hSrc;
        boundsOnSrc.bottom = r.bottom*hSrc;
    }

    /**
     * Draws the photo onto drawOn, then draws the mask with DST_IN. Each resulting pixel keeps its
     * color with its alpha multiplied by the mask's alpha, so fully transparent mask pixels clear
     * the photo.
     */
    private static void putOver(mBitmap photo, mBitmap mask, mBitmap drawOn)
    {
        Canvas canvas = drawOn.getCanvas();
        canvas.drawBitmap(photo.getBitmap(), 0,0, null);
        Paint dstInPaint = new Paint();
        dstInPaint.setXfermode(new PorterDuffXfermode( PorterDuff.Mode.DST_IN));
        drawOn.getCanvas().drawBitmap(mask.getBitmap(), 0f,0f, dstInPaint);
    }
}
