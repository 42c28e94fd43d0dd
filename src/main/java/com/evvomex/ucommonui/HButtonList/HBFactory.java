/*
 * Factory contract that HBLAdapter uses to build a custom button view from a context and the
 * shared list style.
 */
package com.evvomex.ucommonui.HButtonList;

import android.content.Context;

import com.evvomex.ucommonui.RichButton.RichButtonInter;

public interface HBFactory {
    public RichButtonInter make(Context c, HBLStyle s);
}
