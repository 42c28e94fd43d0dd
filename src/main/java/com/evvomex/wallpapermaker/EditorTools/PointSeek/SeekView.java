/*
 * Wraps a SeekDrawer, which draws the stop bar and interprets its touches, and connects it to the
 * view. Redraw requests become invalidate, new selections go to the abstract pointSelected, and
 * every touch event ends with updatedByTouch. The height is fixed at 56 dp and the bar is inset 24
 * dp on each side through onSizeChanged. Adding a stop works on the wallpaper passed in, while
 * deleting needs the one given to setProject.
 */
package com.evvomex.wallpapermaker.EditorTools.PointSeek;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.evvomex.css.CSS;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.color.ColorList;
import com.evvomex.wallpapermaker.Models.color.PointInfo;

/**
 * The bar of colour stops: hosts the SeekDrawer that draws it and takes its touches
 */
public abstract class SeekView extends View {
    public static final int MAX = 100;
    private final SeekDrawer drawer;
    private final int height;
    private final float ofs;
    /**
     * Null until setProject is called; while it is null, gotoDeletePointMode does nothing.
     */
    private mWallpaper project;

    public SeekView(Context context, CSS css, MonitorView monitorView) {
        super(context);
        height = (int) css.dp2px(56);
        ofs = css.dp2px(24);
        // An anonymous subclass routes the drawer's callbacks back into this view.
        drawer = new SeekDrawer(css, monitorView) {
            @Override public void requestRedraw() {
                invalidate();
            }

            @Override public void newPointSelected(PointInfo pointInfo) {
                pointSelected(pointInfo);
            }
        };
        drawer.cirBIG = css.dp2px(10);
        // These start values match the animation's start values of 6 and 13 dp, so frames drawn
        // before any animation show the resting sizes.
        drawer._cirBIG = css.dp2px(6);
        drawer._selBORDER = css.dp2px(13);
        drawer._selBORDER_WIDTH = css.dp2px(2);
        // Two values are tweened: the selected stop's inner circle from 6 to 14 dp and its ring
        // from 13 to 17 dp. Each update writes both back into the drawer and redraws.
        drawer.setAnim(new AnimIO(new AnimIO.IOV[]{
                new AnimIO.IOV(css.dp2px(6), css.dp2px(14)),
                new AnimIO.IOV(css.dp2px(13), css.dp2px(17))}) {
            @Override public void onUpdate(float[] values, boolean atStart, boolean atEnd) {
                drawer._cirBIG = values[0];
                drawer._selBORDER = values[1];
                invalidate();
            }
        });
    }

    public abstract void pointSelected(PointInfo pointInfo);

    public abstract void updatedByTouch();

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec, but the height is always the fixed 56 dp, whatever
        // the height spec says.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawer needs the new size and side inset before it can place the stops, so this runs
        // before the first draw.
        drawer.onSizeChanged(w, h, ofs);
    }

    @Override protected void onDraw(Canvas canvas) {
        drawer.drawBase(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override public boolean onTouchEvent(MotionEvent event) {
        // The masked action drops the pointer index bits. Returning true keeps the rest of the
        // gesture coming after DOWN.
        drawer.onTouch(event.getX(), event.getY(), event.getActionMasked());
        updatedByTouch();
        return true;
    }

    public void setProject(mWallpaper wallpaper) {
        project = wallpaper;
        drawer.setProject(wallpaper);
        invalidate();
    }

    public void selectFirstPointIfNotSelected() {
        // Keeps the current selection while its uid still resolves; otherwise it falls back to
        // index 0.
        if (drawer.selectPointById(drawer.selectedUID) == null) drawer.selectPointByIndex(0);
    }

    public void selectNextPoint() {
        drawer.selectNextPoint();
    }

    public void selectPrevPoint() {
        drawer.selectPrevPoint();
    }

    public void updatedCurPointColor(int color, int shade, float hue) {
        drawer.updatedCurPointColor(color, shade, hue);
    }

    /** A new stop in the middle of the widest gap, of the colour between its two ends, selected */
    public void gotoAddPointMode(mWallpaper wallpaper) {
        ColorList list = wallpaper.getList();
        // This needs at least two stops. A strict > keeps the first of equal gaps, so for stops at
        // 0, 0.5 and 1 the gap ending at index 1 wins.
        int at = 1;
        for (int i = 2; i < list.getLength(); i++)
            if (list.getPointAt(i).pos - list.getPointAt(i - 1).pos > list.getPointAt(at).pos - list.getPointAt(at - 1).pos)
                at = i;
        PointInfo a = list.getPointAt(at - 1), b = list.getPointAt(at);
        // The new stop sits in the gap's middle, and blendARGB mixes each channel halfway with
        // truncation, so red and blue give 0xFF7F007F.
        PointInfo added = wallpaper.addPoint((a.pos + b.pos) / 2f, ColorUtils.blendARGB(a.color, b.color, 0.5f));
        drawer.selectPointById(added.uid);
    }

    /** The selected stop goes; the one the list falls back on is selected, else the first */
    public void gotoDeletePointMode() {
        if (project == null || drawer.selectedUID == -1) return;
        // The uid is only stored here; selectFirstPointIfNotSelected then selects it through
        // selectPointById, or index 0 if it no longer resolves.
        drawer.selectedUID = project.delPoint(drawer.selectedUID).uid;
        selectFirstPointIfNotSelected();
    }
}
