/*
 * Abstract FrameLayout base that leaves backPressed from BackableView to its subclasses.
 */
package com.evvomex.ucommonui;

import android.content.Context;
import android.widget.FrameLayout;

abstract public class BackableFrameLayout extends FrameLayout implements BackableView {
    public BackableFrameLayout(Context context) { super(context); }
}
