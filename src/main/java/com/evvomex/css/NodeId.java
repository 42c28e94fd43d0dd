/*
 * Source-only int constants naming nodes, numbered 1 to 12. Nodes uses them as indexes into its
 * 15-slot array, and no constant uses 0.
 */
package com.evvomex.css;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({NodeId._main, NodeId._fab, NodeId._dialog, NodeId._botNav, NodeId._drawer, NodeId._form,
        NodeId._topNav, NodeId._day, NodeId._dayNormal, NodeId._dayToday, NodeId._onboarding,
        NodeId._tools,})
@Retention(RetentionPolicy.SOURCE)
public @interface NodeId {
    int _main = 1;
    int _fab = 2;
    int _day = 3;
    int _drawer = 4;
    int _dialog = 5;
    int _dayToday = 6;
    int _form = 7;
    int _topNav = 8;
    int _botNav = 9;
    int _dayNormal = 10;
    int _onboarding = 11;
    int _tools = 12;
}
