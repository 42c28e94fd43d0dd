/*
 * Editing modes of PPanel; each picks which overlay is shown and receives touches.
 */
package com.evvomex.wallpapermaker.EditorPanel;

public enum PPanelMode {
    _none,
    _gradient,
    _photo,
    _crop
}
