/*
 * Write side of a NodeCompact. Each setter stores into the node's arrays, marks the slot as set so
 * the node's getters accept it, and returns the writer for chaining.
 */
package com.evvomex.css;

public class NodeCompactWriter {
    private final NodeCompact node;

    public NodeCompactWriter(NodeCompact node) {
        this.node = node;
    }

    public NodeCompactWriter setTag(final String tag) {
        node.tag = tag;
        return this;
    }

    public NodeCompactWriter setIsLight(final boolean isLight) {
        node.isLight = isLight;
        node.chk_isLight = true;
        return this;
    }

    public NodeCompactWriter setColor(final int id, final int color) {
        node.colors[id] = color;
        node.chk_colors[id] = true;
        return this;
    }

    public NodeCompactWriter setValue(final int id, final float value) {
        node.values[id] = value;
        node.chk_values[id] = true;
        return this;
    }
}
