package com.evvomex.ucommonui.RichButton;

import android.graphics.drawable.Drawable;

public class RichButtonInfo {

  protected String title;
  /**
   * Up to 10 glyph layers including the main icon; an eleventh applyDueTone throws
   * ArrayIndexOutOfBoundsException.
   */
  protected String[] icons = new String[10];
  protected float[] iconAlpha = new float[10];
  /**
   * layerCounter is the number of glyph layers in use; 0 means only the drawable, if any, is
   * drawn.
   */
  protected int layerCounter = 0, tag;
  /**
   * -1 means no recommended width; see hasRecommendedWidth.
   */
  protected float recommendedWidth = -1;
  protected Drawable drawable;

  /**
   * Boolean to indicate whether this button is opening it's page context.
   * If true, the color and etc will be different than other buttons.
   */
  protected boolean _isSelected;

  private int group = 0;

  public String getTitle() {
    return title;
  }

  public static RichButtonInfo build(int tag) {
    RichButtonInfo rbi = new RichButtonInfo();
    rbi.setTag(tag);
    return rbi;
  } // end fun

  public boolean isSelected() {
    return _isSelected;
  }

  public void setSelected(boolean selected) {
    this._isSelected = selected;
  }

  public int getTag() {
    return tag;
  } // end fun

  /**
   * 默认-1。 如果该数值不等于-1的话，则该按钮应当作为 recommended width 在列表充当这个宽度。
   *
   * @param w recommended width
   * @return object for builder.
   */
  public RichButtonInfo setRecommendedWidth(float w) {
    recommendedWidth = w;
    return this;
  }

  public boolean hasIcon() {
    return layerCounter != 0 || drawable != null;
  }

  public float getRecommendedWidth() {
    return recommendedWidth;
  }

  public boolean hasRecommendedWidth() {
    return recommendedWidth != -1;
  }

  public boolean hasTitle() {
    return title != null;
  }

  public int getGroup() {
    return group;
  }

  public RichButtonInfo setTag(int tag) {
    this.tag = tag;
    return this;
  } // end fun

  public RichButtonInfo setGroup(int group) {
    this.group = group;
    return this;
  }

  public RichButtonInfo setTitle(String title) {
    this.title = title;
    return this;
  } // end fun

  /**
   * Set the main icon/glyph shadow.
   * <p>
   * 多重阴影glyph只能为text，貌似不能用于选中圈鬼影。
   * Layered icons are not supported for Drawable.
   *
   * @param ic glyph
   * @return object for builder.
   */
  public RichButtonInfo setIcon(String ic) {
    icons[0] = ic;
    iconAlpha[0] = 1f;
    // Keeps any overlay layers already added above index 0.
    if (layerCounter == 0) layerCounter = 1;
    return this;
  } // end fun

  /**
   * Set the drawable for this rbi. would not clear previous glyphs. so one shall clear all glyphs before this one.
   * <p>
   * Or the glyphs would be rendered.
   *
   * @param d drawable
   * @return object for builder.
   */
  public RichButtonInfo setIcon(Drawable d) {
    this.drawable = d;
    return this;
  }

  public RichButtonInfo applyDueTone(String overlayIcon, float alpha) {
    // Call setIcon(String) first: with no layer yet this overlay lands in slot 0 and a later
    // setIcon replaces it.
    icons[layerCounter] = overlayIcon;
    iconAlpha[layerCounter] = alpha;
    layerCounter++;
    return this;
  }
}
