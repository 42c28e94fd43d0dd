/*
 * Callback receiving the dialog action that ended the dialog.
 */
package com.evvomex.ucommonui.NPDialog;

import com.evvomex.ucommonui.uDialogActions;

public interface OnDismissListenerWithResult {
    void onDismiss(uDialogActions action);
}
