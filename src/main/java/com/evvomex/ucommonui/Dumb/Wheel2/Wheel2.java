/*
 * Vertical RecyclerView acting as a picker wheel, built from a Styles, an adapter, a snap helper
 * and a decoration. It is exactly 2·marginCount+1 rows tall. The decoration adds blank space
 * before the first row and after the last, so either end can reach the centre slot, and the snap
 * helper stops scrolling on a row. Scroll state drives the colour animation in Styles, and each
 * frame is pushed to the adapter through the listener.
 */
package com.evvomex.ucommonui.Dumb.Wheel2;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.css.CSS;
import com.evvomex.ucommons.uIntStr;

import java.util.List;

public class Wheel2 extends RecyclerView {
    private final Styles styles;
    private final Wheel2Adapter adapter;
    private final LinearLayoutManager lm;
    private final Wheel2Decoration decoration;
    private final LinearSnapHelper helper;
    public Wheel2(Context context, CSS css,boolean wheelBorder, int colorNodeID) {
        super(context);
        styles = new Styles(css,colorNodeID);
        adapter = new Wheel2Adapter(styles);
        setAdapter(adapter);
        lm = new LinearLayoutManager(context);
        setLayoutManager(lm);
        // The decoration's height is read once here, so the decor height is fixed at construction
        // time.
        decoration = new Wheel2Decoration(styles.getDecorHeight());
        addItemDecoration(decoration);
        helper = new LinearSnapHelper();
        helper.attachToRecyclerView(this);
        styles.setListener(new Styles.DynColorListener() {
            @Override
            public void updated() {
                adapter.updateDynColor();
            }
        });

    }
    public void setList(List<uIntStr> src){
        adapter.setSrc(src);
    }

    /**
     * The selected value is the row in the centre slot, worked out from the layout manager's
     * visible positions.
     */
    public uIntStr getValue(){
        int fVI = lm.findFirstCompletelyVisibleItemPosition();
        int lVI = lm.findLastVisibleItemPosition();
        int count = lVI - fVI;
        // When four rows are visible at once, the centre row is marginCount past the first fully
        // visible row. With margin 1 and first row 5, that is row 6.
        if (styles.getFullCount() == count){
            return adapter.getList().get(fVI + styles.getMarginCount());
        }else{
            // Items pushed down by the top decoration shift the centered position
            View v = lm.findViewByPosition(fVI);
            int top = v.getTop();
            int offset = 0;
            // Near the start, the first row is pushed down by the top decoration. At position 0
            // with a 72 px top offset, the offset is 72 / 72 = 1, giving 0 + 1 - 1 = 0.
            if (top > 0){
                offset = top / styles.getItemHeight();
            }
            return adapter.getList().get(fVI + styles.getMarginCount() - offset);
        }
    }

    /**
     * Wraps the caller's listener so the colour animation runs first: it turns on while scrolling
     * and fades after the wheel goes idle. The caller's listener is then told of every state
     * change.
     */
    public Wheel2 addOnScrollListener2(OnScrollListener listener){
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    styles.goOFF();
                } else{
                    styles.goON();
                }
                listener.onScrollStateChanged(recyclerView,newState);
            }
        });
        return this;
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        // Margin bands are painted after the rows, so they sit on top of the rows.
        styles.drawMargins(c);
    }
    public List<uIntStr> getList(){
        return adapter.getList();
    }
    public void scrollTo(int pos){
        // A non-zero position is placed one decor height below the top edge, which puts it in the
        // centre slot.
        lm.scrollToPositionWithOffset(pos, pos == 0 ? 0 : styles.getDecorHeight()); // the first item's decoration centres it


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        styles.onSizeChanged(w,h);
    }
    private int firstVisibleOld = -1;

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = styles.getViewHeight();
        // Forces the height to the full row count whatever the parent offers. Three rows of 72 px
        // gives 216 px.
        heightSpec = MeasureSpec.makeMeasureSpec(h,MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }
}
