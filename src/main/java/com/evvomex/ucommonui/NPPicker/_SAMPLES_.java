/*
 * Empty interface that declares no members.
 */
package com.evvomex.ucommonui.NPPicker;

public interface _SAMPLES_ {
}
