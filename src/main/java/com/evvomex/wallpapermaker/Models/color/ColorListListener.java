/*
 * Callback with one method that ColorList calls after each notifying change to its points.
 */
package com.evvomex.wallpapermaker.Models.color;

public interface ColorListListener {
	void onChange();
}
