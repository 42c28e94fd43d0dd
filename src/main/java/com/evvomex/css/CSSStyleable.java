/*
 * Views implement this to reapply their colours and dimensions separately.
 */
package com.evvomex.css;

public interface CSSStyleable {
    void applyColors();

    void applyDimensional();
}
