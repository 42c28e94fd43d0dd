/*
 * Fluent builder that creates the NPRecycler up front and stores options directly in its fields.
 * The layout is a horizontal linear list, or a grid with the given span. Options must be set
 * before the first setSource on the result, because the adapter reads them only when it is
 * created.
 */
package com.evvomex.ucommonui.NPRecycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class NPRecyclerBuilder {

    private NPRecycler out;

    public NPRecyclerBuilder (Context context) {
        this.out = new NPRecycler(context);
        this.out.setLayoutManager(new LinearLayoutManager(this.out.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
    public NPRecyclerBuilder (Context context, int span) {
        this.out = new NPRecycler(context);
        this.out.setLayoutManager(new GridLayoutManager(context, span));
    }

    public NPRecycler get() {
        return this.out;
    }

    public NPRecyclerBuilder isSelectable() {
        this.out.isSelectable = true;
        return this;
    }

    public NPRecyclerBuilder setViewFactory(NPRViewFactory factory) {
        this.out.factory = factory;
        return this;
    }

    public NPRecyclerBuilder setOnBindListener(OnBindListener onBindListener) {
        this.out.onBindListener = onBindListener;
        return this;
    }

    public NPRecyclerBuilder setListener(NPRListener listener) {
        this.out.listener = listener;
        return this;
    }
}
