/*
 * A form text field styled from a CSS node. The constructor sets right-aligned text, dp-based
 * padding, a minimum height, the font, the text size and a rounded background drawable, then
 * applies colours. applyColors reads the node given at build time. It sets per-state background
 * colours and the text colour, and through StylerTextEdit the cursor, hint and underline colours.
 * Calling it again reapplies the node's current colours.
 */
package com.evvomex.ucommonui.Form.TextIcon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvomex.css.CSS;
import com.evvomex.css.CSSStyleable;
import com.evvomex.css.Drawable.StateId;
import com.evvomex.css.Drawable.uDrawable;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.SizeId;
import com.evvomex.ucommonui.Form.uFormView;
import com.evvomex.ucommonui.ReflectUtils.StylerTextEdit;

public class uTextInput extends AppCompatEditText implements uFormView, CSSStyleable
{
   public static uTextInput build(Context context, CSS css, int nodeId)
   {
      return new uTextInput(context, css, nodeId);
   }

   private final int nodeId;
   private final CSS css;

   public final uDrawable udw;

   protected uTextInput(Context context, CSS css, int nodeId)
   {
      super(context);

      this.css = css;
      this.nodeId = nodeId;

      // 8 dp of vertical and 12 dp of horizontal padding, converted to pixels and truncated by the
      // int cast.
      int padVertical = (int) css.dp2px(8);
      int padSide = (int) css.dp2px(12);

      setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

      setPadding(padSide, padVertical, padSide, padVertical);

      setMinHeight(css.sizeAsPixelInt(SizeId._fieldHeight));

      setTypeface(css.fonts(0));

      setTextSize(css.size(SizeId._mediumText));

      udw = uDrawable.build(context).setRoundnessDP(8)
          .setBackgroundColor(Color.RED).get();

      udw.modify(StateId._focused);

      setBackground(udw);

      // Runs last, so the drawable already exists when the per-state colours are set.
      applyColors();
   }

   public uTextInput _setHint(CharSequence hint)
   {
      setHint(hint);
      return this;
   }

   @Override
   protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
   {
      super.onFocusChanged(focused, direction, previouslyFocusedRect);
   }

   @Override
   public void applyDimensional()
   {
   }

   @Override
   public void applyColors()
   {
      // Node colours are taken by index: 0 for text, 3 for the focused background and 4 for the
      // active background.
      NodeCompact n = css.node(nodeId);

      udw.modify(StateId._active).setBackgroundColor(n.getColor(4));
      udw.modify(StateId._focused).setBackgroundColor(n.getColor(3));

      setTextColor(n.getColor(0));

      StylerTextEdit.apply
          (
              this,
              n.getColor(11), //cursor
              n.getColor(1),  //hint
              n.getColor(3)  //underLine
          );
   }
}
