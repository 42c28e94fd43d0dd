/*
 * A one-column GridLayoutManager that scales and fades each child by its distance from the view's
 * vertical center on every vertical scroll. It can hold a start position that is applied once at
 * the next layout that has items, and that is dropped when saved state is restored.
 */
package com.evvomex.ucommonui.Dumb.WheelV;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WheelLayoutManager extends GridLayoutManager {

    private final float mShrinkAmount = 0.15f;
    private final float mShrinkDistance = 0.9f;
    /**
     * 滑轮初始化位置（下次布局时一次性应用）
     */
    private int mPendingTargetPos;
    private int mPendingPosOffset;

    public WheelLayoutManager(Context context) {
        super(context, 1);
        mPendingTargetPos = -1;
        mPendingPosOffset = -1;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In any other orientation, nothing scrolls.
        if (getOrientation() == VERTICAL) {
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);
            float midpoint = getHeight() / 2.0f;
            float d0 = 0.f;
            float d1 = mShrinkDistance * midpoint;
            float s0 = 1.f;
            float s1 = 1.f - mShrinkAmount;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMidpoint =
                        (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.f;
                float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                // Linear from scale 1 at the center down to 0.85 at 0.9 of the half height, then
                // clamped. Example: with height 300, midpoint is 150 and d1 is 135, so a child
                // centered at 50 gets 1 - 0.15 * 100 / 135, about 0.889. Alpha uses the same
                // value, and all of this applies only when scrollVerticallyBy runs.
                float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setAlpha(scale);
            }
            return scrolled;
        } else {
            return 0;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The pending position is applied once before super lays out; with no items it waits for a
        // later layout.
        if (mPendingTargetPos != -1 && state.getItemCount() > 0) {
            scrollToPositionWithOffset(mPendingTargetPos, mPendingPosOffset);
            mPendingTargetPos = -1;
            mPendingPosOffset = -1;
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Drop any pending start position before restoring
        mPendingTargetPos = -1;
        mPendingPosOffset = -1;
        super.onRestoreInstanceState(state);
    }

    /**
     * A pos of -1 means no pending start.
     */
    public void setTargetStartPos(int pos, int offset) {
        mPendingTargetPos = pos;
        mPendingPosOffset = offset;
    }
}
