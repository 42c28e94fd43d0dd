/*
 * Callback that receives each frame's fraction and integer height from uResizer.
 */
package com.evvomex.ucommonui.Form.Resizer;

public interface ResizerListener
{
   void onAnimating(float fraction, int value);
}
