package com.evvomex.ucommonui.RichButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.evvomex.ucommons.NPTextOnRect;

/**
 * Draw a Icon and a Title at upper and lower portion.
 */
public class RichButton extends View implements RichButtonInter {

  /**
   * Fraction of the height given to the icon when there is also a title; defaults to 0, so set it
   * whenever both are shown.
   */
  private float portion;

  private int iconColor, textColor, iconColorSelected, textColorSelected;
  private NPTextOnRect nptIcon, nptTitle;
  private RichButtonInfo info;
  private Paint paint;

  private boolean shouldUpdateSizes = true;
  private Rect top = new Rect(), bot = new Rect();
  private RectF selectBounds = new RectF();
  private float selectAreaPL, selectAreaPT, selectAreaPB, selectAreaPR, selectAreaRoundness;
  private int selectAreaSurface;
  private boolean isSelectable = false;
  private RichButtonSelectionDecor decor = RichButtonSelectionDecor._none;

  public void setSelectionDecor(RichButtonSelectionDecor decor) {
    this.decor = decor;
  }

  public RichButton(Context context) {
    super(context);
    // 50 pixels, not dp.
    this.setMinimumHeight(50);
    this.setMinimumWidth(50);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    nptIcon = NPTextOnRect.build().setHiAccuracy(false);
    nptTitle = NPTextOnRect.build();
  }

  @Override
  public RichButtonInfo getInfo() {
    return info;
  }

  @Override
  protected void onDraw(Canvas can) {
    super.onDraw(can);
    if (shouldUpdateSizes) updateSizes();
    // Sizes are updated even without info, so the selection bounds stay current.
    if (info == null) return;
    // draw selection decor
    if (isSelectable) if (info.isSelected()) {
      switch (decor) {
        case _fill:
          can.drawRoundRect(selectBounds, selectAreaRoundness, selectAreaRoundness, paint);
          break;
      }
      nptIcon.setColor(iconColorSelected);
      nptTitle.setColor(textColorSelected);
      if (info.drawable != null) info.drawable.setTint(iconColorSelected);
    } else {
      nptIcon.setColor(iconColor);
      nptTitle.setColor(textColor);
      if (info.drawable != null) info.drawable.setTint(iconColor);
    }

    if (info.hasIcon()) {
      // A drawable is drawn only when no glyph layer exists; any glyph layers take precedence over
      // it.
      if (info.layerCounter == 0) {
        info.drawable.setBounds(top);
        can.save();
        info.drawable.draw(can); // its bounds, top, start below the selection padding already
        can.restore();
      } else {
        // Layers are drawn in order, so index 0, the main glyph, lies under the overlays, each
        // with its own alpha.
        for (int i = 0; i < info.layerCounter; i++)
          nptIcon.setAlpha(info.iconAlpha[i]).drawText(can, info.icons[i]);
      }
    }
    if (info.hasTitle())
      nptTitle.drawText(can, info.title);
  }

  private void updateSizes() {
    if (info != null) {
      if (info.hasIcon() && info.hasTitle()) {
        // E.g. height 100, portion 0.6: icon from selectAreaPT to 60, title from 60 to 100.
        float tp = getHeight() * portion;
        top.set(0, (int) selectAreaPT, getWidth(), (int) tp);
        bot.set(0, (int) tp, getWidth(), getHeight());
        nptIcon.setBounds(top);
        nptTitle.setBounds(bot);
      } else if (info.hasIcon() && !info.hasTitle()) {
        nptIcon.setAlignCenter(); //set alignCenter's Bounds
        // Only the icon-only case honours horizontal padding; the title-only case fills the whole
        // view.
        top.set(getPaddingLeft(), (int) selectAreaPT, getWidth() - getPaddingRight(), getHeight());
        nptIcon.setBounds(top);
      } else if (!info.hasIcon() && info.hasTitle()) {
        bot.set(0, 0, getWidth(), getHeight());
        nptTitle.setBounds(bot);
      }
    }
    // always update select area bounds
    selectBounds.set(selectAreaPL, selectAreaPT, getWidth() - selectAreaPR, getHeight() - selectAreaPB);
  }

  @Override
  public void setInfo(RichButtonInfo info) {
    this.info = info;
    shouldUpdateSizes = true;
    postInvalidate();
  }

  public void setPortion(float portion) {
    this.portion = portion;
    shouldUpdateSizes = true;
    postInvalidate();
  }

  public void setIconFont(Typeface tf, float size) {
    nptIcon.setTypeface(tf);
    nptIcon.setTextSize(size);
    postInvalidate();
  }

  public void setTitleFont(Typeface tf, float size) {
    nptTitle.setTypeface(tf);
    nptTitle.setTextSize(size);
    postInvalidate();
  }

  /**
   * Set Icon and Title color.
   * @param icon icon color
   * @param title title color
   */
  public void setColor(int icon, int title) {
    nptIcon.setColor(icon);
    nptTitle.setColor(title);
    iconColor = icon;
    textColor = title;
    iconColorSelected = icon;
    textColorSelected = title;
    postInvalidate();
  }

  /**
   * Set Icon and Title color for unselected and selected event.
   * @param icon icon color.
   * @param title title color.
   * @param iconSelected icon color on selected event.
   * @param titleSelected title color on selected event.
   */
  public void setColor(int icon, int title, int iconSelected, int titleSelected) {
    iconColor = icon;
    textColor = title;
    iconColorSelected = iconSelected;
    textColorSelected = titleSelected;
    nptIcon.setColor(icon);
    nptTitle.setColor(title);
    postInvalidate();
  }

// this function works as selection feature's setter
// it also turned on the isSelectable switch
//
// pl, pt, pb, pr mean paddings of the selection area.
  public void setSelectable(float pl, float pt, float pr, float pb, float roundness, int surfaceColor) {
    // Parameter order is left, top, right, bottom. Does not invalidate, so the change shows on the
    // next draw.
    selectAreaPL = pl;
    selectAreaPT = pt;
    selectAreaPB = pb;
    selectAreaPR = pr;
    selectAreaRoundness = roundness;
    selectAreaSurface = surfaceColor;
    paint.setColor(selectAreaSurface);
    isSelectable = true;
    shouldUpdateSizes = true;
  }

  // TODO Layout's padding feature.
  @Override
  public void setPadding(int left, int top, int right, int bottom) {
    super.setPadding(left, top, right, bottom);
    shouldUpdateSizes = true;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // TODO get real width = adjust padding
    int w = resolveSize(MeasureSpec.getSize(widthMeasureSpec) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
    setMeasuredDimension(w, getMeasuredHeight());
  }
}
