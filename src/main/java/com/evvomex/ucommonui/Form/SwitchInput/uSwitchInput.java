/*
 * A form row that keeps a checked flag, mirrors it into a compound button and toggles it when the
 * row is tapped. The builder supplies the button and title and then calls setupClickListener. When
 * attached, the row looks up its enclosing uForm, so that a tap can close the soft keyboard and
 * clear the form's focus.
 */
package com.evvomex.ucommonui.Form.SwitchInput;

import android.content.Context;
import android.view.ViewParent;
import android.widget.Checkable;
import android.widget.CompoundButton;

import com.evvomex.css.CSS;
import com.evvomex.ucommonui.Dumb.TitleH.TitleLayout;
import com.evvomex.ucommonui.Form.FixedInput.uFixedInput;
import com.evvomex.ucommonui.Form.uForm;

public class uSwitchInput extends uFixedInput implements Checkable
{

   public static uSwitchInputBuilder builder(Context context, CSS css)
   {
      return new uSwitchInputBuilder(context, css);
   }

   private uForm root;
   private boolean _isChecked;

   protected uSwitchInput(Context context, CSS css)
   {
      super(context, css, false);
   }


   public CharSequence text1, text2;
   public CompoundButton button;
   protected TitleLayout titleLayout;

   @Override
   public void setChecked(boolean checked) {
      // The flag is the source of truth. button must be set first, as the builder does, or this
      // throws.
      _isChecked = checked;
      button.setChecked(isChecked());
   }

   @Override
   public boolean isChecked() {
      return _isChecked;
   }

   @Override
   public void toggle() {
      setChecked(!_isChecked);
   }


   public void setupClickListener()
   {
      setOnClickListener(view -> {
         toggle();

         if(root != null && root.hasFocus())
         {
            closeSoftKeyboard(this);
            root.clearFocus();
         }
      });
      // The row takes the taps, so the button only shows state and cannot flip apart from the
      // flag.
      button.setClickable(false);
   }

   @Override
   protected void onAttachedToWindow()
   {
      super.onAttachedToWindow();

      ViewParent parent = this;
      // Checks at most ten ancestors for a uForm and stops early at the top of the tree.
      for(int i = 0; i < 10; i++)
      {
         ViewParent curr = parent.getParent();
         if(curr == null)
         {
            break;
         }

         if(curr instanceof uForm)
         {
            root = (uForm) curr;
            break;
         }

         parent = curr;
      }
   }

}
