/*
 * Animates a group of float values together from start to end with one ValueAnimator and back with
 * another, passing every frame to the subclass's onUpdate. setUpAnimIn must run before
 * setUpAnimOut because it assigns each value's id and allocates the output array that both
 * animators share. playIn and playOut cancel both animators first, so only one direction runs at a
 * time. A shared cancelled flag keeps a cancelled run from reporting final values.
 */
package com.evvomex.wallpapermaker.EditorTools.PointSeek;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public abstract class AnimIO {
    // Animation Settings
    public static final int DURATION = 200;
    /**
     * Start/end pairs supplied by the subclass; each one's id is overwritten with its array index
     * as text.
     */
    private IOV values[];
    private ValueAnimator animIn;
    private ValueAnimator animOut;
    /**
     * One buffer reused for every onUpdate call, so a receiver that keeps the array sees it change
     * on the next frame.
     */
    private float output[];
    /**
     * Cleared by the next end handler that sees it, which then returns without snapping the values
     * or calling onUpdate.
     */
    private boolean cancelled; // cancel() also calls onAnimationEnd: that end is not reached

    public static class IOV {
        public float start;
        public float end;
        private String id;

        public IOV(float start, float end) {
            this.start = start;
            this.end = end;
        }

        public IOV() {
        }
    }

    public AnimIO(IOV values[]) {
        this.values = values;
        setUpAnimIn();
        setUpAnimOut();
    }

    private void setUpAnimIn() {
        output = new float[values.length];
        PropertyValuesHolder pvh[] = new PropertyValuesHolder[values.length];
        for (int i = 0; i < values.length; i++) {
            // Each property is named by its index, so the third value becomes "2", and
            // setUpAnimOut and both update listeners look values up by that same name.
            values[i].id = Integer.toString(i);
            pvh[i] = PropertyValuesHolder.ofFloat(values[i].id, values[i].start, values[i].end);
        }

        animIn = ValueAnimator.ofPropertyValuesHolder(pvh);
        animIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (int i = 0; i < output.length; i++) {
                    output[i] = (float) animation.getAnimatedValue(values[i].id);
                }
                onUpdate(output, false, false);
            }
        });
        animIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After a cancel the values stay where the last frame left them; otherwise they
                // are set exactly to end and reported with atEnd true.
                if (cancelled) { cancelled = false; return; }
                for (int i = 0; i < output.length; i++) {
                    output[i] = values[i].end;
                }
                onUpdate(output, false, true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animIn.setDuration(DURATION);
    }

    private void setUpAnimOut() {
        PropertyValuesHolder pvh[] = new PropertyValuesHolder[values.length];
        for (int i = 0; i < values.length; i++) {
            // Same ids as the forward animator with start and end swapped, so IOV(0, 255) runs
            // from 255 down to 0 here.
            pvh[i] = PropertyValuesHolder.ofFloat(values[i].id, values[i].end, values[i].start);
        }
        animOut = ValueAnimator.ofPropertyValuesHolder(pvh);
        animOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (int i = 0; i < output.length; i++) {
                    output[i] = (float) animation.getAnimatedValue(values[i].id);
                }
                onUpdate(output, false, false);
            }
        });
        animOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) { cancelled = false; return; }
                for (int i = 0; i < output.length; i++) {
                    output[i] = values[i].start;
                }
                onUpdate(output, true, false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animOut.setDuration(DURATION);
    }

    abstract public void onUpdate(float values[], boolean atStart, boolean atEnd);

    /**
     * Because both are cancelled first, a playOut in progress stops mid-way and the forward run
     * restarts from the start values, not from the current ones.
     */
    public void playIn() {
        animIn.cancel();
        animOut.cancel();
        animIn.start();
    }

    public void playOut() {
        animIn.cancel();
        animOut.cancel();
        animOut.start();
    }

    /**
     * Jumps without animating and reports neither flag, so handlers that react to atStart or atEnd
     * are not triggered.
     */
    public void setAllValuesToStart() {
        for (int i = 0; i < output.length; i++) {
            output[i] = values[i].start;
        }
        onUpdate(output, false, false);
    }

    public void setAllValuesToEnd() {
        for (int i = 0; i < output.length; i++) {
            output[i] = values[i].end;
        }
        onUpdate(output, false, false);
    }

    /**
     * Both values are in milliseconds and replace the DURATION default of 200.
     */
    public void setDuration(int animIn, int animOut) { // In millisecond
        this.animIn.setDuration(animIn);
        this.animOut.setDuration(animOut);
    }

    public void setInterpolator(TimeInterpolator in, TimeInterpolator out) {
        this.animIn.setInterpolator(in);
        this.animOut.setInterpolator(out);
    }
}
