/*
 * A horizontal wheel picker built on RecyclerView, showing three items across its width with the
 * middle slot as the selection. The adapter reports Integer.MAX_VALUE items and wraps positions
 * onto the list, so setList starts near the middle of that range and scrolling seems endless both
 * ways. A snap helper settles scrolling on whole items, and the scroll listener reports the centre
 * entry while moving and when idle. Taps on side items scroll one step toward them. onMeasure sets
 * the shared item width that onSizeChanged, onDraw and the item views read.
 */
package com.evvomex.ucommonui.Dumb.WheelH;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.css.CSS;
import com.evvomex.ucommons.uIntStr;

import java.util.List;

public class DumbWheelH extends RecyclerView {

    /**
     * Every callback receives the list entry at getCurrentIndex: onChanged when scrolling settles,
     * onScrolled on each scroll step, and onCertainSelect when the centre item is tapped.
     */
    public interface Listener {
        void onChanged(uIntStr s);

        void onCertainSelect(uIntStr s);

        void onScrolled(uIntStr s);
    }


    int viewWidth;
    int viewHeight;
    private final WheelHAdapter adapter;
    private Listener listener;
    private int baseIndex;
    private List<uIntStr> list;
    /**
     * A tap starts a programmatic scroll and clears this flag, and going idle sets it again. While
     * it is false, dispatchTouchEvent drops every touch.
     */
    private boolean canSmoothScroll = true;
    /**
     * The left and right x edges of the middle slot, at one and two item widths from the left.
     */
    private int selectionStartX;
    private int selectionEndX;
    private int mTextMaxWidth;

    private final WheelHConfig wheelConfig;
    private final Paint paint;


    public DumbWheelH(Context context, CSS cc) {
        this(context, cc, null);
    }
    public DumbWheelH(Context context, CSS cc, WheelHConfig cfg) {
        super(context);
        if (cfg == null) {
            wheelConfig = new WheelHConfig(cc);
        } else {
            wheelConfig = cfg;
        }

        setClickable(true);
        setFocusableInTouchMode(true);
        setFocusable(true);



        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reaching idle ends any tap-started scroll, so touches are accepted again before
                // the settled entry is reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    canSmoothScroll = true;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE && listener!=null && list != null) {
                    listener.onChanged(list.get(getCurrentIndex()));
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This runs for each scroll delta, so the listener may see the same entry many
                // times in a row.
                if (listener != null && list != null) {
                    listener.onScrolled(list.get(getCurrentIndex()));
                }
            }
        });

        adapter = new WheelHAdapter(context, wheelConfig, new RecyclerViewClickListener() {
            @Override
            public void recyclerViewListClicked(View v, int position) {
                // position relative to the first fully visible item: 0 = left, 1 = center, 2 = right
                int pos = position - getFirstVisibleItemPosition();
                // A new scroller is made for each tap, and its speed comes from SmoothHelper.
                SmoothHelper smoothScroller = new SmoothHelper(getContext(), DumbWheelH.this);
                switch (pos) {
                    case 0:
                        // Targets the position just before the first fully visible one, so the
                        // wheel steps toward the tapped left item.
                        smoothScroller.setTargetPosition(getFirstVisibleItemPosition()-1);
                        getLayoutManager().startSmoothScroll(smoothScroller);
                        // Touches stay blocked until the scroll listener sees the idle state.
                        canSmoothScroll = false;
                        break;
                    case 1:
                        if (listener != null)
                            listener.onCertainSelect(list.get(getCurrentIndex()));
                        break;
                    case 2:
                        // The right slot is first+2, so first+3 is the position just past it,
                        // mirroring the left case.
                        smoothScroller.setTargetPosition(getFirstVisibleItemPosition() + 3);
                        getLayoutManager().startSmoothScroll(smoothScroller);
                        canSmoothScroll = false;
                }
            }
        });
        setAdapter(adapter);

        // A single row with reverse layout; the orientation is set again below before it is
        // installed.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, true);

        paint = new Paint();
        paint.setTypeface(wheelConfig.font);
        // The text size is converted as dp here. This paint measures the font and draws the
        // selection overlay.
        paint.setTextSize(convertDpToPixel(wheelConfig.textSize, context));

        // This must run after the paint gets its typeface and size, because the row height comes
        // from its font metrics.
        computeTextSize();



        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        setLayoutManager(layoutManager);

        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        // Snapping lets each scroll settle with an item aligned, so the first fully visible
        // position plus one is the centre item.
        linearSnapHelper.attachToRecyclerView(this);

        setHorizontalFadingEdgeEnabled(true);


        setHasFixedSize(true);


    }
    public void setListener(Listener listener) {
        this.listener= listener;
    }
    private float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The baseline is 160 dpi, so 24 dp at 480 dpi becomes 72 px.
        return dp * (metrics.densityDpi / 160f);
    }


    public void setList(List<uIntStr> list) {
        this.list = list;
        adapter.setList(list);
        // % binds before +, so this subtracts (MAX/2 mod size) + 1, leaving baseIndex one below a
        // multiple of size. With 12 entries, 1073741823 mod 12 = 3 and baseIndex = 1073741819,
        // which wraps to entry 11, so the centre item at baseIndex + 1 is entry 0. An empty list
        // divides by zero here.
        baseIndex = Integer.MAX_VALUE / 2 - ((Integer.MAX_VALUE / 2) % list.size()+1);
        getLayoutManager().scrollToPosition(baseIndex);
    }
    private int convertIndex(int index) {
        return (Integer.MAX_VALUE / 2) - list.size() / 2 + 1 + index;
    }
    private void computeTextSize() {
        wheelConfig.mTextMaxHeight = 0;
        mTextMaxWidth = 0;
        mTextMaxWidth = (int)paint.measureText(wheelConfig.sampleString);
        mTextMaxWidth += wheelConfig.view_padSide;
        FontMetrics fontMetrics = paint.getFontMetrics();
        // A value of -1 gives the font's full extent (bottom - top); otherwise itemHeight is used.
        // Either way this replaces the height that the config constructor set.
        if(wheelConfig.itemHeight == -1)
            wheelConfig.mTextMaxHeight = (int)(fontMetrics.bottom - fontMetrics.top);
        else
            wheelConfig.mTextMaxHeight = wheelConfig.itemHeight;
    }


    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // itemWidth comes from onMeasure, which runs first. For example, a width of 900 gives
        // itemWidth 300 and a selection from 300 to 600.
        selectionStartX = wheelConfig.itemWidth *1;
        selectionEndX = wheelConfig.itemWidth *2;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a tap-started scroll runs, events are dropped and false reports them as unhandled.
        if (canSmoothScroll) {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }

    public void onDraw(Canvas c) {
        super.onDraw(c);

        // Draws a faint fill (alpha 32) over the middle slot, then full-alpha lines dividerSize
        // thick at each slot edge and across the top.
        paint.setColor(wheelConfig.selectionBg);
        paint.setAlpha(32);
        c.drawRect(selectionStartX, 0,selectionEndX, viewHeight, paint);
        paint.setColor(wheelConfig.selectionBg);
        paint.setAlpha(255);
        c.drawRect(selectionStartX, 0, selectionStartX + wheelConfig.dividerSize, viewHeight, paint);
        c.drawRect(selectionEndX, 0, selectionEndX - wheelConfig.dividerSize, viewHeight, paint);
        c.drawRect(0, 0, viewWidth, wheelConfig.dividerSize, paint);

    }
    public int getFirstVisibleItemPosition() {
        // Returns -1 (NO_POSITION) when no item is fully visible.
        return ((LinearLayoutManager)getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Three items fill the width, and each fading edge covers one item.
        wheelConfig.itemWidth = sizeWidth / 3;
        setFadingEdgeLength(wheelConfig.itemWidth);

        int mTextMaxHeight = wheelConfig.mTextMaxHeight;
        int widthSize = sizeWidth + getPaddingLeft() + getPaddingRight();
        // When the height is not fixed by the parent, it falls back to one row plus vertical
        // padding.
        int heightSize = mTextMaxHeight + getPaddingTop() + getPaddingBottom();


        sizeWidth = measureSize(modeWidth, sizeWidth, widthSize);
        // freeWidth takes the spec size in every mode, so UNSPECIFIED no longer uses the padded
        // width.
        if (wheelConfig.freeWidth) {
            sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        sizeHeight = measureSize(modeHeight, sizeHeight, heightSize);
        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    private int measureSize(int mode, int specSize, int defaultVal) {
        int result;
        switch (mode) {
            // EXACTLY falls through to default and takes the spec size.
            case MeasureSpec.EXACTLY:

            default:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = defaultVal;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(defaultVal, specSize);
        }
        return result;
    }

    public void scrollTo(int index) {
        stopScroll();
        LinearLayoutManager l = ((LinearLayoutManager)getLayoutManager());
        // With baseIndex + index placed first, the centre item is baseIndex + index + 1, which
        // wraps to entry index mod size.
        l.scrollToPositionWithOffset(baseIndex + index, 0);
    }

    public int getCurrentIndex() {
        // The centre slot is one past the first fully visible item, and mod size maps the huge
        // position back into the list. With no item fully visible, -1 + 1 gives entry 0.
        return (getFirstVisibleItemPosition()+1)% list.size();
    }

    /**
     * The adapter's view holders call this on a tap, passing the layout position of the tapped
     * item.
     */
    interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }
}
