/*
 * Shows a list of arbitrary objects in views made by an NPRViewFactory and can track one selected
 * position. Binding goes through an OnBindListener, which by default passes the item to
 * NPRView.setData. When the adapter is selectable, each view is first marked selected or not by
 * comparing its position with selectedItemPos. setSource resets the selection and reloads
 * everything, while __select redraws only the old and new selected rows.
 */
package com.evvomex.ucommonui.NPRecycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class NPRAdapter extends RecyclerView.Adapter<NPRHolder> {
    private List<Object> list;
    private final NPRViewFactory factory;
    private final boolean isSelectable;
    /**
     * -1 means nothing is selected; lastItemSelectedPos keeps the previous selection so that row
     * can be redrawn as unselected.
     */
    int selectedItemPos = -1;
    int lastItemSelectedPos = -1;
    protected OnBindListener onBindListener = new OnBindListener() {
        @Override
        public void onBind(NPRHolder holder, int position, Object data) {
            holder.nprView.setData(data);
        }
    };

    public List<Object> getSource() {
        return list;
    }

    /**
     * A null onBindListener keeps the default, which only calls setData.
     */
    public NPRAdapter( NPRViewFactory factory, boolean isSelectable, OnBindListener onBindListener ) {
        if (onBindListener != null) {
            this.onBindListener = onBindListener;
        }
        this.factory = factory;
        this.isSelectable = isSelectable;
    }

    @NonNull
    @Override
    public NPRHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The factory's NPRView must also be a View, since it is cast here and again in NPRHolder.
        return new NPRHolder((View) this.factory.get());
    }

    @Override
    public void onBindViewHolder(@NonNull NPRHolder holder, int position) {
        if (this.isSelectable) {
            if (position == this.selectedItemPos) {
                holder.nprView.__selected(true);
            }else {
                holder.nprView.__selected(false);
            }
        }
        this.onBindListener.onBind(holder, position, this.list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setSource.
        return this.list == null ? 0: this.list.size();
    }

    public void setSource(List list) {
        this.selectedItemPos = -1;
        this.lastItemSelectedPos = -1;
        this.list = list;
        notifyDataSetChanged();
    }

    public void __select(int position) {
        if (this.isSelectable) {
            this.selectedItemPos = position;
            // Example: selecting 2 and then 5. The first call stores 2 and redraws row 2. The
            // second call redraws row 2 as unselected, stores 5 and redraws row 5.
            if (this.lastItemSelectedPos == -1) {
                this.lastItemSelectedPos = this.selectedItemPos;
            }else{
                notifyItemChanged(this.lastItemSelectedPos);
                this.lastItemSelectedPos = this.selectedItemPos;
            }
            notifyItemChanged(this.selectedItemPos);
        }
    }

    public Object getSourceData(int position) {
        return this.list.get(position);
    }
}
