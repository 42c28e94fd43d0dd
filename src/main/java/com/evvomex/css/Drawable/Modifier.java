/*
 * Edits one chosen state of an already built drawable through the inherited Access setters.
 */
package com.evvomex.css.Drawable;

@SuppressWarnings("WeakerAccess")
public class Modifier extends Access<Modifier> {
    protected Modifier(BaseDrawable drawable, @StateId int state) {
        super(drawable, state);
    }
}
