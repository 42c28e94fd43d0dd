/*
 * Row holder for a wheel. It wraps the item's TextView as an NPText, applies the shared text
 * style, and fixes each row to one item height.
 */
package com.evvomex.ucommonui.Dumb.Wheel2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.ucommons.NPText.NPText;

public class VHolder extends RecyclerView.ViewHolder {
    private NPText core;

    public NPText getCore() {
        return core;
    }

    private final Styles styles;
    public VHolder( View itemView,  Styles styles) {
        super(itemView);
        this.styles = styles;
        // The cast requires a TextView item view; Wheel2Adapter creates exactly that.
        core = NPText.wrap((TextView) itemView);
        styles.applyStyle(core);
        // Fixed row heights let the wheel's centre-row arithmetic and its decoration line up with
        // whole rows.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,styles.getItemHeight()));
    }
}
