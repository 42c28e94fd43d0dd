package com.evvomex.ucommonui.RichButton;

/**
 * Lets a holder read and replace a button's info.
 */
public interface RichButtonInter {

  /**
   * get its info. mainly for edit
   *
   * @return the info with button ID
   */
  RichButtonInfo getInfo();

  /**
   * set needed information, title will and need to be updated, as well as rb will be refresh
   *
   * @param info - rb information
   */
  void setInfo(RichButtonInfo info);
}
