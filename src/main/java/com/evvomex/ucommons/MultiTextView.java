/*
 * Builds a horizontal row of `size` NPText cells that share the width by equal weight. Without
 * frames, each text view is added directly with weight 1 and wrap-content width. With frames, each
 * text view is centered inside its own zero-width, weight-1 FrameLayout, so the cells get exactly
 * equal widths. Cells are fetched by index afterwards.
 */
package com.evvomex.ucommons;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evvomex.ucommons.NPText.NPText;

public class MultiTextView extends LinearLayout {

	private final NPText[] textViewArr;
	/**
	 * Stays null unless the constructor got addFrameLayout true.
	 */
	private FrameLayout[] frameLayoutArr ;

	public MultiTextView(Context context, int size) {
		this(context, size, false);
	}


	public MultiTextView(Context context, int size, boolean addFrameLayout) {
		super(context);

		setOrientation(HORIZONTAL);
		textViewArr = new NPText[size];
		if (addFrameLayout) {
			frameLayoutArr = new FrameLayout[size];
		}
		for (int i = 0; i < size; i++) {
			textViewArr[i] = new NPText(context);
			if (addFrameLayout) {
				// Zero width plus weight 1 makes every frame take the same share of the row,
				// whatever its content.
				LayoutParams lps = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
				lps.weight = 1f;

				frameLayoutArr[i] = new FrameLayout(context);
				addView(frameLayoutArr[i], lps);

				FrameLayout.LayoutParams lps2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lps2.gravity = Gravity.CENTER;
				frameLayoutArr[i].addView(textViewArr[i].view(), lps2);
			} else {
				// Wrap-content width with weight 1 splits only the leftover space, so wider texts
				// still take wider cells.
				LayoutParams lps = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
				lps.weight = 1f;
				addView(textViewArr[i].view(), lps);
			}
		}
	}

	public NPText getTextView(int index) {
		return textViewArr[index];
	}

	/**
	 * Only valid when built with frames; otherwise the array is null.
	 */
	public FrameLayout getHolderLayout(int index) {
		return frameLayoutArr[index];
	}
}
