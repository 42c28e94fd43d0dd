/*
 * Tints a compound button by checked state. A SwitchCompat gets a translucent track tint and a
 * solid thumb tint. Any other button gets a two-state button tint with its minimum size and
 * padding cleared. In both cases a ripple background is recoloured from the checked colour.
 */
package com.evvomex.ucommonui.ReflectUtils;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.CompoundButtonCompat;

import com.evvomex.ucommons.CLBuilder;

/**
 * Stylize a Compound button
 */
public class StylerCompoundButton {

  /**
   * Apply the checked and unchecked colours.
   * <p>
   * Set alpha for background.
   *
   * @param cb compound button
   * @param colorUnchecked colour of the unchecked state
   * @param colorChecked colour of the checked state
   */
  public static void apply(CompoundButton cb, int colorUnchecked, int colorChecked) {
    if (cb instanceof SwitchCompat) {
      SwitchCompat sw = (SwitchCompat) cb;
      sw.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
      sw.setPadding(0, 0, 0, 0);
      // The track uses both colours at alpha 96 of 255, so it shows fainter behind the fully
      // opaque thumb tinted by the next step.
      sw.setHighlightColor(colorChecked);
      sw.setTrackTintList(CLBuilder.builder()
        .setChecked(ColorUtils.setAlphaComponent(colorChecked, 96))
        .setUnChecked(ColorUtils.setAlphaComponent(colorUnchecked, 96))
        .get());
      sw.setThumbTintList(CLBuilder.builder()
        .setChecked(colorChecked)
        .setUnChecked(colorUnchecked)
        .get());

    } else {
      cb.setMinWidth(0);
      cb.setMinHeight(0);
      cb.setPadding(0, 0, 0, 0);
      cb.setCompoundDrawablePadding(0);
      cb.setGravity(Gravity.CENTER);
      // A state list returns the first entry that matches, so the not-checked entry picks
      // colorUnchecked and the checked entry picks colorChecked.
      ColorStateList csl = new ColorStateList(
        new int[][]{{-android.R.attr.state_checked}, {android.R.attr.state_checked}},
        new int[]{colorUnchecked, colorChecked});
      CompoundButtonCompat.setButtonTintList(cb, csl);
    }

    // 波纹颜色特殊设置
    try {
      // The cast throws when the background is not a RippleDrawable, and a null background fails
      // on setTint. The catch below logs either case and skips the ripple colouring. When the
      // ripple is recoloured, checked buttons ripple at alpha 0x99 and unchecked ones at 0x30,
      // both in the checked colour.
      RippleDrawable dr = (RippleDrawable) cb.getBackground();
      dr.setTint(colorChecked);
      dr.setColor(
        CLBuilder.builder()
          .setChecked(ColorUtils.setAlphaComponent(colorChecked, 0x99))
          .setUnChecked(ColorUtils.setAlphaComponent(colorChecked, 0x30))
          .get()
      );

    } catch (Exception e) {
      // String.valueOf turns a null exception message into the text "null".
      Log.e("STYCB", String.valueOf(e.getMessage()));
    }
  } // end fun

} // end class
