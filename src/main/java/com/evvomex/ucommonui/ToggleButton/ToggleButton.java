/*
 * Draws a horizontal segmented selector: a rounded background, a rounded highlight under the
 * selected segment, and each segment's text. The touch handler records the touch-down point, and
 * the click handler later uses it to find the tapped segment, report the change to the listener
 * and set a new target rectangle for the highlight. onSizeChanged splits the padded width evenly
 * among the entries in list, so entries must be added before layout. onDraw moves the highlight
 * halfway toward its target on each frame and keeps invalidating until the two rectangles nearly
 * match.
 */
package com.evvomex.ucommonui.ToggleButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.evvomex.css.CSS;
import com.evvomex.ucommons.NPTextOnRect;

import java.util.ArrayList;
import java.util.List;

public class ToggleButton extends View {
	public interface ToggleButtonListener {
		void onChange(int oldIndex, int newIndex);
	}

	public static ToggleButtonBuilder build(Context context, CSS css, int node, int font, int fsize) {
		return new ToggleButtonBuilder(context, css, node, font, fsize);
	}

	protected List<ButtonInfo> list = new ArrayList<>();
	public ToggleButtonListener listener;

	private RectF bounds = new RectF();

	private RectF boundsSelected = new RectF();
	private RectF boundsSelectedFinal = new RectF();
	private int selectedIndex = 0;
	protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected Paint paintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
	protected float radii;
	protected float height;
	private float lastX, lastY;

	public ToggleButton(Context context) {
		super(context);
		setOnClickListener(new OnClickListener() {
			@Override public void onClick(View view) {
				for (int i = 0; i < list.size(); i++) {
					ButtonInfo b = list.get(i);
					// OnClickListener gets no coordinates, so this uses the point saved on
					// ACTION_DOWN; the first matching entry wins.
					if (b.npt.contains(lastX, lastY)) {
						if (selectedIndex != i) {
							listener.onChange(selectedIndex, i);
							selectedIndex = i;
							// Only the target moves here; onDraw animates boundsSelected toward
							// it.
							boundsSelectedFinal.set(b.bounds);
							postInvalidate();
						}
						return;
					}
				}
			}
		});
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastX = event.getX();
			lastY = event.getY();
		}
		return super.onTouchEvent(event);
	}

	@Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float count = list.size();
		int innerWidth = w - getPaddingRight() - getPaddingLeft();
		// This is float division: w=600 with 30px side paddings and 3 entries gives 180px
		// segments, the second spanning 210 to 390.
		float wd = innerWidth / count;
		for (int i = 0; i < count; i++) {
			ButtonInfo b = list.get(i);
			NPTextOnRect t = b.npt;
			t.setBounds(getPaddingLeft() + i * wd, 0, getPaddingLeft() + (i + 1) * wd, h);
			b.bounds.set(i * wd + getPaddingLeft(), 0, (i + 1) * wd + getPaddingLeft(), h);
			if (i == selectedIndex) {
				boundsSelected.set(b.bounds);
				boundsSelectedFinal.set(b.bounds);
			}
		}
		bounds.set(getPaddingLeft(), getPaddingTop(), innerWidth + getPaddingLeft(), h - getPaddingBottom());
	}

	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRoundRect(bounds, radii, radii, paint);

		canvas.drawRoundRect(boundsSelected, radii, radii, paintSelected);

		for (int i = 0; i < list.size(); i++) {
			list.get(i).npt.drawText(canvas);
		}
		// Each frame halves the gap: a 200px move of both edges sums to 400 and drops below 1
		// after nine frames, leaving the highlight within a pixel of its target rather than
		// exactly on it.
		if (!isSemiEquals(boundsSelected, boundsSelectedFinal)) {
			boundsSelected.left = 0.5f * (boundsSelected.left + boundsSelectedFinal.left);
			boundsSelected.right = 0.5f * (boundsSelected.right + boundsSelectedFinal.right);
			boundsSelected.top = 0.5f * (boundsSelected.top + boundsSelectedFinal.top);
			boundsSelected.bottom = 0.5f * (boundsSelected.bottom + boundsSelectedFinal.bottom);
			postInvalidate();
		}
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width follows the parent's spec, while height is forced to the height field set by the
		// builder.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY));
	}

	public static boolean isSemiEquals(RectF a, RectF b) {
		float s = Math.abs(a.left - b.left) + Math.abs(a.right - b.right) + Math.abs(a.top - b.top) + Math.abs(a.bottom - b.bottom);
		return s < 1f;
	}
}
