/*
 * Builds an alpha mask in out from a RectE area. It paints white on black, softens the edge and
 * converts brightness to alpha. applyMask draws a rounded white rect on a black canvas. When
 * crossfade is nonzero it blurs with out.drawCacheBlur. Above 40% crossfade it also darkens bands
 * along the area's edges. Finally gray2alpha turns the red channel into alpha. Every step draws
 * through out's own canvas, so the steps must run in this order.
 */
package com.evvomex.wallpapermaker.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.Models.RectE;
import com.evvomex.wallpapermaker.Models.mProjectHolderInterface;
import com.evvomex.wallpapermaker.shared;

public class AlphaMaskMaker {

    /**
     * Static Paint reused by every applyMask call. Its color is set to white on each call.
     */
    private final static Paint paint = new Paint();
    private final static RectF tr = new RectF(),dst = new RectF();

    public static void applyMask(mBitmap src, mBitmap out, RectE area, mProjectHolderInterface holder){

        // Clear out bitmap to black
        out.getCanvas().drawColor(0xff000000);

        Paint paint = AlphaMaskMaker.paint;
        paint.setColor(0xffffffff);

        // Corner radii are width and height times percentage/200. Example: roundness 50 on a 400
        // wide area gives rx = 400 * 0.25 = 100, and 100% gives half the size.
        float roundingSize = area.roundnessPercentage / 200f;
        // The rect below grows by radius on every side. Because radius is the negated getBlurRadii
        // result, a positive blur radius shrinks the white shape instead.
        float radius = - out.getBlurRadii(area.crossfadePercentage/100f,area);

        
        RectE helperRect = area.buildClone();
        helperRect.left -= radius;
        helperRect.right += radius;
        helperRect.top -= radius;
        helperRect.bottom += radius;

        //Draw white round rect to out bitmap
        out.getCanvas().drawRoundRect(helperRect,area.width()*roundingSize,area.height()*roundingSize,paint);


        if (area.crossfadePercentage != 0f){

            // The blur strength is crossfade/100, and the radius passed is 0.4 times the value
            // diameterWithFract gives for the project size.
            float animRad = shared.diameterWithFract(holder.getWidth(),holder.getHeight());
            out.drawCacheBlur(out.getCanvas(),area.crossfadePercentage/100f,animRad*0.4f,new Paint(Paint.ANTI_ALIAS_FLAG));
        }


        // Darken the edges of the area for strong crossfades
        if (area.crossfadePercentage > 40f)
            drawSideFade(out,area);


        // Convert gray to alpha
        gray2alpha(out);
    }

    /**
     * Paints black to transparent gradients at the four edges of the area, each fadeSize deep.
     */
    private static void drawSideFade(mBitmap out, RectE area) {



        // Example: a 300 by 500 area gives fadeSize 30.
        float fadeSize = Math.min(area.width(),area.height())*0.1f;
        Paint paintFade = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);


        // drawPaint covers the whole canvas, and CLAMP extends the end colors. So everything left
        // of area.left turns black, with a fade to transparent over fadeSize. The later calls do
        // the same past the right, top and bottom edges.
        paintFade.setShader(new LinearGradient(area.left,area.top,area.left+fadeSize,area.top,new int[]{Color.BLACK,Color.TRANSPARENT},new float[]{0f,1f}, Shader.TileMode.CLAMP));
        out.getCanvas().drawPaint(paintFade);

        paintFade.setShader(new LinearGradient(area.right-fadeSize,area.top,area.right,area.top,new int[]{Color.TRANSPARENT,Color.BLACK},new float[]{0f,1f}, Shader.TileMode.CLAMP));
        out.getCanvas().drawPaint(paintFade);

        paintFade.setShader(new LinearGradient(area.left,area.top,area.left,area.top+fadeSize,new int[]{Color.BLACK,Color.TRANSPARENT},new float[]{0f,1f}, Shader.TileMode.CLAMP));
        out.getCanvas().drawPaint(paintFade);

        paintFade.setShader(new LinearGradient(area.right,area.bottom-fadeSize,area.right,area.bottom,new int[]{Color.TRANSPARENT,Color.BLACK},new float[]{0f,1f}, Shader.TileMode.CLAMP));
        out.getCanvas().drawPaint(paintFade);

    }

    /**
     * Histogram equalization on the blue channel, written back as opaque gray, one
     * getPixel/setPixel per pixel.
     */
    static void equalize(Bitmap bitmap) {

        // Histogram equalization on the blue channel, written back as gray

        int size = bitmap.getWidth()*bitmap.getHeight();
        int[] histogram = new int[256];
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                histogram[Color.blue(bitmap.getPixel(i,j))]++;
            }
        }

        // Cumulative histogram
        int[] y = new int[256];
        y[0]=histogram[0];
        for (int i=1; i< 256; i++){
            y[i]=y[i-1]+histogram[i];
        }

        float[] y_n = new float[256];
        for (int i=0; i<256; i++){
            // Cumulative count scaled to 0..255. Example: if 50 of 100 pixels have blue 10 or
            // less, blue 10 maps to 127.5, which becomes 127 when cast.
            y_n[i]=(float) (y[i]* 255.0 /(float) size);
        }

        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                int val = (int) y_n[Color.blue(bitmap.getPixel(i,j))];
                bitmap.setPixel(i,j,Color.argb(255, val, val, val));
            }
        }

    }

    /**
     * Produces pixels that are black with alpha equal to the old red, so white becomes opaque and
     * black becomes fully transparent.
     */
    private static void gray2alpha(mBitmap out) {
        // IN out bitmap, we got mask, gray color

        // make a ColorMatrix that moves the red channel to the alpha channel and clears RGB
        ColorMatrix colorMatrix = new ColorMatrix(new float[] {
                    0,    0,    0,    0,    0,
                    0,    0,    0,    0,    0,
                    0,    0,    0,    0,    0,
                    1,    0,    0,    0,    0
        });
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);

        Bitmap inOutMutableBitmap  = Bitmap.createBitmap(out.width(),out.height(), Bitmap.Config.ARGB_8888);

        //Now, draw original bitmap into the mutable one
        Canvas canvas = new Canvas(inOutMutableBitmap);
        canvas.setDensity(Bitmap.DENSITY_NONE);

        //From now on, all draws will not be density scaled.
        Paint grayToAlphaPaint = new Paint();
        grayToAlphaPaint.setColorFilter(filter);
        canvas.drawBitmap(out.getBitmap(), 0, 0, grayToAlphaPaint);
        // out is erased first so its old opaque pixels don't show through the translucent result
        // drawn back in.
        out.getBitmap().eraseColor(Color.TRANSPARENT);
        out.getCanvas().drawBitmap(inOutMutableBitmap,0,0,null);
        // The temporary bitmap is freed once its pixels are copied back into out.
        inOutMutableBitmap.recycle();


    }
}
