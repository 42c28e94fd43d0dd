package com.evvomex.wallpapermaker.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import com.evvomex.ucommons.RandomColors;
import com.evvomex.wallpapermaker.BitmapPull.mBitmap;

/**
 * Uses static shared Paint and RectF, so calls must not run on more than one thread at a time.
 */
public class AlphaMaskMaker2 {
    private static final Paint paint = new Paint();
    private static final RectF tr = new RectF(),dst = new RectF();
    private static RandomColors randomColors = new RandomColors();

    // Draws rects interpolated from the full bitmap towards area (given as fractions),
    // growing brighter on the way, then converts the result to an alpha mask

    public static void make(mBitmap mOut,mBitmap mSrc,RectF area){

        float sw=mSrc.width(),sh=mSrc.height();

        RectF src = new RectF(0,0,mSrc.width(),mSrc.height());
        dst.left = area.left*sw;
        dst.right = area.right*sw;
        dst.top = area.top*sh;
        dst.bottom = area.bottom*sh;

        // Start src > dst with last frame

        draw(mOut,src,dst,1,1);

        // One step per 100 px of the longer side. For example, 2000 px gives a tick of 0.05, about
        // 21 rects.
        float tick = 1f / (Math.max(src.width(),src.height()) / 100f);
        for (float f = 0; f<=1f; f+=tick){
            // Each later rect is closer to dst and lighter, painted over the earlier ones. This
            // gives a ramp from black at the outer edge to white at dst.
            draw(mOut,src,dst,f,f);
        }

        gray2alpha(mOut);
    }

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
        out.getBitmap().eraseColor(Color.TRANSPARENT);
        out.getCanvas().drawBitmap(inOutMutableBitmap,0,0,null);
        inOutMutableBitmap.recycle();

    }

    /**
     * Paints the rect lying fract of the way from src to dst in gray level color*255. For example,
     * color 0.5 gives 127.
     */
    private static void draw(mBitmap out,RectF src,RectF dst,float fract,float color){

        RectF tr = AlphaMaskMaker2.tr;
        RectTransformer.transform(src,dst,tr,fract);

        int v = (int) (color*255);
        paint.setColor(Color.argb(255,v,v,v));

        out.getCanvas().drawRect(tr,paint);
    }
}
