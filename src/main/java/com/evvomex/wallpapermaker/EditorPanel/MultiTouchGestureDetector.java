/*
 * Turns raw touch events into per-event gesture deltas for a listener. Each event remeasures the
 * centroid of the fingers and, with two or more fingers, the distance and angle between the first
 * two. On a move, these are compared with the previous measure to report translation, then scale
 * and rotation. onBegin on the first finger decides whether moves are reported at all, and onEnd
 * closes the gesture on the last lift or on a cancel.
 */
package com.evvomex.wallpapermaker.EditorPanel;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Move with any fingers; scale and rotate with two. Each event hands on its change since the last one.
 */
public class MultiTouchGestureDetector {

    public interface OnMultiTouchGestureListener {
        boolean onBegin(MultiTouchGestureDetector detector);

        void onEnd(MultiTouchGestureDetector detector);

        void onScale(MultiTouchGestureDetector detector);

        void onMove(MultiTouchGestureDetector detector);

        void onRotate(MultiTouchGestureDetector detector);
    }

    public static class SimpleOnMultiTouchGestureListener implements OnMultiTouchGestureListener {
        @Override public boolean onBegin(MultiTouchGestureDetector detector) {
            return true;
        }

        @Override public void onEnd(MultiTouchGestureDetector detector) {
        }

        @Override public void onScale(MultiTouchGestureDetector detector) {
        }

        @Override public void onMove(MultiTouchGestureDetector detector) {
        }

        @Override public void onRotate(MultiTouchGestureDetector detector) {
        }
    }

    private final OnMultiTouchGestureListener listener;
    /**
     * Holds onBegin's answer and gates both the move reports and onEnd.
     */
    private boolean inProgress;
    private int fingers;
    /**
     * The latest measure: the fingers' centroid, plus the distance and angle in degrees between
     * the first two fingers.
     */
    private float focusX, focusY, span, angle;
    /**
     * The deltas from the last move, which listeners read through the getters.
     */
    private float scale = 1f, moveX, moveY, rotation;

    public MultiTouchGestureDetector(Context context, OnMultiTouchGestureListener listener) {
        this.listener = listener;
    }

    public float getScale() {
        return scale;
    }

    public float getMoveX() {
        return moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                inProgress = listener.onBegin(this);
                // Sets the baseline for the first move.
                measure(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Remeasuring when a finger joins or leaves resets the baseline, so the centroid
                // does not seem to jump on the next move.
                measure(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifting finger is still part of this event, so its index is left out.
                measure(event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!inProgress) break;
                // Keeps the previous measure before measure overwrites it.
                float fx = focusX, fy = focusY, sp = span, an = angle;
                measure(event, -1);
                moveX = focusX - fx;
                moveY = focusY - fy;
                listener.onMove(this);
                // With one finger, span and angle are stale, so scale and rotation are not
                // reported.
                if (fingers < 2) break;
                // The new span divided by the old one, e.g. 150 / 100 gives 1.5; an old span of
                // zero gives 1 instead of dividing by zero.
                scale = sp > 0 ? span / sp : 1f;
                listener.onScale(this);
                // Wraps the change into -180 to 180; for example, going from 170 to -170 degrees
                // gives (-340 + 540) % 360 - 180 = 20.
                rotation = (angle - an + 540f) % 360f - 180f;
                listener.onRotate(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) listener.onEnd(this);
                inProgress = false;
                break;
        }
        return true;
    }

    /** Focus, span and angle of the fingers that stay, leaving out the one at skip */
    private void measure(MotionEvent event, int skip) {
        float sx = 0, sy = 0;
        int a = -1, b = -1;
        fingers = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip) continue;
            sx += event.getX(i);
            sy += event.getY(i);
            fingers++;
            // a and b are the first two counted pointers, which give the span and the angle.
            if (a == -1) a = i;
            else if (b == -1) b = i;
        }
        // fingers is at least 1 here, since a pointer is skipped only on a pointer-up, when
        // another finger remains.
        focusX = sx / fingers;
        focusY = sy / fingers;
        // With a single finger, span and angle keep their earlier values.
        if (b == -1) return;
        float dx = event.getX(b) - event.getX(a), dy = event.getY(b) - event.getY(a);
        span = (float) Math.hypot(dx, dy);
        angle = (float) Math.toDegrees(Math.atan2(dy, dx));
    }
}
