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
  private Map<Integer, NPText> map = new HashMap<>();

  protected void attachToMap(int tag, NPText np) {
    np.view().setTag(tag);
    np.view().setOnClickListener(nativeListener);
    map.put(tag, np);
  } // end fun

  private View.OnClickListener nativeListener = view -> {
    if (listener != null) {
      int key = (int) view.getTag();
      NPText obj = map.get(key);
      listener.onClick(obj, key);
    }
  };

  /**
   * @param cntx ctx
   * @param css  css
   * @param node root node context which host this.
   */
  protected uNavIcon(Context cntx, CSS css, int node) {
    super(cntx);

    this.setOrientation(LinearLayout.HORIZONTAL);

    leftLayout = new LinearLayout(cntx);
    leftLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    leftLayout.setOrientation(LinearLayout.HORIZONTAL);
    rightLayout = new LinearLayout(cntx);
    rightLayout.setOrientation(LinearLayout.HORIZONTAL);
    rightLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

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
