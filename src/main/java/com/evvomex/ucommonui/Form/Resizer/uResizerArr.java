/*
 * Animates a set of float values together, each between its own min and max, using one shared
 * fraction from 0 to 1. Callers size it by value count, fill the bounds with set, and call go to
 * run toward all-max or all-min. Each frame recomputes every current value from the fraction and
 * hands the array to the listener, with start and finish events around the run. A run is skipped
 * when the values already sit at the target, unless onTimeBypass was called just before.
 */
package com.evvomex.ucommonui.Form.Resizer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import com.evvomex.css.Anim;

public class uResizerArr
{
   private final float[] arrMin;
   private final float[] arrMax;
   /**
    * The same array goes to the listener on every frame and is overwritten by the next one.
    */
   private final float[] arrCur;

   /**
    * go starts its animation from this shared progress, so a reversed run resumes from the point
    * already reached.
    */
   private float fractionCur;
   private int duration = 220;
   private Interpolator interpolator = Anim.ucInterpolator;


   private ValueAnimator animation;
   private ResizerArrListener listener;

   private boolean bypass;

   public void setInterpolator(Interpolator interpolator)
   {
      this.interpolator = interpolator;
   }

   public uResizerArr(int measureCount)
   {
      arrMin = new float[measureCount];
      arrMax = new float[measureCount];
      arrCur = new float[measureCount];
   }

   public void setListener(ResizerArrListener listener)
   {
      this.listener = listener;
   }


   public void set(int pos, float min, float max)
   {
      arrMax[pos] = max;
      arrMin[pos] = min;
      arrCur[pos] = min;
   }

   public void setManuallyAffectFraction(int pos, float fraction)
   {
      arrCur[pos] = fraction;
      float len = arrMax[pos]-arrMin[pos];
      // Turns a value back into a fraction: min 10, max 30 and value 15 give (15-10)/20 = 0.25,
      // which the next go starts from. Only arrCur[pos] is updated.
      fractionCur = (fraction-arrMin[pos]) / len;
   }

   public float getMax(int pos)
   {
      return arrMax[pos];
   }

   public void go(boolean maximized)
   {
      if(shouldCancel(maximized))
      {
         return;
      }

      if(animation != null)
      {
         animation.removeAllListeners(); // a cancelled run does not finish
         animation.cancel();
      }

      animation = ValueAnimator.ofFloat(fractionCur, maximized ? 1f : 0f);
      animation.setDuration(duration);
      animation.setInterpolator(interpolator);

      animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
      {
         @Override
         public void onAnimationUpdate(ValueAnimator valueAnimator) {
            fractionCur = (float) valueAnimator.getAnimatedValue();

            for(int i = 0; i < arrCur.length; i++)
            {
               // Linear blend: min 10 and max 30 at fraction 0.25 give 7.5 + 7.5 = 15. Fractions 0
               // and 1 yield exactly min or max.
               arrCur[i] = arrMin[i] * (1 - fractionCur) + arrMax[i] * fractionCur;
            }

            if(listener != null) listener.onAnimating(fractionCur, arrCur);
         }
      });

      animation.addListener(new Animator.AnimatorListener()
      {
         @Override
         public void onAnimationStart(Animator animator) {
            if(listener != null) listener.onStart(maximized);
         }

         @Override
         public void onAnimationEnd(Animator animator) {
            if(listener != null) listener.onFinish(maximized);
         }

         @Override
         public void onAnimationCancel(Animator animator) {

         }

         @Override
         public void onAnimationRepeat(Animator animator) {

         }
      });

      animation.start();
   }


   /**
    * Returns true only when every current value already equals the target bound exactly, and with
    * zero values it returns true. A pending bypass is consumed here and forces the run.
    */
   private boolean shouldCancel(boolean maximized)
   {
      if(bypass)
      {
         bypass = false;
         return false;
      }

      for(int i = 0; i < arrCur.length; i++)
      {
         if(maximized)
         {
            if(arrCur[i] != arrMax[i])
            {
               return false;
            }
         }
         else
         {
            if(arrCur[i] != arrMin[i])
            {
               return false;
            }
         }
      }

      return true;
   }

   public float getFraction()
   {
      return fractionCur;
   }

   public void setDuration(int millis) {
      duration = millis;
   }

   public void onTimeBypass()
   {
      bypass = true;
   }
}
