/*
 * Holds one preset group: its id, title and sort key, the sets added to it in arrival order, and
 * the index where its sets start in the sorted overall list. BatchParserUGRID fills these fields,
 * and groups compare by ascending sort.
 */
package com.evvomex.wallpapermaker.IO.Presets.Parser;

import java.util.ArrayList;
import java.util.List;

public class GradientGroup implements Comparable<GradientGroup> {
    protected int id;
    protected String title;
    protected int sort;
    protected int startIndex;
    protected List<GradientSet> list;

    public int getStartIndex() {
        return startIndex;
    }

    public GradientGroup() {
        this.list = new ArrayList<>();
    }

    public GradientGroup(int id, String title) {
        this.id = id;
        this.title = title;
        this.list =  new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<GradientSet> getList() {
        return list;
    }

    public void add(GradientSet set) {
        list.add(set);
    }

    @Override
    public int compareTo(GradientGroup another) {
        return this.sort - another.sort;
    }
}
