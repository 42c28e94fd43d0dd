/*
 * Row view contract: setData receives the item and __selected receives the selection state.
 */
package com.evvomex.ucommonui.NPRecycler;

public interface NPRView {
    void setData(Object data);
    void __selected(boolean yesOrNo);
}
