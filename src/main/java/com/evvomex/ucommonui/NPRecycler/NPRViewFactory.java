/*
 * Returns a new row view each time the adapter creates a holder.
 */
package com.evvomex.ucommonui.NPRecycler;

public interface NPRViewFactory {
    public NPRView get();
}
