/*
 * Builds a preset browser layout and forwards its explore clicks, together with the item id, to
 * the supplied listener.
 */
package com.evvomex.wallpapermaker.Browser;

import android.content.Context;

import com.evvomex.wallpapermaker.Browser._item.BrowserStyle;
import com.evvomex.wallpapermaker.Browser._recycler.BrowserLayout;

public class BrowserBuilder {

    public static BrowserLayout build(Context context,BrowserClickListener listener) {
        return new BrowserLayout(context,new BrowserStyle(context)){

            @Override
            public void onClickExplore(long id) {
                listener.onClickPreset(id);
            }
        };
    }

    public interface BrowserClickListener {
        void onClickPreset(long id);
    }
}
