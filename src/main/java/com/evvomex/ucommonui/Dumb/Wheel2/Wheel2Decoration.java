package com.evvomex.ucommonui.Dumb.Wheel2;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds empty space of one decor height above the first row and below the last row. This lets the
 * first and last items scroll into the centre slot of the wheel.
 */
public class Wheel2Decoration extends RecyclerView.ItemDecoration {
    final private int decorHeight;

    public Wheel2Decoration(int decorHeight) {
        this.decorHeight = decorHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int count = state.getItemCount();
        int pos = parent.getChildAdapterPosition(view);

        // The last-row case is checked first, so a single-item list gets space both above and
        // below its only row.
        if (count > 0 && pos == count - 1){
            outRect.set(0, pos == 0 ? decorHeight : 0, 0, decorHeight);
        }else if (count > 0 && pos==0){
            outRect.set(0, decorHeight,0,0);
        }else
            outRect.set(0,0,0,0);
    }
}
