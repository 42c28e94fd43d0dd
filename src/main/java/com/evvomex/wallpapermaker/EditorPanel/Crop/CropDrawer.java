/*
 * Paints the crop overlay. It darkens everything in bounds outside the crop shape, then draws the
 * outline, the grid of thirds, an optional rounded outline and the edge handles. Only the
 * darkening is clipped, because the canvas state is restored before the strokes are drawn.
 */
package com.evvomex.wallpapermaker.EditorPanel.Crop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.evvomex.wallpapermaker.Models.RectE;

public class CropDrawer {

    private Paint paintStroke = new Paint();
    private Paint paint = new Paint();
    private Paint paintCurtain = new Paint();
    private final float handleThickness;
    private final float handleLength;
    private Path clipPath = new Path();

    /**
     * Handle arms are handleLength long and handleThickness thick; strokeSize sets the width of
     * the outline and the grid lines.
     */
    public CropDrawer(float handleLength, float handleThickness, float strokeSize) {
        this.handleLength = handleLength;
        this.handleThickness = handleThickness;

        paintStroke.setColor(0xAAFFFFFF);
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setStrokeWidth(strokeSize);
        paint.setColor(Color.WHITE);
        paintCurtain.setColor(0x99000000);
    }

    public void draw(Canvas canvas, RectE cropRect, RectF bounds) {
        // Clipping out the crop shape with DIFFERENCE lets a single drawRect darken only the
        // surrounding area. The restore that follows keeps the grid and outline inside the crop
        // from being clipped away.
        canvas.save();

        if (cropRect.roundnessPercentage == 0) {
            canvas.clipRect(cropRect, Region.Op.DIFFERENCE);
        } else {
            clipPath.reset();
            // Radii are roundnessPercentage/200 of each side. A value of 50 gives a quarter of the
            // width and height, and 100 gives half, which turns the hole into an ellipse.
            float roundnessPercentage = cropRect.roundnessPercentage / 200;
            clipPath.addRoundRect(cropRect, roundnessPercentage * cropRect.width(), roundnessPercentage * cropRect.height(), Path.Direction.CW);
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        }
        // The curtain covers only bounds, so the canvas outside bounds is left untouched.
        canvas.drawRect(bounds, paintCurtain);
        canvas.restore();


        canvas.drawRect(cropRect, paintStroke);

        // These are the same third fractions that CropCore.calcHandles uses for its hit zones.
        final float cLeft = cropRect.left + cropRect.width() * 0.3333f;
        final float cRight = cropRect.left + cropRect.width() * 0.6666f;
        final float cTop = cropRect.top + cropRect.height() * 0.3333f;
        final float cBottom = cropRect.top + cropRect.height() * 0.6666f;

        canvas.drawLine(cLeft, cropRect.top, cLeft, cropRect.bottom, paintStroke);
        canvas.drawLine(cRight, cropRect.top, cRight, cropRect.bottom, paintStroke);
        canvas.drawLine(cropRect.left, cTop, cropRect.right, cTop, paintStroke);
        canvas.drawLine(cropRect.left, cBottom, cropRect.right, cBottom, paintStroke);

        // The rounded outline is drawn over the square one, which stays visible.
        if (cropRect.roundnessPercentage != 0) {
            float roundnessPercentage = cropRect.roundnessPercentage / 200;
            canvas.drawRoundRect(cropRect, roundnessPercentage * cropRect.width(), roundnessPercentage * cropRect.height(), paintStroke);
        }

        //TOP
        canvas.drawRect(cropRect.left - handleThickness, cropRect.top - handleThickness, cropRect.left + handleLength, cropRect.top, paint);
        // Each corner handle is an L built from two rectangles lying just outside the crop edge,
        // with one arm along each side. This is the vertical arm of the top-left corner.
        canvas.drawRect(cropRect.left - handleThickness, cropRect.top, cropRect.left, cropRect.top + handleLength, paint);

        // Edge-middle handles are centred on the edge and are 2*handleLength long.
        canvas.drawRect(cropRect.centerX() - handleLength, cropRect.top - handleThickness, cropRect.centerX() + handleLength, cropRect.top, paint);

        canvas.drawRect(cropRect.right - handleLength, cropRect.top - handleThickness, cropRect.right + handleThickness, cropRect.top, paint);
        canvas.drawRect(cropRect.right, cropRect.top, cropRect.right + handleThickness, cropRect.top + handleLength, paint);


        //BOTTOM
        canvas.drawRect(cropRect.left - handleThickness, cropRect.bottom, cropRect.left + handleLength, cropRect.bottom + handleThickness, paint);
        canvas.drawRect(cropRect.left - handleThickness, cropRect.bottom - handleLength, cropRect.left, cropRect.bottom, paint);

        canvas.drawRect(cropRect.centerX() - handleLength, cropRect.bottom, cropRect.centerX() + handleLength, cropRect.bottom + handleThickness, paint);

        canvas.drawRect(cropRect.right - handleLength, cropRect.bottom, cropRect.right, cropRect.bottom + handleThickness, paint);
        canvas.drawRect(cropRect.right, cropRect.bottom - handleLength, cropRect.right + handleThickness, cropRect.bottom + handleThickness, paint);

        //SIDES
        canvas.drawRect(cropRect.right, cropRect.centerY() - handleLength, cropRect.right + handleThickness, cropRect.centerY() + handleLength, paint);
        canvas.drawRect(cropRect.left - handleThickness, cropRect.centerY() - handleLength, cropRect.left, cropRect.centerY() + handleLength, paint);
    }
}
