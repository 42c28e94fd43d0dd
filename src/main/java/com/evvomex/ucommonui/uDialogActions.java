/*
 * Three dialog action values: none, OK and cancel.
 */
package com.evvomex.ucommonui;

public enum uDialogActions {
    _None , _OK , _Cancel;
}
