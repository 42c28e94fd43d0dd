/*
 * Callback that hands over a float array once the value is ready.
 */
package com.evvomex.wallpapermaker.Renderer;

public interface ValueCallback {
   void valueIsReady(float[] value);
}
