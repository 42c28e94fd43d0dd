package com.evvomex.css;

// The names of the 40 colour slots of a node, for NodeCompact's error message.
public class ColorId {
    public static final String[] tags = {
            "_text", "_textLow", "_background", "_surface", "_surfaceHigh", "_ripple", "_rippleLow", "_border",
            "_borderFocus", "_borderError", "_error", "_accentDark", "_divider", "_hint", "_link", "_warning",
            "_success", "_shadowKey", "_shadowAmbient", "_drawerSelected", "_iconDisabled", "_iconActive", "_accent", "_selected",
            "_c24", "_c25", "_c26", "_c27", "_c28", "_c29", "_c30", "_c31",
            "_c32", "_c33", "_c34", "_c35", "_c36", "_c37", "_c38", "_c39"};
}
