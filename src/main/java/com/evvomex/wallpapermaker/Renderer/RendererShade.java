/*
 * Paints the linear color gradient over the holder's bounds. Its end points are where rays from
 * the center, at the shade angle and at its opposite, meet the edges. The shader is rebuilt only
 * while the update-gradient flag is on, and the flag is then cleared. draw2 applies a
 * caller-chosen alpha and blend mode; drawSimple applies neither.
 */
package com.evvomex.wallpapermaker.Renderer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

import com.evvomex.wallpapermaker.Models.RenderFlags;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.mPorterDuff;
import com.evvomex.wallpapermaker.Models.mProjectHolderInterface;

public class RendererShade {
	
	
	private mPorterDuff oldPorterDuff;

	public Paint getPaintGradient(){
		return paintGradient;
	}
	
	private PointF point1 = new PointF();
	private PointF point2 = new PointF();
	private Paint paintSimple = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
	private Paint paintGradient = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	public RendererShade(String logTag) {
		// This is a fallback color; once a shader is set, only its alpha is used.
		paintGradient.setColor(0xFF171815);
		paintGradient.setDither(true);
	}
	
	/**
	 * 変形された抽象的な四角の辺の座標を求める
	 */
	
	private PointF edgeOfView(PointF outV, RectF inRect, float out_angle) {
		int side = 1;//1:right 2:top 3:left 4:bottom
		float angle = (float) ((-out_angle - 90f) * Math.PI / 180f);  //90は左から右への基準線をｙ軸正の基準に戻す逆回転
		// The angle is normalized into [-π, π] so that the side tests below see one range.
		while (angle < -Math.PI) {
			angle += (float) (2 * Math.PI);
		}
		while (angle > Math.PI) {
			angle -= (float) (2 * Math.PI);
		}
		// This is the angle from the center to the top-right corner; the tests compare against it
		// and its mirror images to pick the side the ray crosses.
		float radian_larpLeastRadian = (float) Math.atan2(inRect.height(), inRect.width());
		float tangentValue = (float) Math.tan(angle);

		if (angle > -radian_larpLeastRadian && angle <= radian_larpLeastRadian) {
			side = 1;
		} else if (angle > radian_larpLeastRadian && angle <= Math.PI - radian_larpLeastRadian) {
			side = 2;
		} else if (angle > Math.PI - radian_larpLeastRadian || angle <= -(Math.PI - radian_larpLeastRadian)) {
			side = 3;
		} else {
			side = 4;
		}
		
		
		outV.set(inRect.width() / 2f, inRect.height() / 2f);
		int signX = 1;
		int signY = 1;
		if (side == 1 || side == 2) {
			signX = 1;
		} else {
			signX = -1;
		}
		if (side == 1 || side == 2) {
			signY = -1;
		} else {
			signY = 1;
		}
		// On the left or right side, x is half the width away and y follows the tangent; on the
		// top or bottom, x is the half-height divided by the tangent. For 100x200 bounds at angle
		// 0 the ray meets the bottom near (50, 200), and at 180 it meets the top near (50, 0).
		if (side == 1 || side == 3) {
			outV.x = (float) (outV.x + signX * (inRect.width() / 2.0));
			outV.y = (float) (outV.y + signY * (inRect.width() / 2.0) * tangentValue);
			
		} else {
			double t = inRect.height() / (tangentValue * 2.0);
			outV.x = (float) (outV.x + signX * t);
			outV.y = (float) (outV.y + signY * (inRect.height() / 2.0));
		}
		
		
		outV.x += inRect.left;
		outV.y += inRect.top;
		return outV;
	}
	
	
	public void draw2(Canvas canvas, mProjectHolderInterface p, int alphaSolidColor, mPorterDuff porterDuff) {
		
		mWallpaper w = p.getProject();
		
		// The comparison is by reference, so setXfermode runs only when a different mPorterDuff
		// object is passed.
		if (oldPorterDuff!=porterDuff){
			paintGradient.setXfermode(porterDuff.porter);
			oldPorterDuff=porterDuff;
		}
		
		if (p.getRenderFlags().isOn(RenderFlags._updateGradient)) {
			edgeOfView(point1, p.getBounds(), w.getAngleShadeDeg() + 180f);
			edgeOfView(point2, p.getBounds(), w.getAngleShadeDeg());
			
			// point1 uses the opposite angle, so the gradient runs from that edge through the
			// center to point2; LinearGradient needs the colors and positions arrays to have equal
			// lengths.
			paintGradient.setShader(new LinearGradient(point1.x, point1.y, point2.x, point2.y, w.getColorsList(), w.getPositions(), Shader.TileMode.CLAMP));

			p.getRenderFlags().resetFlag(RenderFlags._updateGradient);
		}
		// Alpha is set on every call because the caller chooses it per frame.
		paintGradient.setAlpha(alphaSolidColor);
		canvas.drawRect(p.getBounds(), paintGradient);
		
	}
	
	public void drawSimple(Canvas canvas, mProjectHolderInterface p) {
		
		mWallpaper w = p.getProject();
		
		if (p.getRenderFlags().isOn(RenderFlags._updateGradient)) {
			edgeOfView(point1, p.getBounds(), w.getAngleShadeDeg() + 180f);
			edgeOfView(point2, p.getBounds(), w.getAngleShadeDeg());

			paintSimple.setShader(new LinearGradient(point1.x, point1.y, point2.x, point2.y, w.getColorsList(), w.getPositions(), Shader.TileMode.CLAMP));

			p.getRenderFlags().resetFlag(RenderFlags._updateGradient);
		}
		
		canvas.drawRect(p.getBounds(), paintSimple);
	}
	
	
}
