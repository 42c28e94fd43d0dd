/*
 * Static helpers that apply a usStyleSet from a CSS theme to an NPText. applyDimensional sets the
 * typeface and text size, and applyColors sets the text color from a theme node.
 */
package com.evvomex.ucommonui;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.SizeId;
import com.evvomex.css.Styling.usColoring;
import com.evvomex.css.Styling.usSizing;
import com.evvomex.css.Styling.usStyleSet;
import com.evvomex.css.Styling.usTypeface;
import com.evvomex.ucommons.NPText.NPText;

public class NPTextStyler {

    static public void applyDimensional( CSS css , usStyleSet style , NPText text ){
        // the icon typeface switches to the icon sizes
        boolean icon = false;
        // Typefaces map to font indexes 0 to 3. Any other typeface leaves the font unchanged and
        // falls through to the text sizes.
        switch ( style.getTypeface() ){
            case usTypeface._regular: text.setTypeface( css.fonts( 0 ) ); break;
            case usTypeface._light: text.setTypeface( css.fonts( 1 ) ); break;
            case usTypeface._bold: text.setTypeface( css.fonts( 2 ) ); break;
            case usTypeface._icon: text.setTypeface( css.fonts( 3 ) );  icon = true;  break;
        }
        // Icon styles take sizes from the icon SizeIds. The independent sizings pass the same size
        // value to setTextSizeDP instead of setTextSize. Example: _icon with _small gives fonts(3)
        // and setTextSize(css.size(_smallIcon)).
        if( icon ){
            switch ( style.getSizing() ){
                case usSizing._medium: text.setTextSize( css.size( SizeId._mediumIcon ) ); break;
                case usSizing._small: text.setTextSize( css.size( SizeId._smallIcon ) ); break;
                case usSizing._large: text.setTextSize( css.size( SizeId._largeIcon ) ); break;
                case usSizing._mediumIndependent: text.setTextSizeDP( css.size( SizeId._mediumIcon ) );  break;
                case usSizing._smallIndependent: text.setTextSizeDP( css.size( SizeId._smallIcon ) ); break;
                case usSizing._largeIndependent: text.setTextSizeDP( css.size( SizeId._largeIcon ) ); break;
                // Any sizing outside the six handled cases throws, so the typeface may already be
                // set on the text when this fails.
                default: throw new RuntimeException("Not defined !!!!");
            }
        } else {
            switch ( style.getSizing() ){
                case usSizing._medium: text.setTextSize( css.size( SizeId._mediumText ) ); break;
                case usSizing._small: text.setTextSize( css.size( SizeId._smallText ) ); break;
                case usSizing._large: text.setTextSize( css.size( SizeId._largeText ) ); break;
                case usSizing._mediumIndependent: text.setTextSizeDP( css.size( SizeId._mediumText ) );  break;
                case usSizing._smallIndependent: text.setTextSizeDP( css.size( SizeId._smallText ) ); break;
                case usSizing._largeIndependent: text.setTextSizeDP( css.size( SizeId._largeText ) ); break;
                default: throw new RuntimeException("Not defined !!!!");
            }
        }
    }

    static public void applyColors( CSS css , usStyleSet style , NPText text ) {
        // The node is looked up by the style's node id. The coloring then picks color slot 0, 1,
        // 11 or 20 on that node, and any other coloring throws.
        NodeCompact node = css.node(style.getNodeId());
        switch (style.getColoring()) {
            case usColoring._normal: text.setTextColor(node.getColor(0)); break;
            case usColoring._low: text.setTextColor(node.getColor(1)); break;
            case usColoring._accent: text.setTextColor(node.getColor(11)); break;
            case usColoring._positive: text.setTextColor(node.getColor(20)); break;
            default: throw new RuntimeException("Not defined !!!!");
        }
    }
}
