package com.evvomex.ucommonui;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.Styling.usStyleSet;
import com.evvomex.ucommons.NPText.NPText;

public class NPTextStyler {

    static public void applyDimensional( CSS css , usStyleSet style , NPText text ){
        // typeface 43 switches to the second set of sizes
        boolean bold = false;
        switch ( style.getTypeface() ){
            case 40: text.setTypeface( css.fonts( 0 ) ); break;
            case 41: text.setTypeface( css.fonts( 1 ) ); break;
            case 42: text.setTypeface( css.fonts( 2 ) ); break;
            case 43: text.setTypeface( css.fonts( 3 ) );  bold = true;  break;
        }
        if( bold ){
            switch ( style.getSizing() ){
                case  30: text.setTextSize( css.size( 5 ) ); break;
                case  31: text.setTextSize( css.size( 4 ) ); break;
                case  32: text.setTextSize( css.size( 6 ) ); break;
                case  33: text.setTextSizeDP( css.size( 5 ) );  break;
                case  34: text.setTextSizeDP( css.size( 4 ) ); break;
                case  35: text.setTextSizeDP( css.size( 6 ) ); break;
                default: throw new RuntimeException("Not defined !!!!");
            }
        } else {
            switch ( style.getSizing() ){
                case  30: text.setTextSize( css.size( 2 ) ); break;
                case  31: text.setTextSize( css.size( 1 ) ); break;
                case  32: text.setTextSize( css.size( 3 ) ); break;
                case  33: text.setTextSizeDP( css.size( 2 ) );  break;
                case  34: text.setTextSizeDP( css.size( 1 ) ); break;
                case  35: text.setTextSizeDP( css.size( 3 ) ); break;
                default: throw new RuntimeException("Not defined !!!!");
            }
        }
    }

    static public void applyColors( CSS css , usStyleSet style , NPText text ) {
        NodeCompact node = css.node(style.getNodeId());
        switch (style.getColoring()) {
            case 0: text.setTextColor(node.getColor(0)); break;
            case 1: text.setTextColor(node.getColor(1)); break;
            case 3: text.setTextColor(node.getColor(11)); break;
            case 5: text.setTextColor(node.getColor(20)); break;
            default: throw new RuntimeException("Not defined !!!!");
        }
    }
}
