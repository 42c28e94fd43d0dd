/*
 * Keeps one recycled button cell, exposing its item view, which must implement RichButtonInter, to
 * the adapter.
 */
package com.evvomex.ucommonui.HButtonList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.ucommonui.RichButton.RichButtonInter;

public class HBLViewHolder extends RecyclerView.ViewHolder {
    protected RichButtonInter view;

    public HBLViewHolder(View itemView) {
        super(itemView);
        this.view = (RichButtonInter) itemView;
    }
}
