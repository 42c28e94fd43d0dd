/*
 * Assembles an NPSheets whose layout gets a rounded background colored from the CSS node. Rows go
 * into the current partition, which starts as the sheet layout itself. openPartition adds a
 * captioned, rounded card and makes it the current partition until closePartition points back to
 * the sheet layout. setTitle and addItem append to whichever partition is current, and attachTo
 * sets the parent that show and hide need.
 */
package com.evvomex.ucommonui.NPSheets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.DrawableBuilder.NPDrawable2;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.TransButtonLayout;

public class NPSheetsBuilder {
    private final NPSheets sheets;
    private final Context context;
    private final NodeCompact node;
    private final CSS css;
    /**
     * The container that setTitle and addItem append to; it starts as the sheet layout and is
     * reset to it by closePartition.
     */
    private LinearLayout partition;
    /**
     * Must be set before the addItem calls it should affect, because each item reads it when the
     * item is created.
     */
    private boolean dynamicHeight;

    public NPSheetsBuilder(Context context, CSS css, NodeCompact node) {
        this.sheets = new NPSheets(context);
        this.context = context;
        this.css = css;
        this.node = node;
        this.sheets.layout.setBackground(NPDrawable2.complexRoundedRect()
                .setRoundness(css.sizeAsPixel(SizeId._roundness), 0)
                .setColor(node.getColor(2))
                .getDrawable()
        );
        this.partition = this.sheets.layout;
    }

    public NPSheetsBuilder setDynamicHeightOn() {
        this.dynamicHeight = true;
        return this;
    }
    public NPSheets get() {
        return this.sheets;
    }

    /**
     * Later rows go straight into the sheet layout; a card that is already open keeps its
     * contents.
     */
    public NPSheetsBuilder closePartition() {
        this.partition = this.sheets.layout;
        return this;
    }

    public NPSheetsBuilder openPartition(CharSequence description) {
        // The caption is added to the current container before the new card is created, so if a
        // partition is still open the caption lands inside that card.
        if ( description != null ) {
            TextView tv =
                NPText.build(this.context)
                .setText(description)
                .setIncludeFontPadding(false)
                .setTypeface(this.css.fonts(0))
                .setTextSizeDP(12)
                .setPadding(16, 8, 8, 8, true)
                .setGravity(Gravity.BOTTOM | Gravity.LEFT)
                .setTextColor(this.node.getColor(1))
                .view()
            ;
            this.partition.addView(tv);
        }

        // The new card is always added to the sheet layout itself, never nested in an open card.
        this.partition = new LinearLayout(this.context);
        this.partition.setOrientation(LinearLayout.VERTICAL);
        this.partition.setBackground(NPDrawable2.roundedRect()
                .setRoundness(this.css.sizeAsPixel( SizeId._roundness))
                .setColor(this.node.getColor(3))
                .getDrawable());

        // The 16 dp margins apply to the left, right and bottom only, so stacked cards are
        // separated by the bottom margin.
        int halfNPSheetPadding = (int) this.css.dp2px(16);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParam.setMargins(halfNPSheetPadding, 0, halfNPSheetPadding, halfNPSheetPadding);
        this.sheets.layout.addView(this.partition, layoutParam );
        return this;
    }

    public NPSheetsBuilder setTitle(String middleText, String rightText) {

        TransButtonLayout buttonTitle = new TransButtonLayout(
                this.context, this.css, 8, 0, 56
        );

        TextView tvMiddle = (TextView)buttonTitle.makeMidButton(middleText, 0, 15);
        tvMiddle.setTextColor(node.getColor(1));
        TextView tvRight = (TextView) buttonTitle.makeLeftButton(rightText, Gravity.LEFT, 24);
        tvRight.setTextColor(node.getColor(1));
        // tvRight is measured unconstrained so that an empty View with the same measured width and
        // height can be placed in the right layout.
        tvRight.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        buttonTitle.getRightLayout().addView(
                new View(this.context) ,
                new LinearLayout.LayoutParams(tvRight.getMeasuredWidth(), tvRight.getMeasuredHeight())
        );
        this.partition.addView(buttonTitle);
        return this;
    }

    public NPSheetsBuilder setPaddings(float left, float top, float right, float bottom) {
        // Pads the whole sheet layout, not the current partition; values are truncated to whole
        // pixels.
        this.sheets.layout.setPadding((int)left, (int) top, (int) right, (int) bottom);
        return this;
    }

    public NPSheetsBuilder addItem(CharSequence name, View.OnClickListener listener) {
        // -1 marks the item as untagged.
        return this.addItem(-1, name, listener);
    }

    public NPSheetsBuilder addItem(int tag, CharSequence name, View.OnClickListener listener) {
        TransButtonLayout button = new TransButtonLayout(
                this.context, this.css, 0, 0,48
        );
        button.setDynamicHeight(this.dynamicHeight);
        // Because -1 means no tag, a view can never be registered or looked up under -1.
        if (tag != -1) {
            this.sheets.viewMap.put(tag, button);
        }

        button.setBoxPadding(0, 0, 0,  0);
        TextView tv = (TextView) button.makeLeftButton(name, 0, 15);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        // A 1.2 line-spacing multiplier gives names that wrap onto several lines more room.
        tv.setLineSpacing(0, 1.2f);
        button.setOnClickListener(listener);
        // The 16 dp side padding is converted to pixels through css.dp2px.
        int padSide = (int)this.css.dp2px(16);
        button.setPadding(padSide, 0, padSide, 0);
        this.partition.addView(button);
        return this;
    }

    public NPSheetsBuilder attachTo(ViewGroup viewGroup) {
        // Only stores the parent; the curtain is added to it when show runs.
        sheets.parent = viewGroup;
        return this;
    }
}
