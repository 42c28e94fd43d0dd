/*
 * Builds shape 4, text centred in the padded bounds with the drawable's paint, at a default size
 * of 15 pixels until setTextSize is called.
 */
package com.evvomex.ucommons.DrawableBuilder;

import android.graphics.Typeface;

public class TextBuilder extends BaseBuilder<TextBuilder> {

	TextBuilder(NPDrawable2 drawable, String text) {
		this.drawable = drawable;
		this.drawable.textDrawHelper = new TextDrawHelper();
		this.drawable.text = text;
		this.drawable.paint.setTextSize(15f);
	}

	public TextBuilder setTextSize(float textSize) {
		drawable.paint.setTextSize(textSize);
		return this;
	}

	public TextBuilder setTypeface(Typeface fnt) {
		drawable.paint.setTypeface(fnt);
		return this;
	}
}
