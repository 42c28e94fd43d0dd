/*
 * Holds a wallpaper project sized to a layout and keeps its render buffers in step with the
 * project. The constructor reserves the cropped, mask and blurred bitmaps from the pull, registers
 * a listener on the project, and measures bounds from the project's ratio within the layout size.
 * On each project notification, the listener compares the project's stamps with its own
 * timestamps, so each change is handled once. It then sets render flags, redoes crop and blur, and
 * calls the ProjectHolderListener. release unregisters the listener and returns the bitmaps,
 * leaving them and project null.
 */
package com.evvomex.wallpapermaker.Models;

import android.graphics.Point;
import android.graphics.RectF;

import com.evvomex.wallpapermaker.BitmapPull.BitmapPull;
import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Renderer.ProjectUpdateListener;
import com.evvomex.wallpapermaker.Renderer.RatioHelper;
import com.evvomex.wallpapermaker.Utils.BlurMaker;

public class mProjectHolder implements mProjectHolderInterface{

    private RectF bounds = new RectF();
    private float width;
    private float height;
    public RectF getBounds(){return bounds;}
    public float getWidth(){return width;}
    public float getHeight(){return height;}
    private long ts_oldRatio = 0;


    /**
     * The layout size passed in; calcSizes fits the project's ratio inside it.
     */
    private final float maxW;
    private final float maxH;

    /**
     * Last stamp seen for each WaterfallFlags index. Because it starts at 0, any slot the project
     * has already stamped counts as changed on the first notification.
     */
    private long[] timestamps = mUpdateFlagsWaterfall.makeArray();
    private mRenderFlags renderFlags = new mRenderFlags();
    public mRenderFlags getRenderFlags(){return renderFlags;}

    public mBitmap cropped;
    public mBitmap getCropped(){return cropped;}

    public mBitmap getCropped2(){return cropped;}

    public mBitmap mask;
    public mBitmap getMask(){return mask;}

    public mBitmap blurred;

    private final BitmapPull pull;
    mWallpaper project;
    public mWallpaper getProject(){return project;}

    /**
     * Order matters: photo existence is handled before crop, and the ratio is handled last, so the
     * blur is rebuilt after width and height change.
     */
    private final ProjectUpdateListener holderListener = new ProjectUpdateListener() {
        @Override
        public void valuesUpdated(mUpdateFlagsWaterfall flags) {
            // Only switches the gradient flag on; nothing in this class switches it off.
            if(flags.checkUpdate(timestamps, WaterfallFlags._gradient)) renderFlags.setFlag(RenderFlags._updateGradient);
            //handle photo existing

            //handle holder of photo ratio/crop
            if(flags.checkUpdate(timestamps, WaterfallFlags._photoExistence))
            {
                if(project.hasPhoto()) {
                    renderFlags.setFlag(RenderFlags._drawPhoto);
                    mProjectHolderHelper.makeCrop(mProjectHolder.this);
                    BlurMaker.make(mProjectHolder.this);
                }
                else {
                    // With the photo gone, its bitmap is recycled and drawing of the photo stops.
                    project.getPhotoData().recycleBitmap();
                    renderFlags.resetFlag(RenderFlags._drawPhoto);
                }
            }
            if(project.hasPhoto())
            {
                if(flags.checkUpdate(timestamps, WaterfallFlags._photoCrop)) {
                    mProjectHolderHelper.makeCrop(mProjectHolder.this);
                }
                // The result is ignored, so this only records the new _photoFE stamp and takes no
                // action on it.
                flags.checkUpdate(timestamps, WaterfallFlags._photoFE);
            }

            //holders ratio operations
            if(flags.checkUpdate(timestamps, WaterfallFlags._ratio))
            {
                calcSizes();
                if(renderFlags.isOn(RenderFlags._drawPhoto)) BlurMaker.make(mProjectHolder.this);
                // sizeUpdated comes before updated. updated is called on every notification, even
                // when no stamp changed.
                if(listener!=null) listener.sizeUpdated();
            }

            if(listener!=null) listener.updated();
        }
    };

    public int getId() {
        return id;
    }

    private int id;
    public void setListener(ProjectHolderListener listener){
        this.listener = listener;
    }
    private ProjectHolderListener listener;


    public mProjectHolder(mWallpaper project, float layoutWidth, float layoutHeight, BitmapPull pull, String caller)
    {
        this.pull = pull;
        // Gives the photo data the layout size before any bitmap is reserved or measured.
        project.getPhotoData().holderDimension(layoutWidth, layoutHeight);

        //cropped in the exact size of layout [that will be drawn in]
        cropped = pull.reserve(caller);
        mask = pull.reserve(caller);
        blurred = pull.reserve(caller);
        // A random value in 0 to 999998, which two holders can share by chance.
        id = (int)(Math.random()*999999);
        this.project = project;
        this.project.addListener(holderListener);
        this.maxW = layoutWidth;
        this.maxH = layoutHeight;
        calcSizes();
    }

    /**
     * RatioHelper.measure returns a Point, so width and height are whole numbers, and bounds start
     * at 0,0.
     */
    private void calcSizes()
    {
        Point p = RatioHelper.measure(project.getRatio(), maxW, maxH);
        width = p.x;
        height = p.y;
        bounds.set(0,0,width,height);
    }

    public void release()
    {
        // The listener is removed first so that a later project change cannot reach the fields
        // nulled below.
        project.removeListener(holderListener);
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
