package com.evvomex.ucommonui.Form;

import android.content.Context;
import android.widget.LinearLayout;

// The container of a form: its fields look it up to clear the form's focus when they are used.
public class uForm extends LinearLayout {
    public uForm(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
