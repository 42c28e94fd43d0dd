/*
 * Declares an empty class with no fields or methods.
 */
package com.evvomex.wallpapermaker;

public class EditorActivityTMP {}
