/*
 * Static builders for small marker Paths in local coordinates centred on the y axis. Callers place
 * most of them with canvas transforms, while makeSquircle applies its own offset.
 */
package com.evvomex.wallpapermaker.EditorPanel;

import android.graphics.Matrix;
import android.graphics.Path;

public class ShapeMaker {
    /**
     * Down-pointing triangle with its base on y=0 spanning ±r*aspect and its tip at (0,r); r 12
     * with aspect 1.5 gives 36 wide and 12 tall.
     */
    public static Path makeTriangleTB(float r, float aspect){
        Path triangle = new Path();
        triangle.moveTo(0,r );
        triangle.lineTo(r*aspect,0);
        triangle.lineTo(-r*aspect,0);
        triangle.lineTo(0,r);
        triangle.close();
        return triangle;
    }

    /**
     * The same triangle mirrored, with its tip at the origin and its base at y=r.
     */
    public static Path makeTriangleBT(float r, float aspect){
        Path triangle = new Path();
        triangle.moveTo(0,0);
        triangle.lineTo(r*aspect,r);
        triangle.lineTo(-r*aspect,r);
        triangle.lineTo(0,0);
        triangle.close();
        return triangle;
    }

    /**
     * Traces |x|³+|y|³=r³, sampling x in one-unit steps along the +y half and back along the -y
     * half, then shifts the result to (x,y).
     */
    public static Path makeSquircle( float x, float y, float r){
        double k=r*r*r;
        Path triangle = new Path();

        float pv=-r;
        triangle.moveTo(pv,0);
        for(float ox=-r;ox<=r;ox++){
            double ts=k-Math.abs(ox*ox*ox);
            float oy=(float) Math.cbrt(ts);

            triangle.lineTo(ox,oy);
        }
        for(float ox=r;ox>=-r;ox--){
            double ts=k-Math.abs(ox*ox*ox);
            float oy=(float) - Math.cbrt(ts);

            triangle.lineTo(ox,oy);
        }

        triangle.close();
        Matrix m=new Matrix();
        m.postTranslate(x,y);

        triangle.transform(m);

        return triangle;
    }


    /**
     * A pentagon: the makeTriangleTB outline with a rectangle of height r/2 added above its base.
     */
    public static Path makeTriangleTB2(float r, float aspect){
        Path triangle = new Path();
        triangle.moveTo(0,r );
        triangle.lineTo(r*aspect,0);
        triangle.lineTo(r*aspect,-r*0.5f);
        triangle.lineTo(-r*aspect,-r*0.5f);
        triangle.lineTo(-r*aspect,0);
        triangle.lineTo(0,r);
        triangle.close();
        return triangle;
    }
}
