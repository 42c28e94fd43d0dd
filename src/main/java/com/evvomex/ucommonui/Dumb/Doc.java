/*
 * Empty marker interface with no methods for implementers to provide.
 */
package com.evvomex.ucommonui.Dumb;

public interface Doc {
}
