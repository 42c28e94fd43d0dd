/*
 * Scroll callback base class; onFirstVisibleChanged does nothing unless overridden.
 */
package com.evvomex.ucommonui.NPRecycler;

public abstract class NPRListener {
    public void onFirstVisibleChanged(Object data) { }
}
