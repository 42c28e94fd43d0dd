/*
 * Creates a ToggleButton and fills its fields from the CSS object: height from the field-height
 * size, background and highlight colors from the given node, and corner radius from the roundness
 * size. addButton then appends text entries that share the builder's font, size and node color 0.
 */
package com.evvomex.ucommonui.ToggleButton;

import android.content.Context;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.NPTextOnRect;

public class ToggleButtonBuilder {
	private final ToggleButton view;
	private final CSS css;
	private final int font;
	private final int textSizePX;

	public ToggleButton view() {
		return view;
	}

	public ToggleButtonBuilder setListener(ToggleButton.ToggleButtonListener listener) {
		view.listener = listener;
		return this;
	}

	public ToggleButtonBuilder(Context context, CSS css, int node, int font, int textSizePX) {
		this.css = css;
		this.font = font;
		this.textSizePX = textSizePX;

		view = new ToggleButton(context);
		view.height = css.sizeAsPixelInt(SizeId._fieldHeight);
		view.setMinimumHeight((int) view.height);
		
		nodeCompact = css.node(node);
		view.paint.setColor(nodeCompact.getColor(2));
		view.paintSelected.setColor(nodeCompact.getColor(4));
		view.radii = css.size(SizeId._roundness);
	}


	private final NodeCompact nodeCompact;

	public ToggleButtonBuilder addButton(String s) {
		ButtonInfo b = new ButtonInfo();
		b.npt = NPTextOnRect.build()
			.setSample(s)
			.setAlignCenter()
			.setTypeface(css.fonts(font))
			.setTextSize(textSizePX)
			.setColor(nodeCompact.getColor(0));

		// Entries must be added before the view is first laid out, because only onSizeChanged
		// assigns their bounds.
		view.list.add(b);
		return this;
	}
}
