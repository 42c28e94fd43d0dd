/*
 * Wraps a ten-slot bitmap array. Slot 9 is the master image and the only slot with a drawing
 * canvas. Slots 0 to 8 are filled lazily with blurred copies of the master, where a lower index
 * means a stronger blur. The draw methods turn a blur amount in 0..1 into a slot, draw that slot
 * opaque, and cross-fade the next slot over it. The cache stays valid only until the master
 * changes through BitmapPull.resize, which recycles every slot. Allocation and release go through
 * the owning BitmapPull.
 */
package com.evvomex.wallpapermaker.BitmapPull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.renderscript.Toolkit;
import com.evvomex.wallpapermaker.Models.RectE;

public class mBitmap {

    protected  final long id;
    protected Canvas canvas;
    /**
     * Slots 0 to 8 hold the blur cache and slot master_id (9) holds the source image. The draw
     * methods clamp their index to length-1, so they land on the master when blur is 0.
     */
    protected Bitmap[] layers = new Bitmap[10];
    /**
     * Reused by drawCacheBlurFill on each call, so it does not allocate a new rect per frame.
     */
    private RectF tmp = new RectF();
    protected static final int master_id = 9;
    private final float maxBlurFactor;


    protected mBitmap(BitmapPull pull, long id, float maxBlurFactor){
        this.maxBlurFactor = maxBlurFactor;
        this.id = id;
        this.pull = pull;
    }

    public Canvas getCanvas(){
        return canvas;
    }

    public Bitmap getBitmap(){
        return layers[master_id];
    }

    public long getId(){
        return id;
    }

    /**
     * Returns 0 until create or load has allocated a master, and again after killAllBitmaps.
     */
    public int width(){
        if(layers[master_id] == null)
            return 0;
        return layers[master_id].getWidth();
    }
    public int height(){
        if(layers[master_id] == null)
            return 0;
        return layers[master_id].getHeight();
    }

    public void create(int w, int h){
        pull.resize(this,w,h);
    }
    /**
     * Clears the canvas together with the layers, so getCanvas returns null until the next resize.
     */
    protected void killAllBitmaps(){
        for(int i=0;i<layers.length;i++){
            if(layers[i]!=null) {
                canvas = null;
                layers[i].recycle();
                layers[i] = null;
            }
        }
    }

    /**
     * rectF is a fractional crop of bmp. For a 1000x500 bitmap and rectF (0.25, 0, 0.75, 1), the
     * master becomes 500x500 and source pixels 250..750 horizontally are copied into it.
     */
    public void load(Bitmap bmp, RectF rectF){
        float width = bmp.getWidth();
        float height = bmp.getHeight();
        float s_width = rectF.width()*width;
        float s_height = rectF.height()*height;

        pull.resize(this,(int) s_width, (int) s_height);
        Rect tmp = new Rect((int)(rectF.left*width),(int)(rectF.top*height),(int)(width*rectF.right),(int)(height*rectF.bottom));
        RectF tmp2 = new RectF(0,0,layers[master_id].getWidth(),layers[master_id].getHeight());
        Paint p = new Paint();

        canvas.drawBitmap(bmp,tmp,tmp2,p);
    }

    /**
     * Replaces the master with a same-size copy of bmp drawn at the origin.
     */
    public void load(Bitmap bmp){
        float width = bmp.getWidth();
        float height = bmp.getHeight();

        pull.resize(this,(int) width, (int) height);
        canvas.drawBitmap(bmp,0,0,null);
    }

    /**
     * Once pull is nulled, create, load and the makeIndex path dereference null and throw, so this
     * instance must not be reused.
     */
    public void release(){
        pull.release(this);
        pull = null;
    }

    /**
     * Values above maxBlurFactor are boosted by (0.05v)^2. For example, v = 100 (when 100 exceeds
     * the factor) gives mod = 5 and returns 125. Smaller values are only truncated.
     */
    private int normalize(float v){
        if(v>maxBlurFactor){

            float mod = v * 0.05f;
            return (int) (v + mod * mod);
        }
        return (int) v;
    }


    /**
     * The radius is blur*tick truncated. At 0 the master is drawn as is. Otherwise a new stack
     * blur is computed on every call and nothing is cached.
     */
    public void drawBlurredBitmap3(Canvas _canvas, float blur, float tick, Paint p) {

        int blur_int = (int)(blur*tick);
        Bitmap a;
        if(blur_int==0)
            _canvas.drawBitmap(layers[master_id],0,0,p);
        else {
            a = StackBlur.stack(layers[master_id],blur_int,false);
            _canvas.drawBitmap(a,0,0,p);
        }
    }

    /**
     * Same slot selection and cross-fade as drawCacheBlur, but each layer is stretched to fill the
     * whole target canvas.
     */
    public void drawCacheBlurFill(Canvas _canvas, float blur, float tick, Paint p){
        tmp.set(0,0,_canvas.getWidth(),_canvas.getHeight());

        // Worked example for blur 0.75: the inverted value is 0.25, giving 25, so mainid = 2,
        // addid = 3, inv = 0.5, and the overlay alpha is 127. For blur 0 the inverted value is 1,
        // so mainid clamps to 9 (the master) and addid is also 9.
        blur = (1f-blur);
        int mainid =  Math.min((int) (blur*100)/10,layers.length-1);

        int addid = Math.min(1 + mainid,layers.length-1);

        float inv = (((int) (blur*100)) - (mainid*10))/10f;

        // A cached slot keeps the radius from the tick it was first built with, even if later
        // calls pass a different tick.
        if(layers[mainid]==null)
            makeIndex2(mainid,tick);


        p.setAlpha(255);
        _canvas.drawBitmap(layers[mainid],null,tmp,p);
        int alpha = (int)((inv)*255);

        if(alpha==0)
            return;

        p.setAlpha(alpha);
        if(layers[addid]==null)
            makeIndex2(addid,tick);

        // At the top slot both ids are 9, so the master is not drawn over itself.
        if(addid!=mainid)
            _canvas.drawBitmap(layers[addid],null, tmp,p);


    }
    public void drawCacheBlur(Canvas _canvas, float blur, float tick, Paint p){

        blur = (1f-blur);
        int mainid =  Math.min((int) (blur*100)/10,layers.length-1);

        int addid = Math.min(1 + mainid,layers.length-1);

        float inv = (((int) (blur*100)) - (mainid*10))/10f;


        if(layers[mainid]==null)
            makeIndex2(mainid,tick);

        p.setAlpha(255);
        _canvas.drawBitmap(layers[mainid],0,0,p);

        int alpha = (int)((inv)*255);
        if(alpha==0)
            return;

        p.setAlpha(alpha);
        if(layers[addid]==null)
            makeIndex2(addid,tick);

            if(addid!=mainid)
                _canvas.drawBitmap(layers[addid],0,0,p);


    }

    /**
     * Radius = tick*(1 - index/9). For example, tick 20 and index 3 give 13.33, truncated to 13.
     * Index 0 gets the full tick.
     */
    private void makeIndex2(int index, float tick) {
        layers[index] = StackBlur.stack(layers[master_id], (int) ((tick)*(1f-(index/9f))),false);
    }

    public void drawBlurredBitmap(Canvas _canvas, float blur, Paint p) {

        blur = (1f-blur);
        int mainid =  Math.min((int) (blur*100)/10,layers.length-1);

        int addid = Math.min(1 + mainid,layers.length-1);

        float inv = (((int) (blur*100)) - (mainid*10))/10f;


        if(layers[mainid]==null)
            makeIndex(mainid);

        p.setAlpha(255);
        _canvas.drawBitmap(layers[mainid],0,0,p);

        int alpha = (int)((inv)*255);
        if(alpha==0)
            return;

        p.setAlpha(alpha);
        if(layers[addid]==null)
            makeIndex(addid);

            if(addid!=mainid)
                _canvas.drawBitmap(layers[addid],0,0,p);

    }

    /**
     * Index 9 has no case because it is the master, which the draw methods do not rebuild here.
     */
    private void makeIndex(int index) {
        switch(index){
            case 0:
                layers[0] = makeBlurred(0.05f,pull.toolkit);
                break;
            case 1:
                layers[1] = makeBlurred(0.07f,pull.toolkit);
                break;
            case 2:
                layers[2] = makeBlurred(0.1f,pull.toolkit);
                break;
            case 3:
                layers[3] = makeBlurred(0.15f,pull.toolkit);
                break;
            case 4:
                layers[4] = makeBlurred(0.2f,pull.toolkit);
                break;
            case 5:
                layers[5] = makeBlurred(0.4f,pull.toolkit);
                break;
            case 6:
                layers[6] = makeBlurred(0.6f,pull.toolkit);
                break;
            case 7:
                layers[7] = makeBlurred(0.75f,pull.toolkit);
                break;
            case 8:
                layers[8] = makeBlurred(0.9f,pull.toolkit);
                break;


        }
    }

    /**
     * Downscales by fraction, blurs with radius 5, then upscales back to full size, so a smaller
     * fraction gives a stronger effective blur. A 1000x1000 master at 0.05 is blurred at 50x50.
     */
    private Bitmap makeBlurred(float fraction, Toolkit toolkit){
        Bitmap ss = Bitmap.createScaledBitmap(layers[master_id],(int)(width()*fraction),(int)(height()*fraction),true);
        Bitmap res = toolkit.blur(ss,5);
        Bitmap out = Bitmap.createBitmap(width(),height(),Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        c.drawBitmap(res,null, new Rect(0,0,width(),height()), new Paint(Paint.ANTI_ALIAS_FLAG));
        res.recycle();
        ss.recycle();
        return out;
    }

    /**
     * Centres a rect of r's size in this bitmap and draws the source region r.getRect() into it.
     * The returned RectE is a shared field that is overwritten on the next call.
     */
    public RectE drawAtCenter(Bitmap bmp, RectE r) {
        if(tmpRect==null)
            tmpRect = new RectE();
        tmpRect.writeExtras(r);
        tmpRect.left = width()*0.5f - r.width()*0.5f;
        tmpRect.right = width()*0.5f + r.width()*0.5f;
        tmpRect.top = height()*0.5f - r.height()*0.5f;
        tmpRect.bottom = height()*0.5f + r.height()*0.5f;
        canvas.drawBitmap(bmp,r.getRect(),tmpRect,null);
        return tmpRect;
    }

    /**
     * Holds the same fraction table that makeIndex uses. Any index outside 0 to 8 maps to 0.
     */
    private float indexToFraction(int p){
        switch(p){
            case 0: return 0.05f;
            case 1: return 0.07f;
            case 2: return 0.1f;
            case 3: return 0.15f;
            case 4: return 0.2f;
            case 5: return 0.4f;
            case 6: return 0.6f;
            case 7: return 0.75f;
            case 8: return 0.9f;
        }
        return 0f;
    }


    private BitmapPull pull;
    private RectE tmpRect;
    /**
     * Simplifies to 0.15 * blur * shorter side. A 200x100 rect with blur 0.5 gives 100 * 0.5 *
     * 0.15 = 7.5.
     */
    public float getBlurRadii(float blur, RectE rect) {
        float w_dst = Math.min(rect.width(),rect.height());

        blur = (1f-blur);
        float w = w_dst - blur*w_dst;

        w*=0.15f;
        return w;
    }

    public void releaseExceptMaster() {
        // Nulling the slot first means killAllBitmaps skips it, so the master bitmap is not
        // recycled and stays usable by any holder of getBitmap's reference.
        layers[master_id] = null;
        release();
    }
}
