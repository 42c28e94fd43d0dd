package com.evvomex.ucommonui.NavIcon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.TagOnClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Single row navigation icon list.
 * <p>
 * Icon or text or mix text/icon can be added to either left or right side anywhere.
 * Background is transparent.
 */
public class uNavIcon extends LinearLayout {

  protected LinearLayout leftLayout, rightLayout;

  protected TagOnClickListener<NPText> listener;
  /**
   * Keyed by tag. Adding a second item with the same tag replaces the entry, so both views then
   * report the later NPText.
   */
  private Map<Integer, NPText> map = new HashMap<>();

  protected void attachToMap(int tag, NPText np) {
    np.view().setTag(tag);
    np.view().setOnClickListener(nativeListener);
    map.put(tag, np);
  } // end fun

  /**
   * Shared by every item. It reads the listener at click time, so the listener may be set after
   * items are added; with none set, clicks are ignored.
   */
  private View.OnClickListener nativeListener = view -> {
    if (listener != null) {
      int key = (int) view.getTag();
      NPText text = map.get(key);
      listener.onClick(text, key);
    }
  };

  /**
   * @param context ctx
   * @param css  css
   * @param node root node context which host this.
   */
  protected uNavIcon(Context context, CSS css, int node) {
    super(context);

    this.setOrientation(LinearLayout.HORIZONTAL);

    leftLayout = new LinearLayout(context);
    leftLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    leftLayout.setOrientation(LinearLayout.HORIZONTAL);
    rightLayout = new LinearLayout(context);
    rightLayout.setOrientation(LinearLayout.HORIZONTAL);
    rightLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

    // Zero width with weight 1 lets the left side take all spare width, pushing the right side
    // against the right edge.
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.weight = 1;
    this.addView(leftLayout, lp);
    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.addView(rightLayout, lp);
  } // end fun

  /**
   * Use to build this component.
   * <p>
   * After add icon(s), set listener, we are ready to go.
   *
   * @param ctx ctx
   * @param css css
   * @param node node
   * @return builder
   */
  public static uNavIconBuilder builder(Context ctx, CSS css, int node) {
    return new uNavIconBuilder(ctx, css, node);
  }

} // end class
