/*
 * Supplies the wheel's item views: an effectively endless sequence of centred, single-line text
 * views whose positions wrap around the list. Each view holder forwards taps, with its layout
 * position, to DumbWheelH's click listener, which either steps or selects. Item views are fixed to
 * the config's row height and item width as they stand when each view is created.
 */
package com.evvomex.ucommonui.Dumb.WheelH;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.ucommons.uIntStr;

import java.util.List;

public class WheelHAdapter extends RecyclerView.Adapter<WheelHAdapter.WeeklyViewHolder> {

    private final DumbWheelH.RecyclerViewClickListener itemListener;
    private final WheelHConfig wheelConfig;
    private final Context context;
    private List<uIntStr> list;

    public WheelHAdapter(Context context, WheelHConfig wcfg, DumbWheelH.RecyclerViewClickListener itemListener) {
        this.itemListener = itemListener;
        this.wheelConfig = wcfg;
        this.context = context;

    }

    public class WeeklyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView view;
        public WeeklyViewHolder(View v) {
            super(v);
            view = (TextView) v;
            view.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            // The wheel compares this layout position with its first fully visible position.
            itemListener.recyclerViewListClicked(v, this.getLayoutPosition());
        }
    }

    public static TextView makeTV(Context c, WheelHConfig wcfg) {

        // mTextMaxHeight and itemWidth are read now, so later config changes do not resize
        // existing views.
        TextViewLimited textView = new TextViewLimited(c,wcfg.mTextMaxHeight, wcfg.itemWidth);

        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(wcfg.font);
        // setTextSize(float) reads sp, while DumbWheelH converts the same number as dp for its
        // paint.
        textView.setTextSize(wcfg.textSize);
        textView.setTextColor(wcfg.color_text_active);
        textView.setSingleLine(true);
        textView.setMaxLines(1);
        return textView;
    }

    public void setList(List<uIntStr> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public WeeklyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView v = makeTV(context, wheelConfig);
        return new WeeklyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WeeklyViewHolder holder, int position) {
        // Wraps the huge position into the list. With 12 entries, position 1073741820 shows entry
        // 0.
        int index = position % list.size();
        holder.view.setText(list.get(index).getString());
    }

    @Override
    public int getItemCount() {
        // An empty or missing list gives no items, so onBindViewHolder never divides by zero.
        // Otherwise Integer.MAX_VALUE makes the list repeat.
        if (list == null || list.isEmpty()){
            return 0;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    static class TextViewLimited extends AppCompatTextView {

        int heightSpec;
        int widthSpec;

        public TextViewLimited(@NonNull Context context, int sizeHeight, int sizeWidth) {
            super(context);
            heightSpec = MeasureSpec.makeMeasureSpec(sizeHeight, MeasureSpec.EXACTLY);
            widthSpec = MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.EXACTLY);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the parent's specs and always measures to the exact size fixed at
            // construction.
            super.onMeasure(widthSpec, heightSpec);
        }
    }
}
