/*
 * Binds a list of values to wheel rows and tracks the TextViews currently attached to the window,
 * so the animated colour reaches only rows on screen. The list is held as given, and the row count
 * is 0 while it is null.
 */
package com.evvomex.ucommonui.Dumb.Wheel2;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.ucommons.uIntStr;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Wheel2Adapter extends RecyclerView.Adapter<VHolder> {
    private final Styles styles;
    private List<uIntStr> list;
    public Wheel2Adapter(Styles styles) {
        this.styles = styles;
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        TextView v = new TextView(viewGroup.getContext());
        return new VHolder(v,styles);
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder vHolder, int i) {
        // Each row shows the item's string; recoloring is left to the attach hook and
        // updateDynColor.
        vHolder.getCore().setText(list.get(i).getString());
    }

    @Override
    public int getItemCount() {
        if(list == null) return 0;
        return list.size();
    }

    public void setSrc(List<uIntStr> src){
        list = src;
    }
    public List<uIntStr> getList(){
        return list;
    }

    //dyn color for animation-> set.

    private Set<TextView> set = new HashSet<>();

    @Override
    public void onViewAttachedToWindow(@NonNull VHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A recycled or new row picks up the current colour as it appears, so it matches rows
        // already on screen.
        holder.getCore().setTextColor(styles.getDynColor());
        set.add(holder.getCore().view());
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Removing detached rows keeps updateDynColor from touching views that are no longer
        // shown.
        set.remove(holder.getCore().view());

    }

    public void updateDynColor(){
        for(TextView t : set){
            t.setTextColor(styles.getDynColor());
        }
    }

}
