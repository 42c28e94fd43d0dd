/*
 * Four action-button styles: text or icon, each in a normal or low variant. applyFont gives text
 * styles font 0 with the medium text size through setTextSize, and icon styles font 3 with the
 * medium icon size through setTextSizeDP. All styles are centered.
 */
package com.evvomex.ucommonui;

import android.view.Gravity;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeCompact;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.NPText.NPText;

public enum uActionButtonType {

    _normalText,
    _lowText,
    _normalIcon,
    _lowIcon;

    static public void applyFont(CSS css, NPText text, uActionButtonType type ){
        switch ( type ){
            case _normalText: text.setTypeface( css.fonts( 0 ) ).setTextSize( css.size( SizeId._mediumText ) ).setGravity( Gravity.CENTER ); break;
            case _lowText:text.setTypeface( css.fonts( 0 ) ).setTextSize( css.size( SizeId._mediumText ) ).setGravity( Gravity.CENTER ); break;
            case _normalIcon:  text.setTypeface( css.fonts( 3 ) ).setTextSizeDP( css.size( SizeId._mediumIcon ) ).setGravity( Gravity.CENTER ); break;
            case _lowIcon: text.setTypeface( css.fonts( 3 ) ).setTextSizeDP( css.size( SizeId._mediumIcon ) ).setGravity( Gravity.CENTER ); break;
        }
    }

    /**
     * Normal variants use color slot 0 of the given node and low variants use slot 1; a null type
     * would throw on the switch.
     */
    static public void applyColor(NodeCompact node ,NPText text, uActionButtonType type ) {
        switch ( type ){
            case _normalText: text.setTextColor( node.getColor( 0 ) ); break;
            case _normalIcon: text.setTextColor( node.getColor( 0 ) ); break;
            case _lowText: text.setTextColor(node.getColor( 1 ) ); break;
            case _lowIcon: text.setTextColor( node.getColor( 1 ) ); break;
        }
    }
}
