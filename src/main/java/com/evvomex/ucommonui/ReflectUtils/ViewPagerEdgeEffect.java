/*
 * Recolours a ViewPager's overscroll glow by reading its private left and right EdgeEffect fields
 * through reflection.
 */
package com.evvomex.ucommonui.ReflectUtils;

import android.widget.EdgeEffect;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerEdgeEffect {

  public static void setEdgeGlowColor(ViewPager vp, int color) {
    try {
      String[] arr = {"mLeftEdge", "mRightEdge"};
      for (String s : arr) {
        // If a field is missing or inaccessible, the empty catch leaves any remaining glow
        // uncoloured.
        Field viewPagerEdgeField = ViewPager.class.getDeclaredField(s);
        viewPagerEdgeField.setAccessible(true);
        Object viewPagerEdgeObj = viewPagerEdgeField.get(vp);
        ((EdgeEffect) viewPagerEdgeObj).setColor(color);
      }
    } catch (Exception ignore) {
    }
  } // end fun

}
