/*
 * Stacks a tint group selector above a preset browser and narrows the browser to whichever group
 * the selector reports.
 */
package com.evvomex.wallpapermaker.WelcomeActivits;

import android.content.Context;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.wallpapermaker.Browser.BrowserBuilder;
import com.evvomex.wallpapermaker.Browser._recycler.BrowserLayout;
import com.evvomex.wallpapermaker.Wizards.SingleColor.TintSelect;

public class GradientPicker_NotUse extends LinearLayout {

    private final BrowserLayout browser;

    public GradientPicker_NotUse(Context context, CSS css) {
        super(context);
        setOrientation(VERTICAL);

        TintSelect tints = new TintSelect(context, css) {
            @Override
            public void onGroupChanged(int groupId) {
                // Reads browser only when the callback fires, so it depends on no group change
                // being delivered before browser is assigned below.
                browser.filter(groupId);
            }
        };
        addView(tints);

        browser = BrowserBuilder.build(context, new BrowserBuilder.BrowserClickListener() {
            @Override
            public void onClickPreset(long id) {

            }
        });
        // Zero height with weight 1 lets the browser take all the vertical space left under the
        // tints.
        LayoutParams lps = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        lps.weight = 1;
        addView(browser, lps);

    }

}
