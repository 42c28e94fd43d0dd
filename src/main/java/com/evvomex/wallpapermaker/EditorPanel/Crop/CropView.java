/*
 * Shows the project's original photo fitted into the view with padding, with an editable crop on
 * top. The crop is kept twice: cropBounds holds view pixels for drawing and dragging, and
 * orgCropBounds holds fractions of the photo. updateBounds turns fractions into pixels after a
 * size change or show. mapBoundsToOrgBounds turns pixels back into fractions and pushes them to
 * the project through setCropTMP. Touches arrive through setTouch rather than onTouchEvent, and
 * setProject must come before show and drawing.
 */
package com.evvomex.wallpapermaker.EditorPanel.Crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.evvomex.css.CSS;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.EditorTools.Tools.CropTool;
import com.evvomex.wallpapermaker.Models.RectE;
import com.evvomex.wallpapermaker.Models.mProjectHolder;
import com.evvomex.wallpapermaker.Renderer.RatioHelper2;
import com.evvomex.wallpapermaker.Utils.RectTransformer;

public class CropView extends View {

    private mProjectHolder ph;
    /**
     * Set by size changes and by show, so the bounds are recomputed on the next draw, when the
     * view's size is known.
     */
    private boolean shouldUpdate;
    private CropCore cropCore;
    private boolean projectChanged;
    private int handleId;
    private CropDrawer cropDrawer;
    private final float prevPadding;
    private final RectF canvasBounds = new RectF();
    private final RectF orgPhotoBounds = new RectF();
    private final RectF orgBounds = new RectF();
    private final RectF photoBounds = new RectF();
    private final RectE orgCropBounds = new RectE();
    private final RectE cropBounds = new RectE();
    private CropTool tool;

    public CropView(Context context) {
        super(context);
        setMinimumHeight(40);
        setMinimumWidth(40);

        CSS css = APP.get(getContext()).css();
        prevPadding = css.dp2px(12f);

        setVisibility(GONE);

        cropCore = new CropCore(css.dp2px(12f));
        cropDrawer = new CropDrawer(css.dp2px(10f), css.dp2px(4f), css.dp2px(1f));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shouldUpdate = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (shouldUpdate) updateBounds();

        canvas.drawBitmap(ph.getProject().getOriginalPhoto(), null, photoBounds, null);
        cropDrawer.draw(canvas, cropBounds, photoBounds);

        if (tool != null)
            checkIsFullFit();
    }

    /**
     * Hides the tool's reset option while the crop covers the photo, as judged by
     * RectTransformer.isSemiEquals, and shows it otherwise.
     */
    private void checkIsFullFit() {
        if (RectTransformer.isSemiEquals(photoBounds, cropBounds))
            tool.hideReset();
        else tool.showReset();
    }

    private void updateBounds() {

        if (ph != null) {
            canvasBounds.set(prevPadding, prevPadding, getWidth() - prevPadding, getHeight() - prevPadding);
            orgBounds.set(0, 0, ph.getProject().getOriginalPhoto().getWidth(), ph.getProject().getOriginalPhoto().getHeight());
            RatioHelper2.fitRectAtCenter(canvasBounds, orgBounds, photoBounds);

            // Scales the stored fractions into the fitted photo. With photoBounds.left 12, width
            // 600 and a fraction of 0.25, the left edge lands at 162.
            cropBounds.left = photoBounds.left + photoBounds.width() * orgCropBounds.left;
            cropBounds.right = photoBounds.left + photoBounds.width() * orgCropBounds.right;
            cropBounds.top = photoBounds.top + photoBounds.height() * orgCropBounds.top;
            cropBounds.bottom = photoBounds.top + photoBounds.height() * orgCropBounds.bottom;

            cropBounds.writeExtras(orgCropBounds);

            projectChanged = false;
            // The minimum crop is a tenth of the fitted photo on each axis.
            cropCore.setMinimums(photoBounds.width() * 0.1f, photoBounds.height() * 0.1f);
            shouldUpdate = false;

            // Hit zones must follow the new pixel rectangle; mapping back then saves the fractions
            // to the project again.
            cropCore.calcHandles(cropBounds);
            mapBoundsToOrgBounds();
        }
    }

    public void setProject(mProjectHolder ph) {
        if (this.ph != ph)
            projectChanged = true;

        this.ph = ph;
    }

    /**
     * Coordinates are in this view's space, the same space as cropBounds.
     */
    public void setTouch(float x, float y, int motionEvent) {
        switch (motionEvent) {
            case MotionEvent.ACTION_DOWN:
                // A press outside every zone yields -1, and no drag snapshot is taken.
                handleId = cropCore.getHandleId(x, y);
                if (handleId != -1)
                    cropCore.startDrag(x, y, cropBounds);
                break;
            case MotionEvent.ACTION_UP:
                // Zones are not moved during a drag, so they are rebuilt here from the final
                // rectangle, and the result is saved as fractions.
                handleId = -1;
                cropCore.calcHandles(cropBounds);
                mapBoundsToOrgBounds();
                break;
            case MotionEvent.ACTION_MOVE:
                // The photo bounds are the limit, so the crop cannot leave the image.
                cropCore.drag(handleId, x, y, cropBounds, photoBounds);
                break;
        }
        invalidate();
    }

    private void mapBoundsToOrgBounds() {
        // This is the inverse of updateBounds: (162 - 12) / 600 gives 0.25 again.
        orgCropBounds.left = (cropBounds.left - photoBounds.left) / photoBounds.width();
        orgCropBounds.right = (cropBounds.right - photoBounds.left) / photoBounds.width();
        orgCropBounds.top = (cropBounds.top - photoBounds.top) / photoBounds.height();
        orgCropBounds.bottom = (cropBounds.bottom - photoBounds.top) / photoBounds.height();
        orgCropBounds.writeExtras(cropBounds);

        if (ph != null)
            ph.getProject().setCropTMP(orgCropBounds);
    }

    public void show() {
        shouldUpdate = true;
        orgPhotoBounds.set(prevPadding, prevPadding, getWidth() - prevPadding, getHeight() - prevPadding);
        // Loads the saved crop fractions; the pixel values are derived on the next draw.
        orgCropBounds.set(ph.getProject().getPhotoData().getCropBounds());
        postInvalidate();
        setVisibility(VISIBLE);
    }

    public void linkTool(CropTool tool) {
        this.tool = tool;
        tool.setPanel(this);
    }

    public void fitAll() {
        // The crop becomes the whole fitted photo.
        cropBounds.set(photoBounds);
        mapBoundsToOrgBounds();
        postInvalidate();
    }

    public void makeSquare() {
        // Uses half of the shorter side. A 400 by 300 crop becomes 300 by 300 around the same
        // centre and stays inside the old rectangle.
        final float side = Math.min(cropBounds.width(), cropBounds.height()) * 0.5f;
        final float cx = cropBounds.centerX();
        final float cy = cropBounds.centerY();

        cropBounds.left = cx - side;
        cropBounds.right = cx + side;
        cropBounds.top = cy - side;
        cropBounds.bottom = cy + side;
        mapBoundsToOrgBounds();
        postInvalidate();
    }

    public void setRoundness(float percentage) {
        // The value is stored on the pixel rectangle, and mapBoundsToOrgBounds then saves the crop
        // to the project.
        cropBounds.roundnessPercentage = percentage;
        mapBoundsToOrgBounds();
        postInvalidate();
    }

    public void setCrossfade(float percentage) {
        cropBounds.crossfadePercentage = percentage;
        mapBoundsToOrgBounds();
        postInvalidate();
    }

    public void release() {
        ph = null;
    }
}
