/*
 * Row stored by NPDB: holds its row id and converts to and from text.
 */
package com.evvomex.ucommons.NPDB;

public interface NPDBItem {

    void setDbId(long id);
    long getDbId();
    String toSerial();
    boolean fromSerial(String data);
}
