/*
 * Fluent setters shared by the shape builders. E is the concrete builder type, so chained calls
 * keep returning the subclass. Each setter writes into the NPDrawable2 that the subclass
 * constructor assigned to drawable.
 */
package com.evvomex.ucommons.DrawableBuilder;

public class BaseBuilder<E> {

	protected NPDrawable2 drawable;

	BaseBuilder() {
	}

	/**
	 * Shadow settings are copied to the paint only here, so setShadow and setShadowOffset can come
	 * in any order, but both must come before this call.
	 */
	public NPDrawable2 getDrawable() {
		if (drawable.hasShadow) {
			drawable.paint.setShadowLayer(drawable.shadow_radii, drawable.shadow_x, drawable.shadow_y, drawable.shadow_color);
		}
		return drawable;
	}

	public E setShadow(int color, float radii) {
		drawable.hasShadow = true;
		drawable.shadow_color = color;
		drawable.shadow_radii = radii;
		return (E) this;
	}

	public E setShadowOffset(float x, float y) {
		drawable.shadow_x = x;
		drawable.shadow_y = y;
		return (E) this;
	}

	/**
	 * Padding is applied in onBoundsChange, so it must be set before the drawable receives bounds.
	 */
	public E setPadding(float left, float top, float right, float bottom) {
		drawable.padding_left = left;
		drawable.padding_right = right;
		drawable.padding_top = top;
		drawable.padding_bottom = bottom;
		return (E) this;
	}

	public E setPaddingLR(float padding) {
		drawable.padding_left = padding;
		drawable.padding_right = padding;
		return (E) this;
	}

	public E setPaddingT(float padding) {
		drawable.padding_top = padding;
		return (E) this;
	}

	public E setPadding(float padding) {
		drawable.padding_left = padding;
		drawable.padding_right = padding;
		drawable.padding_top = padding;
		drawable.padding_bottom = padding;
		return (E) this;
	}

	public E setColor(int color) {
		drawable.paint.setColor(color);
		return (E) this;
	}

	/**
	 * Alpha runs from 0 to 1, so 0.5 gives 127. Call it after setColor, because setColor replaces
	 * the alpha.
	 */
	public E setAlpha(float alpha) {
		drawable.paint.setAlpha((int) (255 * alpha));
		return (E) this;
	}

	public E setListener(NPDrawableListener listener) {
		drawable.listener = listener;
		return (E) this;
	}
}
