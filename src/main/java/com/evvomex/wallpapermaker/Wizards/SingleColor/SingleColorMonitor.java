/*
 * A preview panel for a candidate colour. It has a rounded background whose tint preview()
 * changes, with the current time and a sample sentence drawn twice: white text on the left half
 * and black text on the right. Readability of both text colours can then be judged against the
 * colour.
 */
package com.evvomex.wallpapermaker.Wizards.SingleColor;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.DrawableBuilder.NPDrawable2;
import com.evvomex.ucommons.NPSpan.NPSpan;
import com.evvomex.ucommons.NPText.NPText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SingleColorMonitor extends LinearLayout {
    private final CSS css;
    private final NPDrawable2 drawable;
    private TextView _black;
    private TextView _white;

    public SingleColorMonitor(Context context, CSS css) {
        super(context);
        this.css = css;
        setOrientation(HORIZONTAL);
        // Red is only the starting colour; preview replaces it by tinting this drawable.
        drawable = NPDrawable2.roundedRect().setColor(Color.RED).setRoundness(css.sizeAsPixel(SizeId._roundness)).getDrawable();
        setBackground(drawable);
        setupContent();
    }


    private void setupContent() {


        // Twelve-hour hours and minutes, captured once when the panel is built and not refreshed
        // afterwards.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm", Locale.UK);
        NPSpan sp = NPSpan.build(getContext()).absoluteSizeSP(24).append(sdf.format(new Date())).nextLine()
                .absoluteSizeSP(12).append("It is just a sample text, for checking the readability");
        _black = NPText.build(getContext()).setText(sp.get()).setPadding(24, 0, 24, 0, true).setTextColor(Color.BLACK).setLineSpacing(0, 1.25f).setGravity(Gravity.CENTER).view();
        // Uses the same spanned text and basic style as the black copy, and differs only in
        // colour.
        _white = NPText.copyBasics(_black).setText(sp.get()).setGravity(Gravity.CENTER).setTextColor(Color.WHITE).view();
        LinearLayout.LayoutParams hl = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        hl.weight = 1;
        addView(_white, hl);
        hl = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        hl.weight = 1;
        // Each half has weight 1 over zero width, so the white and black samples split the width
        // equally.
        addView(_black, hl);


    }

    public void preview(int color) {
        drawable.setTint(color);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

    }
}
