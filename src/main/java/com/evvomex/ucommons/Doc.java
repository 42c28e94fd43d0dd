/*
 * Declares an empty interface that asks implementers for no methods.
 */
package com.evvomex.ucommons;

public interface Doc {

}
