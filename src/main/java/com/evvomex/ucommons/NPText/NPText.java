/*
 * Wraps a TextView and offers chainable setters that forward to it, adding dp-to-pixel conversion
 * for line spacing, minimum size and padding. Static factories create a new view, wrap an existing
 * one, configure one from a CSS font and line-spacing sizes, or build an NPTextMulti row.
 * copyBasics makes a fresh view carrying a source's padding, colors, typeface, gravity, spacing,
 * size and minimum dimensions. Each padding setter that changes one or two sides reads the other
 * sides back from the view, so calls can be layered.
 */
package com.evvomex.ucommons.NPText;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NPText {
    /**
     * Every setter writes straight to this view; the wrapper keeps no copy of any setting.
     */
    protected final TextView tv;
    /**
     * Fetched lazily by dp2px on the first dp conversion and reused afterwards.
     */
    private DisplayMetrics metrics;

    public static NPText build(Context context) {
        NPText npText = new NPText(context);
        // Only build(Context) and auto turn font padding off; the public constructor and wrap
        // leave the TextView default.
        npText.setIncludeFontPadding(false);
        return npText;
    }

    public static NPTextMulti build(Context context, int count) {
        return new NPTextMulti(context, count);
    }

    public static NPTextMulti build(Context context, int count, boolean hasFrame) {
        return new NPTextMulti(context, count, hasFrame);
    }

    public static NPText auto(Context context, CSS css) {
        return new NPText(context).setIncludeFontPadding(false).setTypeface(css.fonts(0)).setLineSpacing(
                css.sizeAsPixel(SizeId._lineAdd), css.size(SizeId._lineMul));
    }

    public static NPText wrap(TextView tv) {
        return new NPText(tv);
    }

    public static NPText copyBasics(NPText text) {
        // The copy is a new TextView in the source's context; text, listeners, background and
        // visibility are not carried over.
        NPText copy = new NPText(text.tv.getContext());
        copy.tv.setPadding(text.tv.getPaddingLeft(), text.tv.getPaddingTop(), text.tv.getPaddingRight(), text.tv.getPaddingBottom());
        copy.tv.setTextColor(text.tv.getTextColors());
        copy.tv.setTypeface(text.tv.getTypeface());
        copy.tv.setGravity(text.tv.getGravity());
        copy.tv.setLineSpacing(text.tv.getLineSpacingExtra(), text.tv.getLineSpacingMultiplier());
        // getTextSize returns pixels, so COMPLEX_UNIT_PX reproduces the size exactly whatever unit
        // the source was set in.
        copy.tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.tv.getTextSize());
        copy.tv.setIncludeFontPadding(text.tv.getIncludeFontPadding());
        copy.tv.setMinWidth(text.tv.getMinWidth());
        copy.tv.setMinHeight(text.tv.getMinHeight());
        // isElegantTextHeight exists only from API 28, so older devices leave the copy at its
        // default.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            copy.tv.setElegantTextHeight(text.tv.isElegantTextHeight());
        }

        return copy;
    }

    public static NPText copyBasics(TextView tv) {
        // Same copying as the NPText overload, starting from a bare TextView.
        NPText text = new NPText(tv.getContext());
        text.tv.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
        text.tv.setTextColor(tv.getTextColors());
        text.tv.setTypeface(tv.getTypeface());
        text.tv.setGravity(tv.getGravity());
        text.tv.setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier());
        text.tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize());
        text.tv.setIncludeFontPadding(tv.getIncludeFontPadding());
        text.tv.setMinWidth(tv.getMinWidth());
        text.tv.setMinHeight(tv.getMinHeight());
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            text.tv.setElegantTextHeight(tv.isElegantTextHeight());
        }

        return text;
    }

	public NPText(Context context) {
		tv = new TextView(context);
	}

    private NPText(TextView tv) {
	    this.tv = tv;
    }

    public TextView view() {
        return tv;
    }
    
	public ViewPropertyAnimator animate() {
		return tv.animate();
	}

    public NPText setTypeface(Typeface tf) {
        tv.setTypeface(tf);
        return this;
    }

    public NPText setTextSize(float size) {
	    // The one-argument TextView.setTextSize treats size as sp.
	    tv.setTextSize(size);
	    return this;
    }
	
	public NPText setLineSpacing(float add, float mult) {
        tv.setLineSpacing(add, mult);
		return this;
	}

	public NPText setLineSpacingDP(float add, float mult) {
        // Only add is converted from dp; mult is a factor and passes through, e.g. add 4 at
        // density 2 becomes 8px.
        add = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, add, tv.getContext().getResources().getDisplayMetrics());
		tv.setLineSpacing(add, mult);
		return this;
	}

	public NPText setTextSize(int unit, float size) {
		tv.setTextSize(unit, size);
		return this;
	}

	public NPText setTextSizeDP(float textSize) {
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		return this;
	}
	
	public NPText setGravity(int g) {
		tv.setGravity(g);
		return this;
	}

    public NPText setBackground(Drawable background) {
        tv.setBackground(background);
        return this;
    }

    public NPText setBackgroundColor(int color) {
		tv.setBackgroundColor(color);
		return this;
	}

	public NPText setIncludeFontPadding(boolean enable) {
		tv.setIncludeFontPadding(enable);
		return this;
	}

	public NPText setElegantTextHeight(boolean enable) {
		// setElegantTextHeight exists from API 21; older versions skip it and still return this.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			tv.setElegantTextHeight(enable);
		}
		return this;
	}

	public NPText setOnClickListener(View.OnClickListener listener) {
		tv.setOnClickListener(listener);
		return this;
	}

	public NPText setTextColor(int color) {
		tv.setTextColor(color);
		return this;
	}

	public NPText setText(CharSequence text) {
		tv.setText(text);
		return this;
	}
	
	public NPText setAlpha(float alpha) {
		tv.setAlpha(alpha);
		return this;
	}

    public NPText setVisibility(@Visibility int v) {
        // Skips the call when the view is already in that state, avoiding a redundant visibility
        // change.
        if(tv.getVisibility() != v) {
            tv.setVisibility(v);
        }
		return this;
	}
	
	public boolean isVisible() {
		return tv.getVisibility() == View.VISIBLE;
	}
	
	public NPText setShadow(float dx, float dy, float radius, int color) {
		tv.setShadowLayer(dx, dy, radius, color);
		return this;
	}

	@IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Visibility {}

	public NPText setSingleLine() {
		tv.setMaxLines(1);
		tv.setSingleLine(true);
		return this;
	}

	public NPText setMinHeight(int minPixels) {
		tv.setMinHeight(minPixels);
		return this;
	}

	public NPText setMinWidth(int minPixels) {
		tv.setMinWidth(minPixels);
		return this;
	}

	public NPText setMinWH(float size, boolean dp) {
		// One value sets both minimums; e.g. 40dp at density 2.5 gives 100px for width and height,
		// truncated to int.
		float px = dp? dp2px(size) : size;
		tv.setMinHeight((int) px);
		tv.setMinWidth((int) px);
		return this;
	}

	public NPText setMinWH(float size) {
		// size is taken as pixels and truncated, so 10.9 gives 10.
		tv.setMinHeight((int) size);
		tv.setMinWidth((int) size);
		return this;
	}
	
	public NPText setPadding(float l, float t, float r, float b) {
		// Casts each side to int before delegating, so fractions are dropped; dp is false, so the
		// values are pixels.
		return setPadding((int) l, (int) t, (int) r, (int) b, false);
	}
	
	public NPText setPadding(float l, float t, float r, float b, boolean dp) {
		// Conversion stays in float and truncation happens only at setPadding, so 1.5dp at density
		// 3 gives 4px rather than 3.
		if(dp) {
			l = dp2px(l);
			t = dp2px(t);
			r = dp2px(r);
			b = dp2px(b);
		}
		tv.setPadding((int) l, (int) t, (int) r, (int) b);
		return this;
	}
	
	public NPText setPadding(float px) {
		return setPadding(px, false);
	}
	
	public NPText setPadding(float px, boolean dp) {
		px = dp? dp2px(px) : px;
		tv.setPadding((int) px, (int) px, (int) px, (int) px);
		return this;
	}
	
	public NPText setPaddingR(float px) {
		return setPaddingR(px, false);
	}
	
	public NPText setPaddingR(float px, boolean dp) {
		px = dp? dp2px(px) : px;
		// The other three sides keep the view's current values, so setPaddingR after setPadding
		// changes only the right edge.
		tv.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), (int) px, tv.getPaddingBottom());
		return this;
	}

	public NPText setPaddingL(float px) {
		return setPaddingL(px, false);
	}
	
	public NPText setPaddingL(float px, boolean dp) {
		px = dp? dp2px(px) : px;
		tv.setPadding((int) px, tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
		return this;
	}

	public NPText setPaddingT(float px) {
		return setPaddingT(px, false);
	}
	
	public NPText setPaddingT(float px, boolean dp) {
		px = dp? dp2px(px) : px;
		tv.setPadding(tv.getPaddingLeft(), (int) px, tv.getPaddingRight(), tv.getPaddingBottom());
		return this;
	}

	public NPText setPaddingTB(float px) {
		return setPaddingTB(px, false);
	}
	
	public NPText setPaddingTB(float px, boolean dp) {
		px = dp? dp2px(px) : px;
		// Top and bottom get the same value; left and right are read back from the view.
		tv.setPadding(tv.getPaddingLeft(), (int) px, tv.getPaddingRight(), (int) px);
		return this;
	}

	public NPText setPaddingB(float px) {
		return setPaddingB(px, false);
	}
	
	public NPText setPaddingB(float px, boolean dp) {
		px = dp? dp2px(px) : px;
		tv.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(), (int) px);
		return this;
	}

	public NPText setPaddingLR(float px) {
		return setPaddingLR(px, false);
	}
	
	public NPText setPaddingLR(float px, boolean dp) {
		px = dp? dp2px(px) : px;
		tv.setPadding((int) px, tv.getPaddingTop(), (int) px, tv.getPaddingBottom());
		return this;
	}

	private float dp2px(float dp) {
		// Resources come from the view on first use, so the density follows the view's context.
		if(null == metrics) {
			metrics = tv.getResources().getDisplayMetrics();
		}
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
	}

    public int getTBPadding() {
        // Sum of vertical padding in pixels, e.g. 12 after setPaddingTB(6).
        return tv.getPaddingTop() + tv.getPaddingBottom();
    }

}
