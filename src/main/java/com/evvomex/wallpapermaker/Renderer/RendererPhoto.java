/*
 * Draws the cropped photo through a matrix that centers it on its own middle, scales and rotates
 * it, then moves it to a position given as a fraction of the holder's size. Blend mode, alpha and
 * color filter come from the shared RPaint's foreground paint.
 */
package com.evvomex.wallpapermaker.Renderer;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.evvomex.wallpapermaker.BitmapPull.mBitmap;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.mPorterDuff;
import com.evvomex.wallpapermaker.Models.mProjectHolderInterface;

public class RendererPhoto {
	
	private final String logTag;
	private final RPaint paint;
	private mPorterDuff oldPorterDuff;
	
	public RendererPhoto(String logTag, RPaint paint) {
		this.logTag = logTag;
		this.paint = paint;
	}
	
	
	public void draw2(Canvas canvas, mProjectHolderInterface p, int alphaPhoto, mPorterDuff pd) {
		if (!p.getProject().hasPhoto()) return;
		
		mWallpaper w = p.getProject();
		
		mBitmap bitmap = p.getCropped();

		Matrix srcBmpMatrix = new Matrix();
		// Centering first makes the scale and rotation pivot around the photo's middle instead of
		// its top-left corner.
		srcBmpMatrix.setTranslate(-(float)bitmap.width() * .5f, -(float)bitmap.height() * .5f);

		float s = (float)w.getPhotoScale();
		srcBmpMatrix.postScale(s, s);


		srcBmpMatrix.postRotate(w.getPhotoR());
		// photoX and photoY are fractions, so 0.5 and 0.5 put the photo's center at the middle of
		// the holder.
		srcBmpMatrix.postTranslate(p.getWidth()*w.getPhotoX(), p.getHeight()*w.getPhotoY() );

		paint.setXfermode(pd.porter);
		float contrast = p.getProject().getPhotoData().getContrast();
		float brightness = p.getProject().getPhotoData().getBrightness();
		float saturation = p.getProject().getPhotoData().getSaturation();
		paint.adjust(contrast, brightness, saturation, 0);
		
		paint.setAlpha(alphaPhoto);
		canvas.drawBitmap(bitmap.getBitmap(), srcBmpMatrix, paint.fore());
	}
	

	
}
