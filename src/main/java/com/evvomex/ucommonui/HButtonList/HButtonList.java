/*
 * Builds a horizontally scrolling row of buttons, centered in a FrameLayout that callers add to
 * their layout. All buttons live in buttonSrcList, but the adapter shows only one group at a time,
 * reloaded by loadGroup. Selection is a flag on each RichButtonInfo across every group: a click or
 * selectByTag marks the matching tag and clears the rest, then refreshes the adapter and scrolls
 * to the item if the shown group contains it. HButtonListBuilder fills in the style, adapter
 * factory and listener through the protected fields before it calls build.
 */
package com.evvomex.ucommonui.HButtonList;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.css.CSS;
import com.evvomex.ucommonui.RichButton.RichButtonInfo;
import com.evvomex.ucommonui.RichButton.RichButtonInter;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic shortcut buttons for Homes and similar
 * - Generic scrollable buttons
 * - CSS integrated styling
 */
public class HButtonList {
    private final Context context;
    protected RecyclerView recyclerView;
    protected FrameLayout base;
    protected HBLStyle style;
    protected HBLAdapter adapter;
    protected List<RichButtonInfo> buttonSrcList = new ArrayList<>();
    protected HBLListener listener;


    //region Creation / Initialize

    HButtonList(Context context, CSS css, int nodeId) {
        // Package-private, so instances come from builder(); the style is created empty here and
        // is only computed when the builder runs build.
        this.context = context;

        // Configure default values
        this.style = new HBLStyle(css, nodeId);

        // A click selects every source whose tag equals the clicked one, across all groups, clears
        // the others and reports each match to the listener; a button without info changes nothing
        // but still refreshes the list.
        this.adapter = new HBLAdapter(style) {
            @Override
            public void onItemClicked(RichButtonInter item) {
                RichButtonInfo source = item.getInfo();
                if (source != null) {
                    for (RichButtonInfo i : buttonSrcList) {
                        if (i.getTag() == source.getTag()) {
                            i.setSelected(true);
                            Integer pos = adapter.getPositionForTag(i.getTag());
                            if (pos != null)
                                recyclerView.smoothScrollToPosition(pos);
                            if (listener != null) listener.onClickItem(i.getTag());
                        } else {
                            i.setSelected(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        };


        recyclerView = new RecyclerView(context);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);

        base = new FrameLayout(context);

        // The recycler wraps its content and is centered, so a row narrower than the frame sits in
        // the middle instead of at the left edge.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        base.addView(recyclerView, layoutParams);
    }

    /**
     * Builder
     */
    public static HButtonListBuilder builder(Context context, CSS css, int nodeId) {
        return new HButtonListBuilder(context, css, nodeId);
    }

    //endregion


    //region Utils

    /**
     * Returns the ViewGroup that you can add in your layout
     */
    public FrameLayout view() {
        return base;
    }


    /**
     * Load a Group of Buttons to render.
     * Unloads the previous buttons from the visual list and add the new ones
     */
    public void loadGroup(int group) {
        // Items keep their order in buttonSrcList; a group with no buttons leaves the list empty.
        adapter._clear();
        for (RichButtonInfo n : buttonSrcList) {
            if (n.getGroup() == group) {
                adapter._add(n);
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Sets as selected an item by his Tag
     */
    public void selectByTag(int tag) {
        for (RichButtonInfo i : buttonSrcList) {
            if (i.getTag() == tag) {
                i.setSelected(true);
            } else {
                i.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();

        // Jumps without animation, and only when the tag is in the loaded group; the selection is
        // stored even if it is not.
        Integer pos = adapter.getPositionForTag(tag);
        if (pos != null)
            recyclerView.scrollToPosition(pos);
    }

    /**
     * Returns the Selected Tag or the default one if nothing is selected
     */
    public int getSelectedTag(int defTag) {
        // Returns the first selected item in insertion order.
        for (int i = 0; i < buttonSrcList.size(); i++) {
            if (buttonSrcList.get(i).isSelected())
                return buttonSrcList.get(i).getTag();
        }
        return defTag;
    }

    //endregion
}
