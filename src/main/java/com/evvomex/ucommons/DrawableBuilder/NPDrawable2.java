/*
 * A Drawable whose look depends on a shape code fixed by one of five factory methods, each of
 * which returns the builder that fills in its fields. onBoundsChange insets the given bounds by
 * the padding into properties.bounds. draw then chooses the drawing by shape code and calls the
 * listener last. Alpha and colour-filter calls from the framework are ignored; colour and alpha
 * come from the builder or from setTint.
 */
package com.evvomex.ucommons.DrawableBuilder;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class NPDrawable2 extends Drawable {

	protected DrawableProperties properties = new DrawableProperties();
	protected float padding_left;
	protected float padding_right;
	protected float padding_top;
	protected float padding_bottom;

	protected boolean hasShadow = false;
	protected int shadow_color;
	protected float shadow_radii;
	protected float shadow_x;
	protected float shadow_y;

	protected Paint paintBorder = null;
	protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
	protected NPDrawableListener listener;
	protected int line_position;

	protected TextDrawHelper textDrawHelper;
	public String text;
	/**
	 * 1 is a rounded rect, 2 a rect, 3 a line, 4 text, 5 a rounded rect with per-corner radii.
	 */
	int shape;
	/**
	 * Set on resize and cleared after each drawn frame, so shape 5 rebuilds its path only once per
	 * bounds change.
	 */
	private boolean sizeUpdated;

	private NPDrawable2(int shape) {
		this.shape = shape;
	}

	public static RoundedRectBuilder roundedRect() {
		return new RoundedRectBuilder(new NPDrawable2(1));
	}

	public static RectBuilder rect() {
		return new RectBuilder(new NPDrawable2(2));
	}

	public static LineBuilder line() {
		return new LineBuilder(new NPDrawable2(3));
	}

	public static TextBuilder text(String str) {
		return new TextBuilder(new NPDrawable2(4), str);
	}

	public static ComplexRoundedRectBuilder complexRoundedRect() {
		return new ComplexRoundedRectBuilder(new NPDrawable2(5));
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// For example, bounds 0,0,100,50 with padding 10 on every side give 10,10,90,40.
		properties.bounds.bottom = bounds.bottom - padding_bottom;
		properties.bounds.top = bounds.top + padding_top;
		properties.bounds.left = bounds.left + padding_left;
		properties.bounds.right = bounds.right - padding_right;
		sizeUpdated = true;
	}

	@Override
	public void draw(Canvas canvas) {
		// Returning here also skips clearing sizeUpdated, so a pending path rebuild still happens
		// on the next visible draw.
		if (paint.getAlpha() == 0) return;
		switch (shape) {
			case 1:
				canvas.drawRoundRect(properties.bounds, properties.roundness, properties.roundness, paint);
				if (paintBorder != null) {
					canvas.drawRoundRect(properties.bounds, properties.roundness, properties.roundness, paintBorder);
				}
				break;
			case 2:
				RectBuilder.draw(canvas, properties, paint);
				break;
			case 3:
				if (line_position == LineBuilder.GravityFlags._CENTER_HORIZONTAL) {
					canvas.drawLine(properties.bounds.left, properties.bounds.centerY(), properties.bounds.right, properties.bounds.centerY(), paint);
				}
				break;
			case 4:
				textDrawHelper.drawAtCenter(canvas, properties.bounds, text, paint);
				break;
			case 5:
				if (sizeUpdated) ComplexRoundedRectBuilder.rebuildRoundRectPath(properties);
				canvas.drawPath(properties.path, paint);
				if (paintBorder != null) {
					canvas.drawPath(properties.path, paintBorder);
				}
				break;
		}
		// Runs after the shape, so anything the listener draws lands on top.
		if (listener != null) listener.postDraw(canvas, properties);
		sizeUpdated = false;
	}

	@Override
	public void setTint(int tintColor) {
		// Replaces the whole colour, alpha included.
		paint.setColor(tintColor);
		invalidateSelf();
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
