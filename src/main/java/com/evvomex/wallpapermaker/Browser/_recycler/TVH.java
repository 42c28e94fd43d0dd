/*
 * Holds the item view already cast to SampleView so binding can call it directly; any other view
 * type throws ClassCastException here.
 */
package com.evvomex.wallpapermaker.Browser._recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.wallpapermaker.Browser._item.SampleView;

public class TVH extends RecyclerView.ViewHolder {
    protected SampleView view;

    public TVH(@NonNull View itemView) {
        super(itemView);
        view = (SampleView) itemView;
    }
}
