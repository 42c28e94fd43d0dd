/*
 * Maps numeric icon ids to one-character strings. Ids 0 to 7 and 50 to 56 each have a letter, and
 * any other id throws a RuntimeException that names it.
 */
package com.evvomex.css;

class Icons {
    public String get(final int id) {
        switch (id) {
            case 0:
                return "p";
            case 1:
                return "r";
            case 2:
                return "s";
            case 3:
                return "q";
            case 4:
                return "l";
            case 5:
                return "n";
            case 6:
                return "o";
            case 7:
                return "t";
        }

        // Reached only when the first switch had no match.
        switch (id) {
            case 50:
                return "j";
            case 51:
                return "i";
            case 52:
                return "a";
            case 53:
                return "d";
            case 54:
                return "h";
            case 55:
                return "m";
            case 56:
                return "u";
        }

        throw new RuntimeException("Icon not found id=" + id);
    }
}
