/*
 * Callback for a click on a list item, which identifies the item by its integer tag rather than by
 * its position.
 */
package com.evvomex.ucommonui.HButtonList;

public interface HBLListener {
    /**
     * 点击列表项时
     */
    public void onClickItem(int tag);
}
