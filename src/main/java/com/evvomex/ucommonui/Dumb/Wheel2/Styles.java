/*
 * Holds the sizes and colours shared by one wheel's view, adapter, holders and margin drawer. It
 * also animates the text colour between two CSS node colours. Scroll state changes call goON and
 * goOFF. Each animation frame blends a colour into dyn and notifies the listener, which is how the
 * adapter recolours the visible rows.
 */
package com.evvomex.ucommonui.Dumb.Wheel2;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.Gravity;

import androidx.core.graphics.ColorUtils;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.NPText.NPText;

public class Styles {
    private final CSS css;
    private final int nodeId;
    private int itemHeight;
    private final MarginDrawer marginDrawer;
    private int marginCount = 1;
    private int colorPass;
    private int colorAct;
    int dyn;


    public Styles(CSS css, int nodeId) {
        // Rows are 1.5 times the field height, truncated to whole pixels. For a field height of 48
        // px that gives 72 px rows.
        itemHeight = (int) (1.5f * (css.sizeAsPixelInt(SizeId._fieldHeight)));
        this.css = css;
        this.nodeId = nodeId;
        colorPass = css.node(nodeId).getColor(0);
        colorAct = css.node(nodeId).getColor(22);
        // Text starts in the passive colour, matching cur = 0.
        dyn = colorPass;
        marginDrawer = new MarginDrawer(this);
    }

    public void setListener(DynColorListener listener) {
        this.listener = listener;
    }

    private DynColorListener listener;



    public CSS css() {
        return css;
    }

    public int getItemHeight() {
        return itemHeight;
    }
    public int getDecorHeight(){
        // With one margin row and 72 px rows this is 72 px, the band height above and below the
        // centre row.
        return marginCount * itemHeight;
    }

    public int getViewHeight(){
        return  getFullCount() * itemHeight;
    }

    public int getMarginCount() {
        return marginCount;
    }

    public void applyStyle(NPText coreNPT){
        coreNPT.setTextSize(css().size(SizeId._largeText)).setTypeface(css().fonts(0))
        .setGravity(Gravity.CENTER);
    }

    public int getFullCount() {
        // One centre row plus marginCount rows on each side, so 3 when marginCount is 1.
        return marginCount*2+1;
    }
    public int getDynColor(){
        return dyn;
    }

    //animation

    public void goON(){
        animateTo(1,0,75);
    }
    public void goOFF(){
        // The fade back waits 250 ms and then takes 220 ms, while goON starts at once and takes 75
        // ms.
        animateTo(0,250,220);
    }
    private float cur = 0;

    /**
     * Any running animation is cancelled, and the new one starts from the current blend value. A
     * scroll that resumes during the fade-out therefore continues from the colour already reached
     * instead of jumping.
     */
    private void animateTo(float to,int delay, int duration){
        if (animator != null){
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(cur,to);
        animator.setDuration(duration);
        animator.addUpdateListener(animListener);
        animator.setStartDelay(delay);
        animator.start();
    }
    private ValueAnimator animator;
    private ValueAnimator.AnimatorUpdateListener animListener = new ValueAnimator.
            AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            cur = (float)valueAnimator.getAnimatedValue();
            // A fraction of 0 gives the passive colour, 1 gives the active colour, and 0.5 gives
            // an even mix of the two.
            dyn = ColorUtils.blendARGB(colorPass,colorAct,cur);
            if (listener != null) {
                listener.updated();
            }
        }
    };

    public void drawMargins(Canvas canvas){
        marginDrawer.draw(canvas);

    }

    public interface DynColorListener{
        void updated();
    }

    public void onSizeChanged(int w, int h) {
        marginDrawer.onSizeChanged(w,h);
    }

    public int getCurtainColor(){
        return css.node(nodeId).getColor(3);
    }
}
