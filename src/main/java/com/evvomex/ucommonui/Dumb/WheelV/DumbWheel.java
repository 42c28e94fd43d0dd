/*
 * A vertical picker wheel built on RecyclerView. Items come from setList, WheelAdapter binds them,
 * and WheelLayoutManager shrinks and fades rows that are away from the center. A LinearSnapHelper
 * settles each scroll on a centered row. SelectionDrawer paints the middle band under the rows and
 * translucent covers over the rows above and below it, and its borders decide whether a tap
 * scrolls or reports a click on the selected item. In unlimited mode positions are reduced modulo
 * the list size; in bounded mode a WheelDecoration pads the first and last rows so they can reach
 * the center.
 */
package com.evvomex.ucommonui.Dumb.WheelV;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.evvomex.css.CSS;
import com.evvomex.ucommons.uIntStr;

import java.util.List;

public class DumbWheel extends RecyclerView {
    private final WheelConfig wheelConfig;
    private final WheelLayoutManager lm;
    private final WheelAdapter adapter;
    private final SnapHelper helper;
    private final SelectionDrawer selectionDrawer;
    int width;
    int height;
    private WheelDecoration wheelDecoration;
    private int topBorder;
    private int bottomBorder;
    /**
     * Filled by the touch listener on ACTION_DOWN in the touched row's own coordinates, then read
     * by the click listener, which fires later in the same gesture.
     */
    private final float[] lastTouchDownXY = new float[2];
    /**
     * Number of rows the default measured height holds; onMeasure multiplies the item height by
     * it.
     */
    private final int mVisibleItemCount = 3;
    /**
     * Adapter position that scrollTo treats as list index 0; set by setList.
     */
    private int baseIndex;
    public DumbWheel(Context context, CSS css, boolean unlimited, int nodeId) {
        this(context, css, null, unlimited, nodeId);
    }

    int fake = 0;

    public List<uIntStr> getList() {
        return list;
    }

    public DumbWheel(Context context, CSS css, WheelConfig givenConfig, boolean unlimited, int nodeId) {
        super(context);
        // Either way the config gets this wheel as core and the constructor's unlimited flag,
        // overwriting what a given config held.
        if (givenConfig == null)
            wheelConfig = new WheelConfig(css, nodeId);
        else
            wheelConfig = givenConfig;
        wheelConfig.core = this;
        wheelConfig.unlimited = unlimited;
        fake = wheelConfig.fakeVerticalPadding;
        // Called only in bounded mode when the band's top grows; padding both ends by that height
        // lets the first and last rows scroll into the middle band.
        selectionDrawer = new SelectionDrawer(wheelConfig) {
            @Override
            public void onFadingEdgeHeightChanged(int height) {
                if (wheelDecoration != null) {
                    wheelDecoration.setOffset(height, height);
                    DumbWheel.this.invalidateItemDecorations();
                }
            }
        };
        setClickable(true);
        setFocusableInTouchMode(true);
        setFocusable(true);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reaching idle releases the touch lock early, without waiting for the 300 ms
                // callback.
                if (newState == SCROLL_STATE_IDLE) {
                    unlockScroll();
                }
                // The external listener hears only idle transitions, and only once setList has
                // been called.
                if (newState == SCROLL_STATE_IDLE) {
                    if (externalScrollListener != null && list != null) {
                        externalScrollListener.onScrollStateChanged(recyclerView, newState);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (externalScrollListener != null) {
                    externalScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        // Adding the row's top converts the down Y into wheel coordinates; for example, a down at
        // y=10 in a row whose top is 150 gives 160. Above topBorder scrolls one row up, below
        // bottomBorder one row down, and strictly between reports onClickSelectedItem; a Y exactly
        // on a border does nothing.
        wheelConfig.clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                float x = DumbWheel.this.lastTouchDownXY[0];
                float y = DumbWheel.this.lastTouchDownXY[1] + v.getTop();
                if (y < topBorder) {
                    relativeScroll(-1);
                    lockScroll();
                } else if (y > bottomBorder) {
                    relativeScroll(1);
                    lockScroll();
                } else if (y > topBorder && y < bottomBorder) {
                    if (wheelConfig.dumbWheelListener != null) {
                        wheelConfig.dumbWheelListener.onClickSelectedItem();
                    }
                }
            }
        };
        // Returning false lets the row go on with normal click and scroll handling after its down
        // position is recorded.
        wheelConfig.touchListener = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (wheelConfig.dumbWheelListener != null) {
                    wheelConfig.dumbWheelListener.touched();
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        DumbWheel.this.lastTouchDownXY[0] = event.getX();
                        DumbWheel.this.lastTouchDownXY[1] = event.getY();
                    }
                }
                return false;
            }
        };
        adapter = new WheelAdapter(context, wheelConfig);
        setAdapter(adapter);
        // Besides settling flings, the snap helper finds the centered row for onSizeChanged and
        // getCurrentIndex.
        helper = new LinearSnapHelper();
        helper.attachToRecyclerView(this);
        lm = new WheelLayoutManager(context);
        setLayoutManager(lm);
        setHasFixedSize(true);
        // Only bounded wheels need end padding, because an unlimited wheel has no reachable first
        // or last row.
        if (!unlimited) {
            wheelDecoration = new WheelDecoration();
            addItemDecoration(wheelDecoration);
        }
    }

    private boolean _canSmoothScroll = true;

    /**
     * 暂时屏蔽触摸，300毫秒后或滚动停止时解锁
     */
    private void lockScroll() {
        // While this is false, dispatchTouchEvent drops every touch event.
        _canSmoothScroll = false;
        postDelayed(unlockCallback, 300);
    }

    private void unlockScroll() {
        _canSmoothScroll = true;
        removeCallbacks(unlockCallback);
    }

    private final Runnable unlockCallback = new Runnable() {
        @Override
        public void run() {
            _canSmoothScroll = true;
        }
    };

    private float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 is the density factor; at 480 dpi, 10 dp gives 30 px.
        return dp * (metrics.densityDpi / 160f);
    }

    private List<uIntStr> list;

    public void setList(List<uIntStr> list) {
        this.list = list;
        adapter.setList(list);
        // For unlimited wheels baseIndex is the largest multiple of the list size not above
        // Integer.MAX_VALUE / 2, so baseIndex % size is 0 and there is room to scroll both ways.
        // For example, with size 10, 1073741823 % 10 is 3, giving 1073741820. An empty unlimited
        // list leaves baseIndex unchanged.
        if (wheelConfig.unlimited && !list.isEmpty()) {
            baseIndex = Integer.MAX_VALUE / 2 - ((Integer.MAX_VALUE / 2) % list.size());
            lm.scrollToPosition(this.baseIndex);
        } else
            baseIndex = 1;

    }

    private int convertIndex(int index) {
        // Example: with 5 items, index 0 maps to 1073741823 - 2 + 1 = 1073741822.
        return Integer.MAX_VALUE / 2 - list.size() / 2 + 1 + index;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The band is recomputed from the new height and its borders cached for tap hit-testing;
        // the final scrollBy re-centers the snapped row after the size change.
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        selectionDrawer.onSizeChanged(w, h);
        topBorder = selectionDrawer.getTopBorder();
        bottomBorder = selectionDrawer.getBottomBorder();
        if (wheelConfig.dumbWheelListener != null) {
            wheelConfig.dumbWheelListener.onSelectionBorderPositionChanged(topBorder, bottomBorder, wheelConfig);
        }
        // 初始化大小可能有偏差，手动调整
        View mSnapView = helper.findSnapView(getLayoutManager());
        if (mSnapView != null) {
            int[] snapDistance = helper.calculateDistanceToFinalSnap(lm, mSnapView);
            scrollBy(0, snapDistance[1]);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // RecyclerView draws its children after onDraw, so the rows appear on top of the selection
        // band.
        selectionDrawer.preDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        // The covers are painted after super has drawn the children, so they dim the rows outside
        // the band.
        super.draw(canvas);
        selectionDrawer.postDraw(canvas);
    }

    public int getFirstVisibleItemPosition() {
        // Gives the first fully visible row, which is not necessarily the centered one.
        return ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int widthVal = MeasureSpec.getSize(widthSpec);
        int heightVal = MeasureSpec.getSize(heightSpec);
        // The default is three rows tall and one row height wide, plus padding. For example,
        // itemHeight 100 with no padding gives 100x300, and an AT_MOST height of 250 trims the
        // height to 250. With freeWidth the given width is used whatever its mode.
        int initHeight = wheelConfig.itemHeight * mVisibleItemCount;
        int initWidth = wheelConfig.itemHeight;
        int width, height;
        initWidth += getPaddingLeft() + getPaddingRight();
        initHeight += getPaddingTop() + getPaddingBottom();
        width = wheelConfig.freeWidth ? widthVal : measureSize(widthMode, widthVal, initWidth);
        height = measureSize(heightMode, heightVal, initHeight);
        setMeasuredDimension(width, height);
    }

    private int measureSize(int mode, int realSize, int initSize) {
        // EXACTLY takes the given size, AT_MOST takes the smaller of the two, and UNSPECIFIED
        // keeps the default.
        int ans = initSize;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                ans = realSize;
                break;
            case MeasureSpec.AT_MOST:
                ans = Math.min(initSize, realSize);
                break;
            default:
                break;
        }
        return ans;
    }

    public void scrollTo(int index) {
        // Stopping first keeps a running fling from overriding the jump. The list index is shifted
        // by baseIndex and the jump is immediate, with no animation.
        stopScroll();
        index = baseIndex + index;
        lm.scrollToPositionWithOffset(index, 0);
    }

    public int getCurrentIndex() {
        // The snap view is the row nearest the center. With an empty list there are no rows, so -1
        // is returned before the modulo can run. Example: position 1073741823 with 10 items gives
        // index 3.
        View mSnapView = helper.findSnapView(lm);
        if (mSnapView == null) {
            return -1;
        }
        int pos = lm.getPosition(mSnapView);
        pos = pos % list.size();
        return pos;
    }

    public uIntStr getValue() {
        // A -1 index makes getItemValue return null.
        return adapter.getItemValue(getCurrentIndex());
    }

    private OnScrollListener externalScrollListener;

    /**
     * Only one external listener is kept, so a second call replaces the first; returns this for
     * chaining.
     */
    public DumbWheel addOnScrollListener2(OnScrollListener listener) {
        this.externalScrollListener = listener;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While locked, every touch event is swallowed and reported as not handled.
        if (_canSmoothScroll)
            return super.dispatchTouchEvent(ev);
        return false;
    }

    public void relativeScroll(int offset) {
        // Scrolls by whole rows; with itemHeight 100, an offset of -1 animates 100 px up.
        smoothScrollBy(0, wheelConfig.itemHeight * offset);
    }

    public WheelConfig getConfig() {
        return wheelConfig;
    }
}
