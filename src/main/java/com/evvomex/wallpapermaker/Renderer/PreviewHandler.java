/*
 * Callback interface with a single method that asks the implementer to redraw.
 */
package com.evvomex.wallpapermaker.Renderer;

public interface PreviewHandler {
	void redraw();
}
