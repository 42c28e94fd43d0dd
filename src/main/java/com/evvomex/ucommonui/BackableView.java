/*
 * Contract for views that react to a back press and return a boolean result.
 */
package com.evvomex.ucommonui;

public interface BackableView {

    public boolean backPressed();

}
