/*
 * A RecyclerView set up through NPRecyclerBuilder, which fills the protected factory, selection
 * flag, bind listener and scroll listener. The adapter is created from those fields on the first
 * setSource, so builder settings must be applied before that call; later changes to the fields do
 * not reach the adapter. When a listener is set, scrolling reports the data bound to child 0 each
 * time a different view occupies that slot.
 */
package com.evvomex.ucommonui.NPRecycler;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class NPRecycler extends RecyclerView {

    protected OnBindListener onBindListener = null;
    protected boolean isSelectable;
    protected NPRViewFactory factory;
    protected NPRListener listener;

    protected NPRecycler(Context context) {
        super(context);
    }

    public static NPRecyclerBuilder build(Context context) {
        return new NPRecyclerBuilder(context);
    }

    public static NPRecyclerBuilder buildGrid(Context context, int span) {
        return new NPRecyclerBuilder(context, span);
    }

    /**
     * Null until setSource has created the adapter.
     */
    public List getSource() {
        return (this.getAdapter() != null) ? ((NPRAdapter) this.getAdapter()).getSource(): null;
    }

    public void setSource(List list) {
        if (this.getAdapter() == null) {
            this.setAdapter(new NPRAdapter(
                this.factory,
                this.isSelectable,
                this.onBindListener
            ));
            // The scroll listener is registered only here, together with the adapter, so a
            // listener set after the first setSource is never attached.
            if (listener != null ) this.setupListener();
        }
        ((NPRAdapter)this.getAdapter()).setSource(list);
    }

    private void setupListener() {
        this.addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                NPRView child = (NPRView) NPRecycler.this.getChildAt(0);
                // Skips a child that has no adapter position, such as one being removed.
                if (child == null || NPRecycler.this.getChildAdapterPosition((View) child) == NO_POSITION) return;
                // Compared by view identity, so repeated scroll events with the same first view
                // report only once.
                if (NPRecycler.this.lastFirstChild != child) {
                    NPRecycler.this.listener.onFirstVisibleChanged(
                        ((NPRAdapter) NPRecycler.this.getAdapter())
                        .getSourceData(NPRecycler.this.getChildAdapterPosition((View) child))
                    );
                }
                NPRecycler.this.lastFirstChild = child;
            }
        });
    }
    private NPRView lastFirstChild;
    public void __select(int index) {
        if (this.getAdapter() != null ) {
            ((NPRAdapter)this.getAdapter()).__select(index);
        }
        // Scrolling runs whether or not an adapter exists yet.
        this.scrollToPosition(index);
    }

}
