/*
 * Builds the preset grid's items from a ColorBank. Each GradientSet in a working list becomes a
 * new mWallpaper with the set's color stops, its angle and a lighten blend, and that wallpaper is
 * handed to a SampleView. Taps report the set's id through the abstract onClickOnGradientSet. The
 * list starts as the bank's full list, and filterByGroup replaces it with the entries of one
 * group.
 */
package com.evvomex.wallpapermaker.Browser._recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.wallpapermaker.Browser._item.BrowserStyle;
import com.evvomex.wallpapermaker.Browser._item.SampleView;
import com.evvomex.wallpapermaker.IO.Presets.ColorBank;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.wBlendMode;

import java.util.ArrayList;
import java.util.List;

abstract public class AdapterOffline extends RecyclerView.Adapter<TVH> {
    private final BrowserStyle style;
    private final ColorBank bank;
    /**
     * Copy that the adapter actually shows: adapter positions index into this list, not into the
     * bank.
     */
    private final List<GradientSet> list = new ArrayList<>();

    public abstract void onClickOnGradientSet(long idGradientSet);

    /**
     * A single listener is shared by every item view. It casts the clicked view to SampleView, so
     * it may only be attached to SampleView instances, as onCreateViewHolder does.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SampleView sampleView = (SampleView) v;
            onClickOnGradientSet(sampleView.getInfo().getSet().getId());
        }
    };

    @NonNull
    @Override
    public TVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SampleView view = new SampleView(parent.getContext(), style);
        view.setOnClickListener(clickListener);
        return new TVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TVH holder, int position) {
        GradientSet set = list.get(position);
        // Each bind builds a new wallpaper from the set instead of changing the holder's existing
        // one.
        mWallpaper wallpaper = new mWallpaper();
        wallpaper.linkSet(set);
        wallpaper.setTitle(set.getTitle());

        wallpaper.getList().clear();
        // The loop is bounded by the colors array, so steps must have at least as many entries or
        // the indexing throws. For example, with 3 colors, stops (steps[0], colors[0]) to
        // (steps[2], colors[2]) are added.
        for (int i = 0; i < set.getColors().length; i++) {
            wallpaper.getColorData().addColorStopSilent(
                    set.getSteps()[i],
                    set.getColors()[i]);
        }
        // Stops were added silently, so change listeners are notified once here rather than once
        // per stop.
        wallpaper.getColorData().triggerOnChange();
        wallpaper.setAngleShadeDeg(set.getAngle());
        wallpaper.setBlendMode(wBlendMode._lighten);
        holder.view.setWallpaper(wallpaper);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public AdapterOffline(ColorBank bank, BrowserStyle style, BrowserLayout layout) {
        this.style = style;
        this.bank = bank;
        list.addAll(bank.getList());
    }

    /**
     * Replaces the whole list and rebinds every visible item, since no finer change is reported.
     */
    public void filterByGroup(int id) {
        list.clear();
        list.addAll(bank.getListByGroup(id));
        notifyDataSetChanged();
    }
}
