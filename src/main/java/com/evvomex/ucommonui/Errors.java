/*
 * Shared message strings for errors about changing a built view structure and missing views.
 */
package com.evvomex.ucommonui;

public interface Errors {

    public final static String err_modify_after_built =  "*** Cant modify view structure after built ***";
    public final static String view_not_found =  "*** View not find ***";

}
