/*
 * Layer drawable returned by the builder. The BaseDrawable always sits at layer 0, with a ripple
 * layer above it when one was set; modify and getStateProxyDrawable both reach back into that
 * layer.
 */
package com.evvomex.css.Drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class uDrawable extends LayerDrawable {
    protected uDrawable(final Drawable[] layers) {
        super(layers);
    }

    public static DrawableBuilder build(final Context context) {
        return new DrawableBuilder(context);
    }

    /**
     * The Modifier edits the live BaseDrawable, so changes take effect the next time that state is
     * drawn.
     */
    public Modifier modify(final @StateId int stateId) {
        return new Modifier((BaseDrawable) getDrawable(0), stateId);
    }

    /**
     * After this call, BaseDrawable takes its focused and selected flags from the returned proxy
     * instead of from its own state.
     */
    public Drawable getStateProxyDrawable() {
        final ProxyDrawable proxyDrawable = new ProxyDrawable();

        final BaseDrawable baseDrawable = (BaseDrawable) getDrawable(0);
        baseDrawable.proxy = proxyDrawable;
        proxyDrawable.setLink(baseDrawable);

        return proxyDrawable;
    }
}
