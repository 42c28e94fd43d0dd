/*
 * Interface for drawing an NPSpan's text inside a rectangle on a Canvas. Both build factories
 * return an NPTextLayoutOlder, passing add as extra line spacing and mult as the line-spacing
 * multiplier.
 */
package com.evvomex.ucommons.TextLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.evvomex.ucommons.NPSpan.NPSpan;

public interface NPTextLayout {
    // static utils -------
    static public NPTextLayout build( Context context ){ return new NPTextLayoutOlder( context , 0 , 1 );}
    /**
     * The one-argument build uses add 0 and mult 1, which adds no extra line spacing.
     */
    static public NPTextLayout build( Context context , float add , float mult ){ return new NPTextLayoutOlder( context , add , mult );}
    // --------------------
    public void centerVertical();
    public void centerHorizontal();
    public void setTopPadding( int topPadding );
    public void setBottomPadding( int bottomPadding );
    public void setBounds( RectF bounds );
    public void setBounds( float left, float top , float right ,float bottom );
    public void draw( Canvas canvas );
    public NPSpan getSpan() ;
    public int measureHeight();
}
