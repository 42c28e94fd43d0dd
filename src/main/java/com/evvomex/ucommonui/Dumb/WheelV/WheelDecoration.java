/*
 * Adds empty space above adapter position 0 and below the last position, so the ends of a bounded
 * wheel can reach the centered band. The offsets start at zero and take effect once the owner sets
 * them and invalidates decorations.
 */
package com.evvomex.ucommonui.Dumb.WheelV;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WheelDecoration extends RecyclerView.ItemDecoration {

    private int mBottomOffset = 0;
    private int mTopOffset = 0;

    public WheelDecoration() {
    }

    public void setOffset(int bottomOffset, int topOffset) {
        mBottomOffset = bottomOffset;
        mTopOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int dataSize = state.getItemCount();
        int position = parent.getChildAdapterPosition(view);
        // With a single item, position 0 is also the last one, so it gets only the bottom offset.
        if (dataSize > 0 && position == dataSize - 1) {
            outRect.set(0, 0, 0, mBottomOffset);
        } else if (dataSize > 0 && position == 0) {
            outRect.set(0, mTopOffset, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
