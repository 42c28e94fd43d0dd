package com.evvomex.ucommonui.ReflectUtils;

import android.os.Build;
import android.widget.EditText;

import androidx.core.graphics.ColorUtils;

public class StylerTextEdit {

  public static void apply(EditText et, int n, int h, int array) {

    et.setHintTextColor(h);

    // setting cursor and selection handle color
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      et.getTextCursorDrawable().setTint(n);
      et.getTextSelectHandle().setTint(n);
      et.getTextSelectHandleLeft().setTint(n);
      et.getTextSelectHandleRight().setTint(n);
    }

    int blend = ColorUtils.blendARGB(n, array, 0.68f);
    et.setHighlightColor(blend);

  }
}
