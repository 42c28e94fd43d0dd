/*
 * Callback interface with one method that hands the implementer an mUpdateFlagsWaterfall.
 */
package com.evvomex.wallpapermaker.Renderer;

import com.evvomex.wallpapermaker.Models.mUpdateFlagsWaterfall;

public interface ProjectUpdateListener {
	void valuesUpdated(mUpdateFlagsWaterfall updateData);
}
