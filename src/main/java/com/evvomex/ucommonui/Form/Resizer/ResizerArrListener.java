/*
 * Empty-default callbacks for uResizerArr, so subclasses override only the events they need.
 */
package com.evvomex.ucommonui.Form.Resizer;

public class ResizerArrListener
{
   public void onStart(boolean maximized) { };
   public void onFinish(boolean maximized) { };
   public void onAnimating(float fraction, float[] arr) { };
}
