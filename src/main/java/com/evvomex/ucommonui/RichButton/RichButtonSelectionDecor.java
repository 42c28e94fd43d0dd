/*
 * Selection styles for RichButton; its onDraw paints only _fill, as a rounded rectangle.
 */
package com.evvomex.ucommonui.RichButton;

public enum  RichButtonSelectionDecor {
  _none,
  _fill,
  _underline
}
