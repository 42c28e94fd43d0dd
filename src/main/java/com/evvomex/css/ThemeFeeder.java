/*
 * Single-method interface whose implementations receive a Nodes object in initialise to fill.
 */
package com.evvomex.css;

@SuppressWarnings("WeakerAccess")
public interface ThemeFeeder {
    void initialise(Nodes nodes);
}
