/*
 * Horizontal bar with left, middle and right sections from LinearLayout3H, filled with text
 * buttons. The constructor fixes the height at minWH dp converted to pixels and adds 12 dp side
 * padding plus the caller's top and bottom padding in dp. Each make method builds a centered
 * NPText with color 0 of the tools node, adds it to one section through _add and returns it.
 * setDynamicHeight switches the bar between a fixed height and wrap content.
 */
package com.evvomex.ucommonui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.ucommons.Layouts.LinearLayout3H;
import com.evvomex.ucommons.NPText.NPText;

public class TransButtonLayout extends LinearLayout3H {

    private final CSS css;
    /**
     * minWH is in dp and is passed to setMinWH. minWHPix is the same size converted to pixels and
     * truncated to int, and it is used for layout heights.
     */
    private int minWH;
    private int minWHPix;
    private boolean dynamicHeight;

    public TransButtonLayout(Context context, CSS css , float top , float bottom ){
        // The minimum button size defaults to 42 dp.
        this( context , css , top , bottom , 42 );
    }

    public TransButtonLayout(Context context, CSS css , float top , float bottom , int minWH ) {
        super(context);
        this.css = css;
        this.minWH = minWH;
        this.minWHPix = (int)css.dp2px( minWH );
        setExactHeight( minWHPix );
        setBoxPadding(  css.dp2px( 12 ) , css.dp2px( top ), css.dp2px(12), css.dp2px(bottom));
    }

    /**
     * The one-argument make methods use font index 3 at 24 dp. The three-argument ones take the
     * font index and a dp size from the caller.
     */
    public View makeMidButton( CharSequence text ) {
        TextView view = NPText.build(getContext())
                .setText( text ).setIncludeFontPadding(false)
                .setTypeface(css.fonts(3))
                .setTextSizeDP( 24 ).setGravity( Gravity.CENTER )
                .setMinWH( minWH , true )
                .setTextColor( css.node(NodeId._tools).getColor( 0 ) ).view();
        _add( midLayout , view );
        return view;
    }

    public View makeMidButton( CharSequence text , int typeFace , int size ) {
        TextView view = NPText.build(getContext())
                .setText( text ).setIncludeFontPadding(false)
                .setTypeface(css.fonts(typeFace))
                .setTextSizeDP( size ).setGravity( Gravity.CENTER )
                .setMinWH( minWH , true )
                .setTextColor( css.node(NodeId._tools).getColor( 0 ) ).view();
        _add( midLayout , view );
        return view;
    }

    public View makeLeftButton( CharSequence text , int typeFace , int size ) {
        TextView view = NPText.build(getContext())
                .setText(text).setIncludeFontPadding(false)
                .setTypeface(css.fonts(typeFace))
                .setTextSizeDP( size ).setGravity( Gravity.CENTER )
                .setMinWH( minWH , true )
                .setTextColor( css.node(NodeId._tools).getColor( 0 ) ).view();
        _add( leftLayout , view );
        return view;
    }

    public View makeRightButton( CharSequence text , int typeFace , int size ) {
        TextView view = NPText.build(getContext()).setText(text)
                .setIncludeFontPadding(false)
                .setTypeface(css.fonts(typeFace))
                .setTextSizeDP( size ).setGravity( Gravity.CENTER )
                .setMinWH( minWH , true )
                .setTextColor( css.node(NodeId._tools).getColor( 0 ) ).view();
        _add( rightLayout , view );
        return view;
    }

    public View makeRightButton( CharSequence text ) {
        TextView view = NPText.build(getContext())
                .setText( text ).setIncludeFontPadding(false)
                .setTypeface(css.fonts(3))
                .setTextSizeDP( 24 ).setGravity( Gravity.CENTER )
                .setMinWH( minWH , true )
                .setTextColor( css.node(NodeId._tools).getColor( 0 ) ).view();
        _add( rightLayout , view );
        return view;
    }

    public View makeLeftButton( CharSequence text ) {
        TextView view = NPText.build(getContext())
                .setText( text ).setIncludeFontPadding(false)
                .setTypeface(css.fonts(3))
                .setTextSizeDP( 24 ).setGravity( Gravity.CENTER )
                .setMinWH( minWH , true )
                .setTextColor( css.node(NodeId._tools).getColor( 0 ) ).view();
        _add( leftLayout , view );
        return view;
    }

    /**
     * In fixed mode each button wraps its width but gets a height of exactly minWHPix. In dynamic
     * mode both dimensions wrap. The mode is read when the button is added.
     */
    private void _add( LinearLayout layout , TextView view ){
        if( dynamicHeight ) {layout.addView( view , new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT ,LinearLayout.LayoutParams.WRAP_CONTENT ) );}
        else layout.addView( view , new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT ,minWHPix ) );
    }

    /**
     * Changes the bar height at once, but buttons already added keep the layout params they were
     * given. Call this before adding buttons for them to follow the new mode.
     */
    public void setDynamicHeight( boolean dynamicHeight ) {
        this.dynamicHeight = dynamicHeight;
        if( dynamicHeight ){
            setExactHeight( LinearLayout.LayoutParams.WRAP_CONTENT );
        }
        else setExactHeight( minWHPix );
    }
}
