/*
 * Does the same job as mProjectHolder without listening to the project. It builds its buffers once
 * in the constructor and again only when valuesUpdated is called directly. The constructor gives
 * the layout size to the photo data and to fixScale, reserves the cropped, mask and blurred
 * bitmaps from the pull, measures bounds, then runs valuesUpdated. No stamps are compared, so
 * every call redoes crop and blur whenever a photo exists.
 */
package com.evvomex.wallpapermaker.Models;

import android.graphics.Point;
import android.graphics.RectF;

import com.evvomex.wallpapermaker.BitmapPull.BitmapPull;
import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Renderer.RatioHelper;
import com.evvomex.wallpapermaker.Utils.BlurMaker;

public class mProjectHolderHeadless implements mProjectHolderInterface{
    private RectF bounds = new RectF();
    private float width;
    private float height;
    public RectF getBounds(){return bounds;}
    public float getWidth(){return width;}
    public float getHeight(){return height;}
    private long ts_oldRatio = 0;


    private final float maxW;
    private final float maxH;

    private long[] timestamps = mUpdateFlagsWaterfall.makeArray();
    private mRenderFlags renderFlags = new mRenderFlags();
    public mRenderFlags getRenderFlags(){return renderFlags;}

    public mBitmap cropped;
    public mBitmap getCropped(){return cropped;}

    public mBitmap getCropped2(){return cropped;}

    public mBitmap mask;
    public mBitmap getMask(){return mask;}

    public mBitmap blurred;

    mWallpaper project;
    public mWallpaper getProject(){return project;}


    public int getId() {
        return id;
    }

    private int id;
    public void setListener(ProjectHolderListener listener){
        this.listener = listener;
    }
    private ProjectHolderListener listener;


    public mProjectHolderHeadless(mWallpaper project, float layoutWidth, float layoutHeight, BitmapPull pull, String caller)
    {
        project.getPhotoData().holderDimension(layoutWidth, layoutHeight);
        project.fixScale(layoutWidth, layoutHeight);
        //cropped in the exact size of layout [that will be drawn in]
        cropped = pull.reserve(caller);
        mask = pull.reserve(caller);
        blurred = pull.reserve(caller);
        id = (int)(Math.random()*999999);
        this.project = project;
        this.maxW = layoutWidth;
        this.maxH = layoutHeight;
        // Bounds are measured before valuesUpdated so the crop and blur steps see the final width
        // and height.
        calcSizes();
        valuesUpdated();

    }

    /**
     * Switches the gradient flag on at every call. If a photo exists, it also switches on
     * drawPhoto and builds the crop and the blur. Nothing here switches either flag off.
     */
    public void valuesUpdated() {

        renderFlags.setFlag(RenderFlags._updateGradient);
        if(project.hasPhoto())
        {
            renderFlags.setFlag(RenderFlags._drawPhoto);
            mProjectHolderHelper.makeCrop(mProjectHolderHeadless.this);
            BlurMaker.make(mProjectHolderHeadless.this);
        }


        //holders ratio operations
            if(renderFlags.isOn(RenderFlags._drawPhoto)) BlurMaker.make(mProjectHolderHeadless.this);
    }

    private void calcSizes()
    {
        Point p = RatioHelper.measure(project.getRatio(), maxW, maxH);
        width = p.x;
        height = p.y;
        bounds.set(0,0,width,height);
    }

    public void release()
    {
        // Nothing is registered with the project, so release only drops the project and returns
        // the three bitmaps.
        project = null;
        cropped.release();
        cropped = null;
        mask.release();
        mask = null;
        blurred.release();
        blurred = null;

    }

    public interface ProjectHolderListener{
        void sizeUpdated();
        void updated();
    }

    public mBitmap getBlurred() {
        return blurred;
    }
}
