/*
 * Makes a size-by-size thumbnail from a rendered snapshot and stores it on the wallpaper, timing
 * both steps with a Meter. scalePreserveRatio does the work: it fits the image inside the box
 * without distortion, fills the rest with a zoomed, blurred copy of the same picture, and draws
 * the sharp fitted image on top.
 */
package com.evvomex.wallpapermaker.ExportActivits;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.evvomex.ucommonui.Meter;
import com.evvomex.wallpapermaker.BitmapPull.StackBlur;
import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;

public class ExporterThumb2 {
    public ExporterThumb2(mWallpaper wallpaper, mBitmap snapshot, int size) {
        Meter m = Meter.build("ExporterThumb2");
        Bitmap thumb = scalePreserveRatio(snapshot.getBitmap(),size,size);
        m.measure(1);
        wallpaper.getDynamics().setThumb(thumb);
        m.measure(2);
    }

    public static Bitmap scalePreserveRatio( Bitmap image, int maxImageSizeX, int maxImageSizeY )
    {
        // Non-positive sizes or a null image return the input unchanged, so the result can be
        // null.
        if ( maxImageSizeY <= 0 || maxImageSizeX <= 0 || image == null) {
            return image;
        }

        //setting image resolution
        int width = image.getWidth();
        int height = image.getHeight();

        //setting ratio
        float ratioX = (float)maxImageSizeX/(float)width;
        float ratioY = (float)maxImageSizeY/(float)height;

        // Fit by width first, and if that overflows either side, fit by height instead. For a
        // 400x800 image in a 200x200 box, ratioX 0.5 gives 200x400, which is too tall, so ratioY
        // 0.25 gives 100x200.
        int finalWidth = (int)Math.floor(width*ratioX);
        int finalHeight = (int)Math.floor(height*ratioX);
        if( finalWidth>maxImageSizeX || finalHeight>maxImageSizeY )
        {
            finalWidth = (int)Math.floor(width*ratioY);
            finalHeight = (int)Math.floor(height*ratioY);
        }

        //creating new bitmap
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true);


        Bitmap thumb = Bitmap.createBitmap(maxImageSizeX, maxImageSizeY, Bitmap.Config.ARGB_8888);

        //setting canvas
        Canvas canvas = new Canvas(thumb);

        Paint paintBlack = new Paint();
        paintBlack.setColor(0xFF000000);
        paintBlack.setStyle(Paint.Style.FILL);
        // Black shows wherever neither the image nor its blur reaches.
        canvas.drawRect(0F, 0F, canvas.getWidth(), canvas.getHeight(), paintBlack);

        //calculating position of original bitmap
        float ratioFinalBitmap = (float)finalWidth/(float)finalHeight;
        float ratioImageView = (float)maxImageSizeX/(float)maxImageSizeY;

        float positionX;
        float positionY;

        // A result narrower than the box is centered horizontally, otherwise vertically: the
        // 100x200 example gets positionX 50 and positionY 0.
        if ((ratioFinalBitmap-ratioImageView)>=0 )
        {
            positionX = 0;
        }
        else
        {
            positionX = (maxImageSizeX-finalWidth)/2F;
        }

        if ((ratioFinalBitmap-ratioImageView)<0 )
        {
            positionY = 0;
        }
        else
        {
            positionY = (maxImageSizeY-finalHeight)/2F;
        }

        canvas.save();
        // Zooming 1.25 times about the center makes the background copy reach past the fitted
        // image's edges.
        canvas.scale(1.25F,1.25F, maxImageSizeX*0.5F, maxImageSizeY*0.5F);

        canvas.drawBitmap(scaledBitmap, positionX, positionY, null);

        //background bluring
        Bitmap blurredImage = StackBlur.stack(thumb, (int)(finalHeight*0.5F), false);
        canvas.drawBitmap(blurredImage, 0F, 0F, null);

        canvas.restore();
        //creating layer with original bitmap
        canvas.drawBitmap(scaledBitmap, positionX, positionY, null);

        blurredImage.recycle();
        return thumb;
    }



}
