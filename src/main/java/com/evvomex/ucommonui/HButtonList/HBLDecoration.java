/*
 * Adds horizontal padding only at the two ends of a list: startOffset to the left of the first
 * item and endOffset to the right of the last. Inner items get no offset. Offsets default to zero
 * until setOffset is called.
 */
package com.evvomex.ucommonui.HButtonList;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HBLDecoration extends RecyclerView.ItemDecoration {
    private int startOffset = 0;
    private int endOffset = 0;

    public void setOffset(int startOffset, int endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        //只在首项和末项添加偏移
        final int itemCount = state.getItemCount();
        final int position = parent.getChildAdapterPosition(view);
        // The last-item check runs first, so a single-item list gets only endOffset. A view with
        // no adapter position returns -1 and falls through to the zero case.
        if (itemCount > 0 && position == itemCount - 1) {
            //全部项目末项
            outRect.set(0, 0, endOffset, 0);
        } else if (itemCount > 0 && position == 0) {
            //全部项目首项
            outRect.set(startOffset, 0, 0, 0);
        } else {
            //其他
            outRect.set(0, 0, 0, 0);
        }
    }
}
