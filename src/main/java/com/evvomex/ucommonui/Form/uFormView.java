/*
 * Form views implement this to report the largest height they may take.
 */
package com.evvomex.ucommonui.Form;

public interface uFormView {
    int getMaxHeight();
}
