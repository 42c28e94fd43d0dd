/*
 * Lays out count NPText views side by side in a horizontal LinearLayout, each weighted 1. With
 * hasFrame, each text sits centered in its own FrameLayout taking an equal share of width;
 * otherwise texts are added directly with wrap-content width plus weight.
 */
package com.evvomex.ucommons.NPText;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class NPTextMulti extends LinearLayout {
	private final NPText[] textViewArr;
	/**
	 * Created only when hasFrame is true; getHolderLayout relies on that and on an index below
	 * count.
	 */
	private FrameLayout[] holderLayoutArr;

	protected NPTextMulti(Context context, int count) {
		this(context, count, false);
	}
	
	protected NPTextMulti(Context context, int count, boolean hasFrame) {
		super(context);
		this.setOrientation(LinearLayout.HORIZONTAL);
		textViewArr = new NPText[count];
		if(hasFrame) {
			holderLayoutArr = new FrameLayout[count];
		}
		
		for(int i = 0; i < count; i++) {
            textViewArr[i] = new NPText(context);
			if(hasFrame) {
				// Width 0 with weight 1 gives every frame an equal share of the row width
				// regardless of its content.
				LinearLayout.LayoutParams lp = new LayoutParams(0, LayoutParams.FILL_PARENT);
		        lp.weight = 1;
		        holderLayoutArr[i] = new FrameLayout(context);
		        addView(holderLayoutArr[i], lp);
		        FrameLayout.LayoutParams tvlp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		        tvlp.gravity = Gravity.CENTER;
		        holderLayoutArr[i].addView(textViewArr[i].view(), tvlp);
			} else {
				LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		        lp.weight = 1;
		        addView(textViewArr[i].view(), lp);
			}
        }
	}

	public NPText getTextView(int i) {
		return textViewArr[i];
	}

	public FrameLayout getHolderLayout(int i) {
		return holderLayoutArr[i];
	}
}
