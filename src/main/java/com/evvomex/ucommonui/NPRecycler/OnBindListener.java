/*
 * Fills a holder's view for the item at the given position, replacing the adapter's default
 * setData call.
 */
package com.evvomex.ucommonui.NPRecycler;

public interface OnBindListener {
    void onBind(NPRHolder holder, int position, Object data);
}
