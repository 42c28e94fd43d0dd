/*
 * Turns multi-touch gestures into photo transform callbacks and snaps normalized positions and
 * rotations to the centre or to right angles. A host forwards touches to _onTouchEvent, which
 * feeds the detector. The detector's listener passes raw scale, move and rotation values straight
 * to the abstract on...Changed methods. setPhotoXY and setPhotoR apply the snapping, give haptic
 * feedback and hand the results to the ...Corrected callbacks. While a gesture is active, onDraw
 * shows a dashed centre guide for each axis that setPhotoXY last snapped.
 */
package com.evvomex.wallpapermaker.EditorPanel;

import android.content.Context;
import android.graphics.Canvas;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.evvomex.css.CSS;
import com.evvomex.wallpapermaker.EditorTools.Drawables.HomophonicPaint;

public abstract class PhotoControlView extends View {
    /**
     * Receives every event passed to _onTouchEvent and reports gestures to
     * MultiTouchGestureDetectorListener.
     */
    private final MultiTouchGestureDetector mMultiTouchGestureDetector;

    private final HomophonicPaint paint = new HomophonicPaint();
    /**
     * True from onBegin to onEnd; onDraw draws guides only in that window.
     */
    private boolean dragging;
    /**
     * vx/vy and hx/hy are guide-line endpoints, set in onSizeChanged.
     */
    private int vx;
    private int vy;
    private int hx;
    private int hy;
    /**
     * Set by setPhotoXY when it snapped y (pivotH) or x (pivotV) to 0.5; they pick which guides
     * are drawn.
     */
    private boolean pivotH;
    private boolean pivotV;
    /**
     * Remember whether the previous call was already inside a snap zone, so feedback fires only on
     * entry.
     */
    private boolean inErrorZone1,inErrorZone2,inErrorZone3;
    private long lastFeedback;
    private boolean snapToGrid=true;
    /**
     * Half-width in degrees of each snap window around 0, 90, 180 and 270.
     */
    private float errorRange=3; //deg
    /**
     * Open interval around 0.5 that snaps to 0.5: 0.49 snaps, 0.48 itself does not.
     */
    public float limitDown=0.48f;
    public float limitUp=0.52f;
    public float ox,oy;
    public float or;



    public PhotoControlView(Context context, CSS css) {
        super(context);

        setHapticFeedbackEnabled(true);
        mMultiTouchGestureDetector = new MultiTouchGestureDetector( context, new MultiTouchGestureDetectorListener() );

        paint.paint1.setTextSize(40);
        paint.setColor(0x88FFFFFF,0x44000000);
        paint.setDashEffect(css.dp2px(2));
        paint.setStroke(css.dp2px(1));
    }


    /**
     * Always returns true, so the caller consumes every event it forwards.
     */
    public boolean _onTouchEvent(MotionEvent event) {
        mMultiTouchGestureDetector.onTouchEvent( event );
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The vertical guide runs down the horizontal centre at full height, and the horizontal
        // guide runs across the vertical centre at full width.
        vx =(int)(w *0.5f);
        vy =h ;
        hx=w;
        hy=(int)(h *0.5f);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each guide is drawn with both paints, a translucent white and a translucent black, over
        // the same line.
        if(dragging) {
            if (pivotV) {
                canvas.drawLine(vx, 0, vx, vy, paint.paint1);
                canvas.drawLine(vx, 0, vx, vy, paint.paint2);
            }

            if (pivotH) {
                canvas.drawLine(0, hy, hx, hy, paint.paint1);
                canvas.drawLine(0, hy, hx, hy, paint.paint2);
            }
        }
    }

    protected void setPhotoXY(float x, float y) {
        boolean e1,e2;
        if(x>limitDown && x<limitUp){
            x=0.5f;pivotV=true;e1=true;
        } else e1=pivotV=false;
        if(y>limitDown && y<limitUp){
            y=0.5f;pivotH=true;e2=true;
        } else e2=pivotH=false;
        // Fires only when an axis newly enters its zone. For example, x going 0.47 then 0.49
        // vibrates, but 0.49 then 0.495 does not.
        if((e1 && !inErrorZone1) || (e2 && !inErrorZone2)) performFeedback();
        inErrorZone1 = e1;
        inErrorZone2 = e2;

        onOffsetChangedCorrected(x,y);
        invalidate();
    }

    /**
     * Throttled to one pulse per 500 ms; FLAG_IGNORE_GLOBAL_SETTING makes it fire even when
     * haptics are turned off system-wide.
     */
    private void performFeedback(){
        long now=System.currentTimeMillis();
        if(now-lastFeedback >500) {
            lastFeedback=now;
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    protected void setPhotoR(float rotation) {
        // Maps rotation from -360 upward into [0,360), so -45 gives 315. Java's % keeps the sign,
        // so -362 gives -2, which the first test's lower bound still snaps to 0.
        float r = (rotation +360f)%360;

        if(snapToGrid){
            boolean in;
            // Only a snapped case overwrites rotation; otherwise the original, unnormalized value
            // is passed on. For example, 358.5 exceeds 357 and becomes 0, and 272 becomes -90
            // rather than 270.
            if ((r > -errorRange && r < errorRange) || r > 360f - errorRange){
                rotation=0;in=true;
            }else if (r > 180f-errorRange && r < 180f+errorRange){
                rotation=180;in=true;
            }else if (r > 90f-errorRange && r < 90f+errorRange){
                rotation=90;in=true;
            }else if (r > 270f-errorRange && r < 270f+errorRange){
                rotation=-90;in=true;
            }else in=false;
            inErrorZone3=in;
        }
        onRotationChangedCorrected(rotation);
        invalidate();
    }

    /**
     * onBegin calls onStart before setting dragging, and onEnd clears dragging and uses
     * postInvalidate to remove the guides.
     */
    private final class MultiTouchGestureDetectorListener extends MultiTouchGestureDetector.SimpleOnMultiTouchGestureListener{
        @Override
        public boolean onBegin(MultiTouchGestureDetector detector) {
            onStart();
            dragging=true;
            return super.onBegin(detector);
        }

        @Override
        public void onEnd(MultiTouchGestureDetector detector) {
            super.onEnd(detector);
            dragging=false;
            postInvalidate();
        }

        @Override
        public void onScale(MultiTouchGestureDetector detector) {
            onScaleChanged(detector.getScale());
        }

        @Override
        public void onMove(MultiTouchGestureDetector detector) {
            onOffsetChanged(detector.getMoveX(), detector.getMoveY());
        }

        @Override
        public void onRotate(MultiTouchGestureDetector detector) {
            onRotationChanged(detector.getRotation());
        }
    }

    public abstract void onStart();
    public abstract void onScaleChanged(float factor);
    public abstract void onOffsetChanged(float x, float y);
    public abstract void onRotationChanged(float rotation);
    /**
     * Receive the snapped values produced by setPhotoXY and setPhotoR.
     */
    public abstract void onOffsetChangedCorrected(float x, float y);
    public abstract void onRotationChangedCorrected(float r);
}
