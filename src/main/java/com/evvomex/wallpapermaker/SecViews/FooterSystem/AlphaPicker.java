/*
 * Vertical alpha slider of fixed width. It shows a checkerboard behind a gradient that goes from
 * fully transparent at the top to the current opaque color at the bottom, with a small triangular
 * cursor at the left. A touch maps its y inside the strip to an alpha of 0..255, which is reported
 * through onAlphaChange. setColor places the cursor from the color's own alpha. The gradient
 * depends on the strip height, so reCalc must run again after both color and size changes.
 */
package com.evvomex.wallpapermaker.SecViews.FooterSystem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.evvomex.css.CSS;

public abstract class AlphaPicker extends View {
    private CSS css;
    /**
     * Strip area: inset by padding on the left, top and bottom, and reaching the right edge.
     */
    private RectF bound;
    private Paint paint, paintPattern;
    private int padding;
    private PointF point;
    private Path path;
    /**
     * Half the cursor's height, also used as the checkerboard cell size.
     */
    private final int cursorHalf;

    @ColorInt private int color;

    public AlphaPicker(Context context, CSS css) {
        super(context);
        this.css = css;
        bound = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPattern = new Paint(Paint.ANTI_ALIAS_FLAG);
        color = 0xFFFF0000;

        padding = (int) css.dp2px(12);
        cursorHalf = (int) css.dp2px(4);
        // The cursor starts at the top of the strip, which maps to alpha 0.
        point = new PointF(0, padding);

        path = new Path();
        // Right-pointing triangle: its base lies on x = 0 and its tip is at (2*cursorHalf - 1, 0),
        // so a translate puts the tip at point.y.
        path.moveTo(0, -cursorHalf);
        path.lineTo(cursorHalf * 2 - 1, 0);
        path.lineTo(0, cursorHalf);
        path.close();
    }

    public void setColor(@ColorInt int color) {
        // The stored color is made opaque, and only the incoming alpha moves the cursor. For
        // example, alpha 128 with a 255px strip gives y = 128 + padding. Before layout the strip
        // height is 0, so the cursor stays at padding.
        this.color = ColorUtils.setAlphaComponent(color, 255);
        point.y = (bound.height() / 255f * Color.alpha(color)) + padding;
        reCalc();
        invalidate();
    }

    public void reCalc() {
        int[] colors = {ColorUtils.setAlphaComponent(color, 0), color};
        float[] pos = {0, 1};
        // Vertical gradient from y 0 to the strip height; CLAMP keeps the end colors beyond that
        // range.
        LinearGradient shader = new LinearGradient(0,0,0,bound.height(), colors, pos, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // White base; black cells drawn over it form the checkerboard.
        paintPattern.setColor(Color.WHITE);
        canvas.drawRect(bound, paintPattern);
        paintPattern.setColor(Color.BLACK);
        float yEnd;
        // Each pass draws two rows. The first starts its cells at padding, and the next row is
        // shifted by cursorHalf. Cells step 2*cursorHalf across, which makes the squares
        // alternate.
        for (int x,y=padding;y<=getHeight()-padding-cursorHalf;y+=cursorHalf) {
            yEnd = y+cursorHalf;
            // Clips the first row of the pair to the strip's bottom edge.
            if (yEnd>bound.bottom) yEnd = bound.bottom;
            for (x=padding;x<=bound.right;x+=cursorHalf*2)
                canvas.drawRect(x, y, x+cursorHalf, yEnd, paintPattern);
            y+=cursorHalf;
            yEnd = y+cursorHalf;
            for (x=padding+cursorHalf;x<bound.right;x+=cursorHalf*2)
                canvas.drawRect(x, y, x+cursorHalf, yEnd, paintPattern);
        }
        // The translucent gradient goes over the pattern, so low alpha shows the checkerboard
        // through it.
        canvas.drawRect(bound, paint);
        paintPattern.setColor(Color.WHITE);
        canvas.save();
        // Cursor sits cursorHalf in from the left, at the touched or set height.
        canvas.translate(cursorHalf, point.y);
        canvas.drawPath(path, paintPattern);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bound.set(padding, padding, w, h-padding);
        reCalc();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is forced to exactly 44dp whatever the parent asks; the height spec is passed on
        // unchanged.
        int defW = MeasureSpec.makeMeasureSpec((int) css.dp2px(44), MeasureSpec.EXACTLY);
        super.onMeasure(defW, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        // Clamps y to the strip. For example, a touch below it gives per = 1 and alpha 255. Every
        // touch event reports, and returning true keeps the gesture coming to this view.
        if (y>bound.bottom) y = bound.bottom;
        if (y<padding) y = padding;
        float per = (y-padding)/bound.height();
        point.y = y;
        invalidate();
        onAlphaChange((int)(per*255));
        return true;
    }

    /**
     * Receives the alpha as an int from 0 to 255.
     */
    public abstract void onAlphaChange(int alpha);
}
