/*
 * Keeps a stack of state keys mapped to views inside a parent FrameLayout, and swaps the visible
 * view with a 120 ms animation. goState pushes a key, while back pops one or more keys and returns
 * the new top. During a swap, the parent's height animates from the old view's measured height to
 * the new one's. The old view slides down and the new view rises from below. The animating flag
 * rejects navigation until the current swap ends.
 */
package com.evvomex.wallpapermaker.EditorTools;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evvomex.css.Anim;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Expands and shrinks the ui field to switch between tools
 * */
public class ToolStateSlider {
    private FrameLayout parent;
    /**
     * Views by state key; goState and back look views up here.
     */
    private Map<Integer, View> stateMap = new HashMap();
    /**
     * History of shown states; the top is the visible one.
     */
    private Stack<Integer> stack = new Stack();

    public ToolStateSlider(FrameLayout parent) {
        this.parent = parent;
    }

    public ToolStateSlider addState(int stateKey, View base) {
        stateMap.put(stateKey, base);
        // Views start hidden and bottom-aligned, and only goState or startAnim make one visible.
        base.setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        parent.addView(base, lp);
        return this;
    }

    public boolean goState(int goState) {
        // A call during an animation is dropped and returns false without pushing.
        if(animating) { return false; }
        View view = stateMap.get(goState);
        if(stack.size() == 0) {
            //this is the first view. show it directly
            view.measure(0, 0);
            ViewGroup.LayoutParams lp = parent.getLayoutParams();
            lp.height = view.getMeasuredHeight();
            parent.setLayoutParams(lp);
            view.setVisibility(View.VISIBLE);
            stack.push(goState);
            return true;
        }
        else {
            //the new view comes into view, the previous one goes out of view
            viewOld = stateMap.get(stack.peek());
            viewCur = view;
            view.measure(0, 0);
            // The key is pushed before the animation, so getCurrentStateIndex already reports the
            // new state while the animation runs.
            stack.push(goState);
            animating = true;
            startAnim();
        }
        return true;
    }

    private View viewCur;

    private View viewOld;

    private ValueAnimator anim;

    private boolean animating = false;

    private void startAnim() {
        // Cancels any earlier animator. Animator still delivers its end callback, which hides its
        // old view and clears animating.
        if(anim != null) { anim.cancel(); }

        final float adv = viewCur.getMeasuredHeight();

        // Example with an old height of 200 and a new height of 84: the parent height a goes from
        // 200 to 84, the old view's offset b goes from 0 to 200, and the new view's offset c goes
        // from 84 to 0.
        PropertyValuesHolder va = PropertyValuesHolder.ofFloat("a", viewOld.getMeasuredHeight(), adv);
        PropertyValuesHolder vb = PropertyValuesHolder.ofFloat("b", 0, viewOld.getMeasuredHeight());
        PropertyValuesHolder vc = PropertyValuesHolder.ofFloat("c", adv, 0);
        anim = ValueAnimator.ofPropertyValuesHolder(va, vb, vc);
        anim.setInterpolator(Anim.ucInterpolator);
        anim.setDuration(120);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float aVal = (float) valueAnimator.getAnimatedValue("a");
                float bVal = (float) valueAnimator.getAnimatedValue("b");
                float cVal = (float) valueAnimator.getAnimatedValue("c");
                viewOld.setTranslationY(bVal);
                viewCur.setTranslationY(cVal);
                ViewGroup.LayoutParams lp = parent.getLayoutParams();
                lp.height = (int) aVal;
                parent.setLayoutParams(lp);
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The new view is raised above the old one and made visible; the update listener
                // then drives its offset through c.
                viewCur.setTranslationY(adv);
                viewCur.bringToFront();
                viewCur.setTranslationY(0);
                viewCur.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animator) {
                // Only the old view is hidden at the end, and its translation is left at its final
                // offset.
                viewOld.setVisibility(View.GONE);
                animating = false;
            }
            @Override
            public void onAnimationCancel(Animator animator) {}
            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
        anim.start();
    }

    public int back() {
        // Returns -1 without change if only the base state remains or an animation is running.
        if(stack.size() < 2) { return -1; }
        if(animating) { return -1; }
        // Pops the shown state; the state beneath becomes current and slides back in.
        viewOld = stateMap.get(stack.pop());
        int goState = stack.peek();
        viewCur = stateMap.get(goState);
        viewCur.measure(0, 0);
        animating = true;
        startAnim();
        return goState;
    }
    /**
     * The argument is a count of entries to pop, not a state key. For example, 2 on the stack
     * main, photo, crop leaves main as the target.
     */
    public int back(int goState) {
        if(stack.size() < 2) { return -1; }
        if(animating) { return -1; }
        viewOld = stateMap.get(stack.peek());
        for(int i=0; i<goState; i++) {
            stack.pop();
        }
        int result = stack.peek();
        viewCur = stateMap.get(result);
        viewCur.measure(0, 0);
        animating = true;
        startAnim();
        return result;
    }

    public Integer getCurrentStateIndex() {
        // Null before the first goState.
        if(stack.size() == 0) { return null; }
        return stack.peek();
    }
}
