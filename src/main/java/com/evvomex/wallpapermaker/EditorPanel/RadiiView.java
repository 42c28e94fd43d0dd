/*
 * Dial for choosing a shade angle. It draws a dashed circle with a triangular marker rotated to
 * angleShadeDeg. setTouch converts a touch point into an angle around the centre given by
 * setCenter, snaps it near right angles with haptic feedback and writes it to the project.
 * setProject loads the stored angle, and release drops the holder so later touches no longer write
 * anywhere. setCenter should come before touches, because ctrX and ctrY start at 0.
 */
package com.evvomex.wallpapermaker.EditorPanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.evvomex.css.CSS;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.EditorTools.Drawables.HomophonicPaint;
import com.evvomex.wallpapermaker.Models.mProjectHolder;

public class RadiiView extends View {

    private mProjectHolder ph;
    /**
     * x/y is the drawing centre of this view; ctrX/ctrY, set separately, is the point touches are
     * measured from.
     */
    private float x, y;
    /**
     * r1 is the marker offset along negative y in the rotated frame: -r minus half the arrow size.
     */
    private float rw, r,r1;
    private float  padding,arrowSize;
    private float ctrX,ctrY;
    private final HomophonicPaint paintCircle =new HomophonicPaint();
    private final Paint paintVol =new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path triangle;
    private float angleShadeDeg=0;
    private float angle;
    private boolean snapToGrid=true;
    private float errorRange=3; //deg
    private boolean inErrorZone3=false;
    private boolean lineIsVisible=false;

    public RadiiView(Context context) {
        super(context);

        setHapticFeedbackEnabled(true);
        CSS css= APP.get(context).css();
        float dash=css.dp2px(2);
        paintCircle.setColor(0x88FFFFFF,0x44000000);
        paintCircle.setDashEffect(dash);
        rw=css.dp2px(1);
        paintVol.setColor(0xFFFFFFFF);
        paintVol.setPathEffect(new CornerPathEffect(dash));
        paintVol.setTextSize(24);
        padding=css.dp2px(12);
        arrowSize=css.dp2px(12);
        paintCircle.setStroke(rw);

    }


    /**
     * Does nothing while no project is held, either before setProject or after release.
     */
    private void onChange(float angle) {
        if(ph!=null)
            ph.getProject().setAngleShadeDeg(angle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        x = w * 0.5f;
        y = h * 0.5f;
        // Leaves room for the stroke, one pixel and the padding; for example, 1080x1920 with rw 3
        // and padding 36 gives 540-3-1-36 = 500.
        r = Math.min(w, h) * 0.5f - rw - 1 - padding;
        r1=-r - 0.5f * arrowSize;
        // The triangle's tip sits at +y, so after the r1 translate its base lies half an arrow
        // outside the circle and its tip points inward.
        triangle = ShapeMaker.makeTriangleTB(arrowSize, 1.5f);
        // Length of a 2° arc, circumference/180, so the dash pattern scales with the circle; r =
        // 500 gives about 17.45.
        float c = (float) (2 * Math.PI * r / 180);
        paintCircle.setDashEffect(c);

    }
    @Override
    protected void onDraw(Canvas canvas) {
         super.onDraw(canvas);

        canvas.drawCircle(x,y,r,paintCircle.paint1);
        canvas.drawCircle(x,y,r,paintCircle.paint2);

        canvas.save();
        canvas.translate(x,y);
        // Because r1 is negative, angle 0 puts the marker at the top, and positive angles turn it
        // clockwise.
        canvas.rotate(angleShadeDeg);
        if(lineIsVisible) {
            // A 2000 px line through the centre along the marker direction, shown only while a
            // finger is down.
            canvas.drawLine(0, -1000, 0, 1000, paintCircle.paint1);
            canvas.drawLine(0, -1000, 0, 1000, paintCircle.paint2);
        }
        canvas.translate(0,r1);
        canvas.drawPath(triangle,paintVol);
        canvas.restore();

    }


    public void setCenter(float centerX, float centerY){
         ctrX=centerX;
         ctrY=centerY;
     }

    /**
     * Every action, including ACTION_UP, recomputes and stores the angle.
     */
    public void setTouch(MotionEvent event){
        float x=event.getX();
        float y=event.getY();
        if(event.getAction()==MotionEvent.ACTION_DOWN)
            lineIsVisible=true;
        if(event.getAction()==MotionEvent.ACTION_UP)
            lineIsVisible=false;
        angle = getAngle(x, y, ctrX, ctrY);
        // atan2 measures from +x with y pointing down; adding 90 makes "up" equal 0, giving a
        // range of (-90, 270]. A touch straight above the centre gives -90+90 = 0, and one to the
        // right gives 90.
        angleShadeDeg = (float) (Math.toDegrees( angle) + 90);
        if(snapToGrid){
            boolean in;
            float r=angleShadeDeg;

            if (r > -errorRange && r < errorRange){
                r=0;in=true;
            }else if (r > 180f-errorRange && r < 180f+errorRange){
                r=180;in=true;
            }else if (r > 90f-errorRange && r < 90f+errorRange){
                r=90;in=true;
            }else if (r > 270f-errorRange || r < -90f+errorRange ){
                r=-90;in=true;
            }else in=false;
            // Vibrates only on entering a zone, with no time throttle.
            if(in && !inErrorZone3){
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
            inErrorZone3=in;

            angleShadeDeg=r;
        }

        onChange(angleShadeDeg);
        postInvalidate();
    }

    private float getAngle(double x1, double y1, double x2, double y2) {
        return (float) Math.atan2(y1 - y2, x1 - x2);
    }


    public void setProject(mProjectHolder ph) {
        this.ph=ph;
        if(ph!=null){
            // Keeps the marker and the radian angle in step with the stored project value.
            angleShadeDeg=ph.getProject().getAngleShadeDeg();
            angle= (float) Math.toRadians(angleShadeDeg);
        }
    }
    public void release(){
        ph=null;
    }
}
