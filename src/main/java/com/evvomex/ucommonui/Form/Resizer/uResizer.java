/*
 * Animates a view's layout height between a minimum and a maximum pixel value. Callers set the
 * bounds and then call go, which runs a 220 ms animation from the view's current measured height
 * to the chosen bound. Each frame is written into the view's layout params and reported to an
 * optional listener.
 */
package com.evvomex.ucommonui.Form.Resizer;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evvomex.css.Anim;

public class uResizer
{
   private final View view;
   /**
    * -1 means unset. Each setter copies its value into the other bound while that bound is unset,
    * so a single call fills both.
    */
   private int min = -1;
   private int max = -1;

   private ValueAnimator animation;
   private ResizerListener listener;

   public void setListener(ResizerListener listener)
   {
      this.listener = listener;
   }

   public uResizer(View view)
   {
      this.view = view;
   }

   public void setMin(int v)
   {
      min = v;
      if(max == -1) max = v;
   }

   public int getMax()
   {
      return max;
   }

   public void setMax(int v)
   {
      max = v;
      if(min == -1) min = v;
   }

   public void go(boolean maximized)
   {
      // Cancelling the running animator stops it from writing heights, so only the new run drives
      // the view.
      if(animation != null)
      {
         animation.cancel();
      }

      animation = ValueAnimator.ofInt(view.getMeasuredHeight(), maximized ? max : min);
      animation.setDuration(220);
      animation.setInterpolator(Anim.ucInterpolator);

      animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
      {
         @Override
         public void onAnimationUpdate(ValueAnimator valueAnimator) {


            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            float interp    = valueAnimator.getAnimatedFraction();
            int newHeight   = (int) valueAnimator.getAnimatedValue();

            if(layoutParams != null)
            {
               layoutParams.height = newHeight;
               view.setLayoutParams(layoutParams);
            }

            if(listener != null) listener.onAnimating(interp, newHeight);
         }
      });

      animation.start();
   }
}
