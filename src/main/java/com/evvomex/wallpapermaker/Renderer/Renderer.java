/*
 * Draws one wallpaper frame by clearing to black, then painting the gradient alone or, when there
 * is a photo, the blurred background, the gradient and the photo. The order and blend of these
 * layers depend on the blend mode. One RPaint is shared with the photo renderer, so the filter set
 * here also applies to the photo and the blur.
 */
package com.evvomex.wallpapermaker.Renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.evvomex.wallpapermaker.Models.mPorterDuff;
import com.evvomex.wallpapermaker.Models.mProjectHolderInterface;
import com.evvomex.wallpapermaker.Models.wBlendMode;

public class Renderer {
	
	public Paint getPaintGradient(){
		return rendererShade.getPaintGradient();
	}
	
	/**
	 * Each mode pairs an index with an Xfermode; a null Xfermode clears the paint's mode, which
	 * gives normal source-over drawing with alpha.
	 */
	final private mPorterDuff pd_FIXED_ALPHA = new mPorterDuff(0, null);
	final private mPorterDuff pd_VAR_ALPHA = new mPorterDuff(1, null);
	final private mPorterDuff pd_SCREEN = new mPorterDuff(2, new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
	final private mPorterDuff pd_MULTIPLY = new mPorterDuff(3, new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
	final private mPorterDuff pd_ADD = new mPorterDuff(4, new PorterDuffXfermode(PorterDuff.Mode.ADD));
	
	private RendererPhoto rendererPhoto;
	private RendererShade rendererShade;
	
	private final RPaint paint = new RPaint();
	
	
	public static Renderer build(String logTag) {
		return new Renderer(logTag);
	}
	
	/**
	 * Construction goes only through build, and the photo renderer receives this instance's paint.
	 */
	private Renderer(String logTag) {
		rendererPhoto = new RendererPhoto(logTag, paint);
		rendererShade = new RendererShade(logTag);
	}
	
	public void draw(Canvas canvas, mProjectHolderInterface p) {
		canvas.drawColor(Color.BLACK);
		
		if (p.getProject().hasPhoto()) {
			// A blend mode that matches no case leaves the canvas black.
			switch (p.getProject().getBlendMode()) {
				case wBlendMode._photo_overlay: {
					// gradient below photo
					int alphaPhoto = (int) (255f * p.getProject().getPhotoIntense());
					// This equals 255 times the color intensity, as in the color overlay case; an
					// intensity of 0.5 gives 127.
					int alphaSolidColor = (int) (255f - (1f - p.getProject().getColorIntense()) * 255f);
					
					float contrast = p.getProject().getPhotoData().getContrast();
					float brightness = p.getProject().getPhotoData().getBrightness();
					float saturation = p.getProject().getPhotoData().getSaturation();
					// Temperature is fixed at 0; RendererPhoto repeats the same call, which RPaint
					// then skips as unchanged.
					paint.adjust(contrast, brightness, saturation, 0);
					// The blur is drawn first as the bottom layer, through the surface paint, so
					// it gets the color filter but not the photo's alpha or blend mode.
					drawBlur(canvas, p);
					rendererShade.draw2(canvas, p, alphaSolidColor, pd_VAR_ALPHA);
					rendererPhoto.draw2(canvas, p, alphaPhoto, pd_VAR_ALPHA);
					break;
				}
				case wBlendMode._color_overlay: {
					// gradient above photo
					int alphaPhoto = (int) (255f * p.getProject().getPhotoIntense());
					int alphaSolidColor = (int) (255f * p.getProject().getColorIntense());
					
					float contrast = p.getProject().getPhotoData().getContrast();
					float brightness = p.getProject().getPhotoData().getBrightness();
					float saturation = p.getProject().getPhotoData().getSaturation();
					paint.adjust(contrast, brightness, saturation, 0);

					drawBlur(canvas, p);

					rendererPhoto.draw2(canvas, p, alphaPhoto, pd_VAR_ALPHA);
					rendererShade.draw2(canvas, p, alphaSolidColor, pd_VAR_ALPHA);
					break;
				}
				case wBlendMode._darken: {
					// gradient multiplied over photo
					int alphaPhoto = (int) (255f * p.getProject().getPhotoIntense());
					// This is inverted compared with the other modes, so higher color intensity
					// lowers the multiplied gradient's alpha; an intensity of 0.25 gives 191.
					int alphaSolidColor = (int) (255f * (1f - p.getProject().getColorIntense()));
					
					float contrast = p.getProject().getPhotoData().getContrast();
					float brightness = p.getProject().getPhotoData().getBrightness();
					float saturation = p.getProject().getPhotoData().getSaturation();
					paint.adjust(contrast, brightness, saturation, 0);
					drawBlur(canvas, p);

					// The photo goes down before the multiplied gradient so that MULTIPLY darkens
					// it.
					rendererPhoto.draw2(canvas, p, alphaPhoto, pd_VAR_ALPHA);
					rendererShade.draw2(canvas, p, alphaSolidColor, pd_MULTIPLY);
					canvas.drawColor(Color.BLACK, PorterDuff.Mode.DST_OVER); // MULTIPLY multiplies the alphas too
					break;
				}
				case wBlendMode._overexpose: {
					// photo added onto gradient
					int alphaPhoto = (int) (255f * p.getProject().getPhotoIntense());
					int alphaSolidColor = (int) (255f - (1f - p.getProject().getColorIntense()) * 255f);
					
					float contrast = p.getProject().getPhotoData().getContrast();
					float brightness = p.getProject().getPhotoData().getBrightness();
					float saturation = p.getProject().getPhotoData().getSaturation();
					paint.adjust(contrast, brightness, saturation, 0);

					drawBlur(canvas, p);

					rendererShade.draw2(canvas, p, alphaSolidColor, pd_VAR_ALPHA);
					// ADD sums photo and gradient channels, so bright areas saturate toward white.
					rendererPhoto.draw2(canvas, p, alphaPhoto, pd_ADD);
					break;
				}
				case wBlendMode._lighten: {
					// photo screened onto gradient
					int alphaPhoto = (int) (255f * p.getProject().getPhotoIntense());
					int alphaSolidColor = (int) (255f - (1f - p.getProject().getColorIntense()) * 255f);
					
					float contrast = p.getProject().getPhotoData().getContrast();
					float brightness = p.getProject().getPhotoData().getBrightness();
					float saturation = p.getProject().getPhotoData().getSaturation();
					paint.adjust(contrast, brightness, saturation, 0);

					drawBlur(canvas, p);

					rendererShade.draw2(canvas, p, alphaSolidColor, pd_VAR_ALPHA);
					// SCREEN lightens the gradient with the photo and never darkens it.
					rendererPhoto.draw2(canvas, p, alphaPhoto, pd_SCREEN);
					break;
				}
				
			}
			
		} else {
			// Without a photo, only the gradient is drawn, using its own paint with no alpha or
			// blend mode.
			rendererShade.drawSimple(canvas, p);
		}
	}
	
	private void drawBlur(Canvas canvas, mProjectHolderInterface p) {
		// Hands the holder's cached blur the blur level, the project's diagonal value and the
		// filtered surface paint.
		p.getBlurred().drawCacheBlurFill(canvas, p.getProject().getBackBlurLevel(), p.getProject().getDiagonalWithFactor(), paint.surface());
	}
	
}
