/*
 * Pairs an integer id with a PorterDuffXfermode so a transfer mode can be stored and chosen by
 * number.
 */
package com.evvomex.wallpapermaker.Models;

import android.graphics.PorterDuffXfermode;

public class mPorterDuff {
    public PorterDuffXfermode porter;
    public int id;
    public mPorterDuff(int id, PorterDuffXfermode porter)
    {
        this.porter = porter;
        this.id = id;
    }
}
