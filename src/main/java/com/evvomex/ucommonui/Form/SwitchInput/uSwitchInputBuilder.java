/*
 * Configures a uSwitchInput created up front and assembles it in get. The setters record text and
 * the button kind. get creates a switch, radio button or checkbox and styles it. It then puts the
 * button into a title layout showing text1, adds that layout to fill the input and wires the click
 * handler.
 */
package com.evvomex.ucommonui.Form.SwitchInput;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;

import com.evvomex.css.CSS;
import com.evvomex.ucommonui.Dumb.TitleH.TitleLayoutBuilder;
import com.evvomex.ucommonui.ReflectUtils.StylerCompoundButton;

public class uSwitchInputBuilder
{
   private final uSwitchInput input;
   private final Context context;
   private final CSS css;
   private final TitleLayoutBuilder layoutBuilder;
   private boolean isSwitch;
   private boolean isRadio;

   private boolean hasFieldDrawable;

   public uSwitchInputBuilder(Context context, CSS css)
   {
      this.context = context;
      this.css = css;

      // The input exists from construction, so calls like hasFieldDrawable act on it immediately.
      input = new uSwitchInput(context, css);
      layoutBuilder = new TitleLayoutBuilder(context, css);
   }

   public uSwitchInputBuilder hasFieldDrawable()
   {
      hasFieldDrawable = true;
      input.hasFieldDrawable();
      return this;
   }

   public uSwitchInputBuilder setText(CharSequence text1)
   {
      input.text1 = text1;
      input.text2 = text1;
      return this;
   }

   public uSwitchInputBuilder setText(CharSequence text1, CharSequence text2)
   {
      input.text1 = text1;
      input.text2 = text2;
      return this;
   }

   public uSwitchInputBuilder isRadio()
   {
      isRadio = true;
      return this;
   }

   public uSwitchInputBuilder isSwitch()
   {
      isSwitch = true;
      return this;
   }


   public uSwitchInput get()
   {
      // A switch wins when both flags are set. With neither flag set, a checkbox is made.
      if(isSwitch)
      {
         input.button = new SwitchCompat(context);
      }
      else if(isRadio)
      {
         input.button = new AppCompatRadioButton(context);
      }
      else// checkbox
      {
         input.button = new AppCompatCheckBox(context);
      }

      StylerCompoundButton.apply(input.button, 0xFF00FF00, 0xFFFF0000);


      // The button goes to the title layout builder instead of being added to the input directly.
      layoutBuilder.setPostponingView(input.button);
      input.titleLayout = layoutBuilder.setMidAsNPText().get();
      input.titleLayout.getTitleNPText().setText(input.text1).setTextColor(0xFF0000FF);

      input.addView(input.titleLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
      // This must come after the button exists, because it makes the button unclickable.
      input.setupClickListener();

      return input;
   }
}
