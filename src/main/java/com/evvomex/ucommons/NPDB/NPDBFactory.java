/*
 * Supplies a fresh empty item for NPDB.readAll to fill from a stored row.
 */
package com.evvomex.ucommons.NPDB;

public interface NPDBFactory{
    NPDBItem get();
}
