/*
 * Draws a gradient track with a circular thumb for each colour point and turns touches into
 * selecting and dragging points. Redraws go through the subclass's requestRedraw, and selection
 * changes are reported through newPointSelected. Touch, drawing and selection methods return early
 * until setProject supplies a list. Each selection or drag shows the position as a percentage on
 * the MonitorView, which a DelayedAction hides 4 seconds after the last interaction; an optional
 * AnimIO plays in on a held drag and out on release.
 */
package com.evvomex.wallpapermaker.EditorTools.PointSeek;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.evvomex.css.CSS;
import com.evvomex.ulog.uLog;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.color.ColorList;
import com.evvomex.wallpapermaker.Models.color.PointInfo;

public abstract class SeekDrawer {

    private float stepScale;
    private float step;
    private ColorList list;
    /**
     * Radii and border sizes used when drawing thumbs; this class never assigns cirBIG, _selBORDER
     * or _selBORDER_WIDTH, and sets _cirBIG to pad6 on each press that hits a point.
     */
    public float cirBIG, _cirBIG, _selBORDER, _selBORDER_WIDTH;
    RectF rBase;
    Paint pBase;
    Paint pThumb;
    Paint pBorder;
    boolean isDragging;
    private boolean hasProject;

    /**
     * uid of the selected point, or -1 when none; it persists across draws, unlike selectedRef.
     */
    public int selectedUID = -1;
    /**
     * True once the hold animation has started for the current press; reset on every ACTION_DOWN.
     */
    boolean animDone = false;
    private AnimIO anim;

    MonitorView monitorView;
    private DelayedAction delayedAction;

    /**
     * Rebuilt on every drawBase pass from selectedUID so that the selected thumb can be painted
     * after all others.
     */
    PointInfo selectedRef = null;

    private float pad1, pad2,pad6,pad12, pad18;

    public SeekDrawer(CSS css, MonitorView monitorView) {
        this.monitorView = monitorView;
        // The message is hidden 4000 ms after the last actionEnd; a new press cancels the pending
        // hide.
        delayedAction = new DelayedAction(4000) {
            @Override
            public void closeIt() {
                monitorView.offPointPos();
            }
        };

        isDragging = false;
        reset();

        pBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
        pBorder.setStyle(Paint.Style.STROKE);
        pBorder.setColor(0xffffffff);
        pBorder.setAlpha(150);

        pad1 = css.dp2px(1);
        pad2 = css.dp2px(2);
        pad6 = css.dp2px(6);
        pad12 = css.dp2px(12);
        pad18 = css.dp2px(18);

        pThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
        pThumb.setColor(0xFFFFFFFF);
        pBase = new Paint(Paint.ANTI_ALIAS_FLAG);
        pBase.setColor(0xFF393937);
        rBase = new RectF();

    }

    public void setAnim(AnimIO anim) {
        this.anim = anim;
    }

    public void reset() {
        rectFs = new RectF[2];
        rectFs[0] = new RectF();
        rectFs[1] = new RectF();
    }

    private void setGradient() {
        if (!hasProject) return;
        pBase.setShader(new LinearGradient(rBase.left, 0, rBase.right, 0,
                list.colors(), list.positions(), Shader.TileMode.CLAMP));
    }

    protected void onSizeChanged(int w, int h, float offset) {
        // The track is 4 dp tall, centred vertically and inset by offset on each side, so w 1000
        // with offset 40 gives left 40, right 960 and width 920.
        rBase.set(offset, h / 2f - pad2, w - offset, h / 2f + pad2);
        rBaseWidth = rBase.width();
        rBaseYC = (rBase.top + rBase.bottom) / 2;
        // step is the track width per unit of SeekView.MAX, and stepScale is derived from it.
        step = rBaseWidth / SeekView.MAX;
        stepScale = 1 + 0.8f * step;
        setGradient();
    }

    public void drawBase(Canvas canvas) {
        if (!hasProject) return;
        // The gradient is rebuilt on every draw so that it matches colours and positions changed
        // since the last frame.
        setGradient();
        canvas.drawRoundRect(rBase, pad12, pad12, pBase);
        selectedRef = null;
        // Thumbs are painted in list order; the selected one is only recorded here and painted
        // last, above its neighbours.
        for (int i = 0; i < list.getLength(); i++) {
            drawThumb(canvas, list.getPointAt(i));
        }
        if (selectedRef != null) {
            drawThumbOver(canvas);

        }
    }

    private float rBaseWidth, rBaseYC;

    private void drawThumb(Canvas canvas, PointInfo pointInfo) {
        // pos is a fraction of the track, so 0.25 on a 920 px track starting at 40 gives x 270.
        float x = rBase.left + rBaseWidth * pointInfo.pos;
        // the selected point is drawn last, on top, by drawThumbOver
        if (selectedUID == pointInfo.uid)
            selectedRef = pointInfo;
        else if (draggingUID == pointInfo.uid) {
            // A point matching draggingUID that isn't selected also gets the _cirBIG ring, but no
            // border.
            pThumb.setColor(pointInfo.colorShade);
            canvas.drawCircle(x, rBaseYC, cirBIG, pThumb);      // ThumbShade & Border
            pThumb.setColor(pointInfo.colorShade);
            canvas.drawCircle(x, rBaseYC, _cirBIG, pThumb);
            pThumb.setColor(pointInfo.color);
            canvas.drawCircle(x, rBaseYC, pad6, pThumb);
        }
        else {
            pThumb.setColor(pointInfo.colorShade);      // ThumbShade & Border
            canvas.drawCircle(x, rBaseYC, cirBIG, pThumb);
            pThumb.setColor(pointInfo.color);           // Thumb
            canvas.drawCircle(x, rBaseYC, pad6, pThumb);
        }
    }

    private void drawThumbOver(Canvas canvas) {
        float x = rBase.left + rBaseWidth * selectedRef.pos;
        pThumb.setColor(selectedRef.colorShade);
        canvas.drawCircle(x, rBaseYC, cirBIG, pThumb);      // ThumbShade & Border
        pThumb.setColor(selectedRef.colorShade);
        canvas.drawCircle(x, rBaseYC, _cirBIG, pThumb);
        pThumb.setColor(selectedRef.color);
        canvas.drawCircle(x, rBaseYC, pad6, pThumb);
        // The selection border is a translucent white stroke (alpha 150) drawn over the filled
        // circles.
        pBorder.setStrokeWidth(_selBORDER_WIDTH);
        canvas.drawCircle(x, rBaseYC, _selBORDER, pBorder);
    }

    float ofsX;
    /**
     * Index of the point grabbed by the current press, or -1, which makes MOVE and UP do nothing.
     */
    int selId = -1;
    private RectF[] rectFs;

    long lastPressDown;

    public int draggingUID = -1;

    public void onTouch(float x, float y, int action) {
        if (!hasProject) return;
        if (action == MotionEvent.ACTION_DOWN) {
            delayedAction.actionStart();
            lastPressDown = System.currentTimeMillis();
            animDone = false;
            isDragging = true;
            selId = -1;
            try {
                float minDis = Float.MAX_VALUE;
                // Keeps the nearest point within pad12 of the touch horizontally, with ties going
                // to the earlier index; with points 20 px and 10 px away, the second is chosen.
                for (int i = 0; i < list.positions().length; i++) {
                    float pX = rBase.left + rBaseWidth * list.positions()[i];
                    float dis = Math.abs(pX - x);
                    if (dis < pad12 && minDis > dis) {
                        minDis = dis;
                        selId = i;
                        draggingUID = list.getPointAt(i).uid;
                        selectedUID = list.getPointAt(i).uid;
                        ofsX = pX - pad6 - x;
                    }
                }
            } catch (Exception e) {
                uLog.error("skdwr1", e.toString());
                // Any exception during the search is logged and leaves the press without a
                // selection.
                selId = -1;
            }
            if (selId != -1) {
                _cirBIG = pad6;
                newPointSelected(list.getPointAt(selId));
                monitorView.showMsg((int) (100 * list.getPointAt(selId).pos) + "%");
                requestRedraw();
            }
        }
        if (action == MotionEvent.ACTION_MOVE && selId != -1) {
            if (!animDone) {
                if (System.currentTimeMillis() - lastPressDown > 100) { // animate in once the press lasted over 100 ms
                    animDone = true;
                    if (anim != null)
                        anim.playIn();
                }
            }
            // Drag points
            if (x < rBase.left) x = rBase.left;
            else if (x > rBase.right) x = rBase.right;
            // x is clamped to the track so pos stays within 0..1; x 500 with left 40 and width 920
            // gives 0.5, shown as 50%.
            float pos = (x - rBase.left) / rBaseWidth;
            list.setCurPos(pos);
            monitorView.showMsg((int) (100 * pos) + "%");
            setGradient();
            requestRedraw();
        }
        // The hide is scheduled only for presses that hit a point.
        if (action == MotionEvent.ACTION_UP && selId != -1) {
            setGradient();
            selId = -1;
            isDragging = false;
            // When the hold animation ran, it is played out and no requestRedraw is made in this
            // branch.
            if (animDone) {
                anim.playOut();
            } else {
                requestRedraw();
            }
            delayedAction.actionEnd();
        }
    }

    public void updatedCurPointColor(int color, int colorShade, float hue) {
        if (!hasProject) return;
        list.setCurColor(color, colorShade, hue);
        setGradient();
        requestRedraw();
    }

    public abstract void requestRedraw();

    public void selectNextPoint() {
        if (!hasProject) return;
        prevOrNext(1);
    }

    public void selectPrevPoint() {
        if (!hasProject) return;
        prevOrNext(-1);
    }

    /**
     * With nothing selected, either direction selects index 0. Otherwise it steps from the
     * selected index, so index 2 with direction -1 selects index 1; if getPointAt throws for that
     * neighbour, the exception is swallowed and the selection stays unchanged.
     */
    private void prevOrNext(int direction) {
        if (!hasProject) return;
        if (selectedUID == -1) {
            PointInfo pointInfo = list.getPointAt(0);
            selectedUID = pointInfo.uid;
            newPointSelected(pointInfo);
            monitorView.showMsg((int) (100 * pointInfo.pos) + "%");
            requestRedraw();
            delayedAction.actionEnd();

        } else {
            for (int i = 0; i < list.getLength(); i++) {
                PointInfo pointInfo = list.getPointAt(i);
                if (pointInfo.uid == selectedUID) {
                    try {
                        pointInfo = list.getPointAt(i + direction);
                        selectedUID = pointInfo.uid;
                        newPointSelected(pointInfo);
                        monitorView.showMsg((int) (100 * pointInfo.pos) + "%");
                        requestRedraw();
                        delayedAction.actionEnd();
                        break;
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public abstract void newPointSelected(PointInfo pointInfo);

    /**
     * Unlike selectPointById, this shows no message and schedules no hide.
     */
    public PointInfo selectPointByIndex(int i) { // Index
        if (!hasProject) return null;
        PointInfo pointInfo = list.getPointAt(i);
        selectedUID = pointInfo.uid;
        newPointSelected(pointInfo);
        requestRedraw();
        return pointInfo;
    }

    /**
     * Returns null when there is no project or when no point has this uid.
     */
    public PointInfo selectPointById(int uid) { // ID
        if (!hasProject) return null;
        for (int i = 0; i < list.getLength(); i++) {
            PointInfo pointInfo = list.getPointAt(i);
            if (pointInfo.uid == uid) {
                try {
                    pointInfo = list.getPointAt(i);
                    selectedUID = pointInfo.uid;
                    newPointSelected(pointInfo);
                    monitorView.showMsg((int) (100 * pointInfo.pos) + "%");
                    requestRedraw();
                    delayedAction.actionEnd();
                    return pointInfo;
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    public ColorList getList() {
        return list;
    }

    /**
     * A null list leaves hasProject false; the gradient is not rebuilt here but on the next
     * drawBase.
     */
    public void setProject(mWallpaper wallpaper) {
        list = wallpaper.getList();
        hasProject = list != null;

    }
}
