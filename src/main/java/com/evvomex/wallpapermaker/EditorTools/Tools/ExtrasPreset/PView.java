/*
 * A fixed-size swatch that paints a gradient set through a PresetDrawable used as its background.
 * setData hands the set to that drawable and keeps it so click handlers can read it through
 * getSet.
 */
package com.evvomex.wallpapermaker.EditorTools.Tools.ExtrasPreset;

import android.content.Context;
import android.view.View;

import com.evvomex.css.CSS;
import com.evvomex.ucommonui.NPRecycler.NPRView;
import com.evvomex.wallpapermaker.EditorTools.Drawables.PresetDrawable;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;

public class PView extends View implements NPRView {

    private final PresetDrawable drawable;
    private GradientSet set;
    int w,h;
    public GradientSet getSet() { return set; }
    public PView(Context context, CSS css, int w, int h, OnClickListener listener) {
        super(context);

        // The pixel sizes are stored already packed as EXACTLY measure specs, so onMeasure can
        // hand them straight back.
        this.w = MeasureSpec.makeMeasureSpec( w , MeasureSpec.EXACTLY);
        this.h = MeasureSpec.makeMeasureSpec( h , MeasureSpec.EXACTLY);

        drawable = new PresetDrawable(css);

        setBackground(drawable);
        setOnClickListener(listener);
    }

    @Override
    public void setData(Object data) {
        this.set = (GradientSet) data;
        drawable.setData(set);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent constraints are ignored; the measured size is always the one fixed in the
        // constructor.
        setMeasuredDimension(w,h);
    }

    @Override
    public void __selected(boolean isSelected) {
        // nothing
    }
}
