/*
 * Supplies RecyclerView rows of rich buttons from a list of RichButtonInfo entries, styled and
 * sized by a shared HBLStyle. Entries are filled through _clear and _add, which do not notify the
 * RecyclerView, so callers must trigger the adapter's notify methods themselves for changes to
 * show. Rows are built either as a default RichButton or by an optional factory. Every row sends
 * its clicks to the abstract onItemClicked, which subclasses implement. Binding sets each row's
 * width from the item's recommended width or the style default.
 */
package com.evvomex.ucommonui.HButtonList;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.ucommonui.RichButton.RichButton;
import com.evvomex.ucommonui.RichButton.RichButtonInfo;
import com.evvomex.ucommonui.RichButton.RichButtonInter;

import java.util.ArrayList;
import java.util.List;

public abstract class HBLAdapter extends RecyclerView.Adapter<HBLViewHolder> {
    private final HBLStyle style;

    public HBLAdapter(
            HBLStyle style
    ) {
        this.style = style;
    }

    protected List<RichButtonInfo> list = new ArrayList<RichButtonInfo>();
    protected HBFactory factory = null;
    /**
     * One listener is shared by all rows. The cast holds for both build paths: RichButton is
     * passed to setInfo as a RichButtonInter, and factory output comes from a method that returns
     * RichButtonInter.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            onItemClicked((RichButtonInter)view);
        }
    };

    @NonNull
    @Override
    public HBLViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Without a factory, a RichButton is configured entirely from the style. With a factory,
        // the view only receives the click listener and wrap-content layout params, and its
        // styling is left to the factory.
        if(factory==null){
            final RichButton rb = new RichButton(viewGroup.getContext());
            rb.setOnClickListener(onClickListener);
            rb.setPortion(0.63f);
            rb.setIconFont(style.iconTypeface, style.iconSize);
            rb.setTitleFont(style.titleTypeface, style.titleSize);
            rb.setColor(style.iconColor, style.titleColor, style.iconColorSelected, style.titleColorSelected);

            rb.setSelectionDecor(style.selectableDecor);
            // The selection area is applied only for selectable styles, using the style's inner
            // padding, roundness and surface.
            if(style.selectable) {
                rb.setSelectable(
                        0
                        , style.selectAreaInnerPadding
                        , 0
                        , 0
                        , style.selectAreaRoundness
                        , style.selectAreaSurface
                );
            }
            rb.setLayoutParams(new ViewGroup.LayoutParams(
                    style.width, style.height
            ));
            return new HBLViewHolder(rb);
        }else{
            final View view = (View)factory.make(viewGroup.getContext(), this.style);
            view.setOnClickListener(onClickListener);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            return new HBLViewHolder(view);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull HBLViewHolder viewHolder, int i) {
        final RichButtonInfo info = list.get(i);
        // Recycled holders keep the width from a previously bound item, so the width is reset on
        // every bind. setLayoutParams, which requests a new layout, is called only when the width
        // actually changes.
        final ViewGroup.LayoutParams params = ((View)viewHolder.view).getLayoutParams();
        if(info.hasRecommendedWidth()){
            // The recommended width is in dp and is converted to pixels through style.css, then
            // truncated to an int.
            final int width = (int) style.css.dp2px(info.getRecommendedWidth());
            if(width!=params.width){
                params.width = width;
                ((View)viewHolder.view).setLayoutParams(params);
            }
        }else{
            // For factory-built views, this replaces their initial WRAP_CONTENT width with
            // style.width on the first bind, unless style.width is itself WRAP_CONTENT.
            if(style.width!=params.width){
                params.width = style.width;
                ((View)viewHolder.view).setLayoutParams(params);
            }
        }
        viewHolder.view.setInfo(info);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void _clear(){
        this.list.clear();
    }
    public void _add(RichButtonInfo info){
        this.list.add(info);
    }

    public abstract void onItemClicked(RichButtonInter item);
    /**
     * A linear scan that returns the first index whose tag matches, so duplicate tags resolve to
     * the earliest entry. It returns null when no entry matches, so callers must check the result
     * before unboxing it.
     */
    public Integer getPositionForTag(int tag){
        for(int i=0;i<list.size();++i){
            if(list.get(i).getTag()==tag){
                return i;
            }
        }
        return null;
    }
}
