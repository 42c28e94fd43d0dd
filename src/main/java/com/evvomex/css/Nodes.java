/*
 * Lazily creates and caches one NodeCompact per node id, so repeated get calls for an id return
 * the same object and share its settings.
 */
package com.evvomex.css;

import android.content.Context;

import androidx.annotation.CheckResult;

@SuppressWarnings("WeakerAccess")
public class Nodes {
    private final NodeCompact[] nodes = new NodeCompact[15];
    private final Context context;

    public Nodes(Context context) {
        this.context = context;
    }

    @CheckResult
    public NodeCompact get(final @NodeId int node) {
        // Ids above 14 throw ArrayIndexOutOfBoundsException; NodeId stops at 12.
        if (null == nodes[node]) nodes[node] = new NodeCompact(context, node);
        return nodes[node];
    }
}
