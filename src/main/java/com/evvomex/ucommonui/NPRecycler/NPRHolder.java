/*
 * Wraps one row view and keeps it cast to NPRView; the view passed in must implement NPRView.
 */
package com.evvomex.ucommonui.NPRecycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NPRHolder extends RecyclerView.ViewHolder {
    public NPRView nprView;
    public NPRHolder(View view) {
        super(view);
        nprView = (NPRView) view;
    }
}
