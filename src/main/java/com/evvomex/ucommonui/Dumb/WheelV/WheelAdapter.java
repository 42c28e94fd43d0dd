/*
 * Supplies the wheel's rows. Each row is a single-line centered text view forced to the configured
 * item height, styled from WheelConfig and wired to the config's shared click and touch listeners.
 * In unlimited mode the adapter reports Integer.MAX_VALUE rows and maps each position back onto
 * the list by modulo, so the list repeats; otherwise it reports the list size.
 */
package com.evvomex.ucommonui.Dumb.WheelV;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommons.uIntStr;

import java.util.List;

public class WheelAdapter extends RecyclerView.Adapter<WheelAdapter.MyViewHolder> {
    private final Context context;
    private final WheelConfig wheelConfig;
    private List<uIntStr> list;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextViewLimited view;

        public MyViewHolder(View view) {
            super(view);
            this.view = (TextViewLimited) view;
        }
    }

    public uIntStr getItemValue(int index) {
        // Any failure, including index -1 or a null list, returns null.
        try {
            return list.get(index);
        } catch (Exception e) {
            return null;
        }
    }

    public WheelAdapter(Context context, WheelConfig wheelConfig) {
        this.wheelConfig = wheelConfig;
        this.context = context;
    }

    public void setList(List<uIntStr> list) {
        this.list = list;
        // The list is held by reference, and every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextViewLimited(context, this.wheelConfig.itemHeight);
        NPText.wrap(view)
                .setGravity(Gravity.CENTER)
                .setIncludeFontPadding(false)
                .setTypeface(this.wheelConfig.font)
                .setTextSize(this.wheelConfig.textSize)
                .setTextColor(wheelConfig.color_text_active)
                .setSingleLine();
        // The listeners are read when a row is created, so they must be set before the adapter
        // builds rows; DumbWheel sets them before setAdapter.
        view.setOnClickListener(wheelConfig.clickListener);
        view.setOnTouchListener(wheelConfig.touchListener);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Example: position 23 with 10 items binds item 3.
        int pos = position % list.size();
        String text = list.get(pos).getString();
        holder.view.setText(text);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows in either mode.
        if (list == null || list.isEmpty()) {
            return 0;
        } else {
            if (wheelConfig.unlimited) {
                return Integer.MAX_VALUE;
            } else
                return list.size();
        }
    }

    /**
     * Replaces any height spec with an EXACTLY spec, so every row is exactly itemHeight tall; the
     * wheel's measuring and row-step scrolling rely on this.
     */
    class TextViewLimited extends AppCompatTextView {
        private final int exactHeight;

        public TextViewLimited(Context context, int height) {
            super(context);
            exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, exactHeight);
        }
    }
}
