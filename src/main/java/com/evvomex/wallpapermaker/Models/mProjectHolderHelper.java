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

    public static final float scalingFactor = 1.f;

    public static void initScale(mProjectHolderInterface projectHolder)
    {
        float f = RatioHelper2.scaleMin(projectHolder.getWidth(), projectHolder.getHeight(), projectHolder.getCropped().width(), projectHolder.getCropped().height())*scalingFactor;
        projectHolder.getProject().setPhotoS(f, true);
    }

    /**Crop -> Mask
     * goal: cropped as image on exact canvas, that layout will draw*/
    public static void makeCrop(mProjectHolderInterface project)
    {
        RectE r = project.getProject().getCrop();
        RectE r2 = r.buildClone();
        Bitmap inPhoto;

        inPhoto = project.getProject().getOriginalPhoto();

        //place to bound bitmap from r:
        int wInS = (int)(inPhoto.getWidth()*r.width());
        int hInS = (int)(inPhoto.getHeight()*r.height());
        int wToD = (int)(wInS * scalingFactor);
        int hToD = (int)(hInS * scalingFactor);
        //---calculate bounds on source bitmap----
        calcBoundsOnSrc(inPhoto, r, r2);



        //MakeCrop, make mask
        project.getMask().create(wToD, hToD);
        project.getCropped().create(wToD, hToD);

        RectE photoRect = project.getCropped().drawAtCenter(inPhoto, r2);
        AlphaMaskMaker.applyMask3(project.getCropped(), project.getMask(), photoRect, project);
        putOver(project.getCropped(), project.getMask(), project.getCropped());
    }



    private static void calcBoundsOnSrc(Bitmap photoData, RectE r, RectE r2)
    {
        float wSrc = photoData.getWidth();
        float hSrc = photoData.getHeight();
        r2.left = r.left*wSrc;
        r2.right = r.right*wSrc;
        r2.top = r.top*hSrc;
        r2.bottom = r.bottom*hSrc;
    }

    private static void putOver(mBitmap photo, mBitmap mask, mBitmap drawOn)
    {
        Canvas canvas = drawOn.getCanvas();
        canvas.drawBitmap(photo.getBitmap(), 0,0, null);
        Paint dstInPaint = new Paint();
        dstInPaint.setXfermode(new PorterDuffXfermode( PorterDuff.Mode.DST_IN));
        drawOn.getCanvas().drawBitmap(mask.getBitmap(), 0f,0f, dstInPaint);
    }
}
