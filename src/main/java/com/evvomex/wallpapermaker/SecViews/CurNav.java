/*
 * Draws a filled bottom bar whose top edge dips around a central round button, with a label on
 * each side and a "+" glyph inside the circle. Sizes are dp values converted by the CSS helper,
 * and colors come from the _tools node. onSizeChanged rebuilds the single path and the three label
 * bounds from the new width and height. onDraw then only replays that state, so it depends on a
 * size change having happened first.
 */
package com.evvomex.wallpapermaker.SecViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.NodeId;
import com.evvomex.ucommons.NPTextOnRect;
import com.evvomex.wallpapermaker.APP;

public class CurNav extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float height, fab, pad;
    private final CSS css;
    private final NodeCompact node;
    private final NPTextOnRect nptL, nptR, nptM;

    public CurNav(@NonNull Context context) {
        super(context);
        css = APP.get(context).css();
        node = css.node(NodeId._tools);

        setOrientation(LinearLayout.HORIZONTAL);
        fab = css.dp2px(56);
        pad = css.dp2px(4);
        // In dp this is 56 + 4 + 4 + 24 = 88, used as the minimum height so the button and labels
        // fit.
        height = fab + pad + pad + css.dp2px(24);
        setMinimumHeight((int) height);
        // LinearLayout skips onDraw by default, so without this the bar and labels would not be
        // painted.
        setWillNotDraw(false);
        paint.setColor(node.getColor(2));

        nptL = NPTextOnRect.build()
                .setTypeface(css.fonts(0))
                .setTextSize(css.dp2px(12))
                .setColor(node.getColor(0))
                .setSample("PROJECTS");
        nptR = NPTextOnRect.build()
                .setTypeface(css.fonts(0))
                .setTextSize(css.dp2px(12))
                .setColor(node.getColor(1))
                .setSample("EXPLORE");
        nptM = NPTextOnRect.build()
                .setTypeface(css.fonts(3))
                .setTextSize(css.dp2px(24))
                .setHiAccuracy(true)
                .setColor(node.getColor(0))
                .setSample("+");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();

        // In dp this is 28 + 4 = 32. The notch is pad wider than the button disc, which leaves a
        // visible ring of gap around it.
        float fabRadius = fab * 0.5f + pad;
        float centerX = w * 0.5f;
        // The notch circle's top edge sits 1px below the view's top.
        float centerY = fabRadius + 1;
        // The flat top edge of the bar lies pad above the circle's center, so most of the circle
        // rises above the bar.
        float barTop = centerY - pad;
        float notchStart = centerX - fabRadius;
        float curveStart = notchStart - pad * 2;
        float notchTop = centerY - fabRadius;
        float notchBottom = fabRadius + centerY;
        float notchEnd = centerX + fabRadius;
        float curveEnd = notchEnd + pad * 2;

        path.moveTo(0, barTop);
        path.lineTo(curveStart, barTop);
        // Bends from the flat edge down to the notch circle's leftmost point, starting 2*pad to
        // its left.
        path.quadTo(notchStart, barTop, notchStart, centerY);
        // Starting at 180° with a negative sweep runs through 90°, which is the bottom on screen.
        // The cut therefore follows the lower half of the circle to its rightmost point.
        path.arcTo(notchStart, notchTop, notchEnd, notchBottom, 180, -180, false);
        // Mirror of the left bend, returning to the flat edge 2*pad right of the notch.
        path.quadTo(notchEnd, barTop, curveEnd, barTop);
        path.lineTo(curveEnd, barTop);
        path.lineTo(w, barTop);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        // The button disc is a separate contour with radius fabRadius - pad, which is fab/2. It is
        // filled with the same paint as the bar.
        path.addCircle(centerX, centerY, fabRadius - pad, Path.Direction.CW);

        // The left and right labels fill the bar beside the notch, and the "+" fills the circle's
        // bounding square.
        nptL.setBounds(0, barTop, notchStart, h);
        nptR.setBounds(notchEnd, barTop, w, h);
        nptM.setBounds(notchStart, centerY - fabRadius, notchEnd, centerY + fabRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
        nptL.drawText(canvas);
        nptR.drawText(canvas);
        nptM.drawText(canvas);
    }

}
