/*
 * Builds shape 2, a filled rectangle with optional solid strips along its top and left edges,
 * drawn inside the padded bounds.
 */
package com.evvomex.ucommons.DrawableBuilder;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RectBuilder extends BaseBuilder<RectBuilder> {


	/**
	 * The left strip is drawn last, so it covers the top-left corner. For example, bounds
	 * 10,10,90,40 with a top size of 2 give a top strip of 10,10,90,12.
	 */
	public static void draw(Canvas canvas, DrawableProperties properties, Paint paint) {
		canvas.drawRect(properties.bounds, paint);
		if (properties.borderTop != null)
			canvas.drawRect(properties.bounds.left, properties.bounds.top
					, properties.bounds.right, properties.bounds.top + properties.borderTop.size, properties.borderTop.paint);
		if (properties.borderLeft != null)
			canvas.drawRect(properties.bounds.left, properties.bounds.top
					, properties.bounds.left + properties.borderLeft.size, properties.bounds.bottom, properties.borderLeft.paint);



	}

	RectBuilder(NPDrawable2 drawable) {
		this.drawable = drawable;
	}

	/**
	 * Repeated calls reuse the same BorderSet and overwrite its colour and size.
	 */
	public RectBuilder setBorderTop(int color, float size) {
		if (drawable.properties.borderTop == null) {
			drawable.properties.borderTop = new BorderSet();
		}
		drawable.properties.borderTop.paint.setColor(color);
		drawable.properties.borderTop.size = size;
		return this;
	}

	public RectBuilder setBorderLeft(int color, float size) {
		if (drawable.properties.borderLeft == null) {
			drawable.properties.borderLeft = new BorderSet();
		}
		drawable.properties.borderLeft.paint.setColor(color);
		drawable.properties.borderLeft.size = size;
		return this;
	}
}
