/*
 * Sets an EditText's hint colour, cursor and selection-handle tints, and text highlight colour.
 */
package com.evvomex.ucommonui.ReflectUtils;

import android.os.Build;
import android.widget.EditText;

import androidx.core.graphics.ColorUtils;

public class StylerTextEdit {

  public static void apply(EditText et, int cursor, int hint, int underline) {

    et.setHintTextColor(hint);

    // setting cursor and selection handle color
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // These drawable getters exist only from API 29, so older devices keep their default cursor
      // and handle colours.
      et.getTextCursorDrawable().setTint(cursor);
      et.getTextSelectHandle().setTint(cursor);
      et.getTextSelectHandleLeft().setTint(cursor);
      et.getTextSelectHandleRight().setTint(cursor);
    }

    // A ratio of 0.68 gives 32% cursor colour and 68% underline colour.
    int blend = ColorUtils.blendARGB(cursor, underline, 0.68f);
    et.setHighlightColor(blend);

  }
}
