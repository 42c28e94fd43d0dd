/*
 * Animates color changes on views that implement RgbView during an AndroidX transition. Both
 * capture passes store getRgb() under one key. createAnimator returns an ObjectAnimator that runs
 * ArgbEvaluator from the start color to the end color through the view's rgb property. It returns
 * null, meaning no animation, when either scene lacks the view, the view is not an RgbView, or the
 * colors are equal.
 */
package com.evvomex.ucommons;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public class RgbTransition extends Transition {
    private final String PROPNAME_CONTENT_SCRIM = "app:recolor:contentScrim";

    private void captureValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof RgbView) {
            RgbView rgbView = (RgbView) transitionValues.view;
            transitionValues.values.put(PROPNAME_CONTENT_SCRIM, rgbView.getRgb());
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        // A view present in only one scene has no pair to interpolate.
        if (startValues == null || endValues == null) {
            return null;
        }
        View view = endValues.view;
        if (view instanceof RgbView) {
            RgbView iv = (RgbView) view;
            int startColor = (int) startValues.values.get(PROPNAME_CONTENT_SCRIM);
            int endColor = (int) endValues.values.get(PROPNAME_CONTENT_SCRIM);
            if (startColor != endColor) {
                // Property.of resolves "rgb" to the getRgb/setRgb pair of RgbView. ArgbEvaluator
                // blends each channel separately.
                return ObjectAnimator.ofObject(iv, Property.of(RgbView.class, Integer.class, "rgb"),
                        new ArgbEvaluator(),
                        startColor, endColor);
            }
        }
        return null;
    }
}
