package com.evvomex.wallpapermaker.SecViews.WM;

/**
 * Listens for changes of value in seekbars (Listens for onChanged motion inside seekbars)
 */

public interface Listener<E> {
    /**
     * Called with the value after each change. For a touch drag this happens on down, on every
     * move, and once more on release.
     */
    public void onChange(E newValue);
}
