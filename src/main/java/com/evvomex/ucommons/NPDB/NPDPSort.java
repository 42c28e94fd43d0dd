/*
 * Holds ORDER BY suffixes by creation or modification time for NPDB.readAll; each non-empty one
 * starts with a space because readAll appends it directly after the table name.
 */
package com.evvomex.ucommons.NPDB;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NPDPSort {
    String _sort_none = "";
    String _sort_by_creationTime_asec = " ORDER BY "+NPDB.DBK_creationTime+" ASC";
    String _sort_by_creationTime_desc = " ORDER BY "+NPDB.DBK_creationTime+" DESC";
    String _sort_by_modificationTime_asec = " ORDER BY "+NPDB.DBK_lastModificationTime+" ASC";
    String _sort_by_modificationTime_desc = " ORDER BY "+NPDB.DBK_lastModificationTime+" DESC";
}
