/*
 * Shows the preset browser as a scrolling five-column grid, using an anonymous AdapterOffline over
 * the application's ColorBank. Item taps are forwarded to the abstract onClickExplore, and filter
 * narrows the adapter to one group.
 */
package com.evvomex.wallpapermaker.Browser._recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.Browser._item.BrowserStyle;
import com.evvomex.wallpapermaker.IO.Presets.ColorBank;

abstract public class BrowserLayout extends RecyclerView {
    private final AdapterOffline adapter;

    public abstract void onClickExplore(long idGradient);

    public BrowserLayout(Context context, BrowserStyle style) {
        super(context);
        // The column count here must equal the count given to SpaceItemDecoration, or that class
        // will treat the wrong items as the first and last columns.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 5);
        setLayoutManager(glm);
        addItemDecoration(new SpaceItemDecoration(
                (int) style.css.dp2px(5),
                5));

        ColorBank bank = APP.get(context).getColorBank();
        adapter = new AdapterOffline(bank, style, this) {
            @Override
            public void onClickOnGradientSet(long idGradientSet) {
                onClickExplore(idGradientSet);
            }
        };
        setAdapter(adapter);

        // With clipping off, the 86dp bottom padding lets the last rows scroll clear of the
        // bottom, and items still draw inside the padded area while they scroll.
        setClipToPadding(false);
        setPadding(0, 0, 0, (int) style.css.dp2px(86));
    }


    // Scrolls down by 90px and reschedules itself every 1.5 s.
    Runnable periodicScroll = new Runnable() {
        @Override
        public void run() {
            smoothScrollBy(0, 90);
            // The runnable posts itself again after each scroll, so once posted it repeats until
            // it is removed with removeCallbacks.
            postDelayed(periodicScroll, 1500);
        }
    };

    public void filter(int idGroup) {
        adapter.filterByGroup(idGroup);
    }
}
