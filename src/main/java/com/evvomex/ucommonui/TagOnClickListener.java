/*
 * Click callback that passes the typed source object along with an integer tag.
 */
package com.evvomex.ucommonui;

public interface TagOnClickListener<E> {
    public void onClick( E source , int tag );
}
