/*
 * Holds shared constants and two static distance helpers used across the app. Beside the numeric
 * limits and sizes are single-character strings given to IconView.setText as labels.
 */
package com.evvomex.wallpapermaker;

public interface shared {

    int MAX_RECENT_PROJECT = 21;
    /**
     * Read by EditorActivity, which converts it to pixels for the thumbnail size.
     */
    int _size_thumb_dp = 200;
    /**
     * Labels for IconView, for example _back and _save in the editor's top bar.
     */
    String _back = "<";
    String _maximize = "e";
    String _edge_1 = "µ";
    String _edge_2 = "¶";
    String _delete = "D";
    String _next = "=";
    String _ovalEdge = "f";
    String _more = "\\";
    String _save = "´";
    String _plus = "[";
    String _ok = ">";

    /**
     * Returns the length of the vector (x1, x2); for (3, 4) it gives sqrt(9 + 16) = 5.
     */
    static float diameter(float x1, float x2){
        return (float) Math.sqrt(x1*x1+x2*x2);
    }

    /**
     * The same length scaled by 0.1; for (3, 4) it gives 5 × 0.1 = 0.5.
     */
    static float diameterWithFract(float x1, float x2){
        return((float) Math.sqrt(x1*x1+x2*x2)*0.1f);
    }
}
