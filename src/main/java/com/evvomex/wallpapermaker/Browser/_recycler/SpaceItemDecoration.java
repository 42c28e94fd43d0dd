/*
 * Spaces items in a grid of count columns. Items in the first row get a top margin and every item
 * gets a bottom margin. The horizontal insets are split so the outer edges get the full margin and
 * the gaps between columns come out about even.
 */
package com.evvomex.wallpapermaker.Browser._recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int margin;
    private final int count;

    public SpaceItemDecoration(float margin, int count) {
        this.margin = (int) margin;
        this.count = count;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        int top = 0;
        // Only the first row (positions 0 to count-1) gets top space. A position of -1, returned
        // for a view with no adapter position, also lands here.
        if (pos < count) top = margin;
        // The column is taken from pos % count. For example, with margin 15 and count 5, column 0
        // gets left 15 and right 4, the last column gets left 4 and right 15, and middle columns
        // get 9 on each side, because the float products are truncated by the int casts.
        if (pos % count == 0)
            outRect.set(margin, top, (int) (margin * .3333f), margin);
        else if (pos % count == count - 1)
            outRect.set((int) (margin * .3333f), top, margin, margin);
        else
            outRect.set((int) (margin * .6666f), top, (int) (margin * .6666f), margin);
    }
}
