/*
 * Declares an empty class with no members or behavior.
 */
package com.evvomex.ucommonui.NPRecycler;

public class SettingsDetailsLookup  {
}
