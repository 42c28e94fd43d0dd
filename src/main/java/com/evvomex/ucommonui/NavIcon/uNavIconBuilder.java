package com.evvomex.ucommonui.NavIcon;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.NPSpan.NPSpan;
import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.TagOnClickListener;

/**
 * Builder builds components for uNavIcon.
 * <p>
 * 文字或者符号可以在单条上任意一头。背景透明。
 *
 * @see uNavIcon
 */
public class uNavIconBuilder {

  /**
   * Field height in pixels, used as both minimum width and height of every item, so each is at
   * least a square of that size.
   */
  private final int minSize;
  private final uNavIcon nav;
  private final CSS css;
  private final Context ctx;
  private final int node;
  // all following views are added to this layout
  private LinearLayout side;

  /**
   * Pending gap in pixels from addSpace; the next added item consumes it and resets it to 0.
   */
  private int space;

  public uNavIcon get() {
    return nav;
  } // end fun

  public uNavIconBuilder(Context context, CSS css, int node) {
    nav = new uNavIcon(context, css, node);
    this.css = css;
    ctx = context;
    this.node = node;
    minSize = css.sizeAsPixelInt(SizeId._fieldHeight);
    // Items go to the left side until addToRight is called.
    side = nav.leftLayout;
  } // end fun

  /**
   * Add a glyph icon to the current side
   *
   * @param tag tag
   * @param glyph "&#xe88A;"
   * @return this
   */
  public uNavIconBuilder addIcon(int tag, String glyph) {
    NPText np = NPText.build(ctx)
      .setGravity(Gravity.CENTER)
      .setTypeface(css.fonts(3))
      .setTextColor(css.node(node).getColor(0))
      .setTextSize(css.size(SizeId._smallIcon))
      .setText(glyph)
      .setMinWH(minSize);
    nav.attachToMap(tag, np);
    side.addView(np.view(), makeLP());
    return this;
  }

  /**
   * Add text
   *
   * @param tag tag
   * @param txt txt
   * @return this
   */
  public uNavIconBuilder addText(int tag, String txt) {
    NPText np = NPText.build(ctx)
      .setGravity(Gravity.CENTER)
      .setTypeface(css.fonts(0))
      .setTextSize(css.size(SizeId._mediumText))
      .setTextColor(css.node(node).getColor(0))
      .setText(txt)
      .setMinWH(minSize);
    nav.attachToMap(tag, np);
    side.addView(np.view(), makeLP());
    return this;
  }

  /**
   * Add mixed icon with title
   *
   * @param tag tag
   * @param glyph glyph
   * @param title small text on top of this text.
   * @return this
   */
  public uNavIconBuilder addMixed(int tag, String glyph, String title) {
    // The title gets its own font and a 10dp size; after the line break the glyph is left to the
    // typeface and icon size set on the NPText.
    NPSpan sp = NPSpan.build(ctx)
      .resetSizeAbsolute()
      .append(title).font(css.fonts(0))
      .absoluteSizeDP(10f)
      .append("\n")
      .append(glyph);
    NPText np = NPText.build(ctx)
      .setGravity(Gravity.CENTER)
      .setTypeface(css.fonts(3))
      .setTextSize(css.size(SizeId._smallIcon))
      .setTextColor(css.node(node).getColor(0))
      .setMinWH(minSize)
      .setText(sp.get());
    nav.attachToMap(tag, np);
    side.addView(np.view(), makeLP());
    return this;
  }

  public uNavIconBuilder addToLeft() {
    side = nav.leftLayout;
    return this;
  }

  public uNavIconBuilder addToRight() {
    side = nav.rightLayout;
    return this;
  }

  /**
   * Applies only to the next item added; a later call before that replaces the value, and 0
   * cancels it.
   */
  public uNavIconBuilder addSpace(int dp) {
    space = (int) css.dp2px(dp);
    return this;
  }

  /**
   * Finally, set a listener to do anything with these items.
   *
   * @param listener listener
   * @return this
   */
  public uNavIconBuilder setListener(TagOnClickListener<NPText> listener) {
    nav.listener = listener;
    return this;
  }

  private LinearLayout.LayoutParams makeLP() {
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER_VERTICAL;
    // On the left the gap follows the item, on the right it precedes it. E.g. addSpace(8) then
    // addIcon on the right gives that icon a left margin of 8dp in pixels.
    if (space != 0) {
      if (side == nav.leftLayout) {
        lp.rightMargin = space;
      } else {
        lp.leftMargin = space;
      }
      space = 0;
    }
    return lp;
  }

} // end class
