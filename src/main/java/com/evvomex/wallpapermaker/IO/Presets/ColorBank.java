/*
 * Exposes the gradient presets and groups read by a BatchParserUGRID built in the constructor,
 * whose per-set and per-file callbacks do nothing here. Most lookups pass straight through to that
 * parser, and simplify builds an evenly spaced gradient from plain colors.
 */
package com.evvomex.wallpapermaker.IO.Presets;

import android.content.Context;

import com.evvomex.wallpapermaker.IO.Presets.Parser.BatchParserUGRID;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientGroup;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorBank {


    /**
     * Numeric ids of the preset color groups.
     */
    public static final int _dark    = 0;
    public static final int _light   = 1;
    public static final int _pastel  = 2;
    public static final int _warm    = 3;
    public static final int _vintage = 4;
    public static final int _cold    = 5;
    public static final int _sunset  = 6;
    public static final int _summer  = 7;
    public static final int _nature  = 8;
    public static final int _spring  = 9;
    public static final int _country = 10;
    public static final int _lgbt    = 11;
    public static final int _main    = 12;


    private       Map<Integer, GradientSet> allMap = new HashMap<> ();

    public List<GradientSet> getList ()
    {
        return parser.getAllSets ();
    }

    private final BatchParserUGRID parser;

    public List<GradientGroup> getGroupList()
    {
        return parser.getGroups();
    }

    public ColorBank(Context context)
    {

        parser = new BatchParserUGRID (context) {
            @Override
            public void isReady (GradientSet set) {}

            @Override
            public void fileFound () {

            }
        };
    }

    public GradientSet simplify (int id, float angle, String name, int... colors) {
        // A single color is doubled so the gradient has a start and end stop of the same color; at
        // least one color must be given.
        if (colors.length == 1) colors = new int[]{ colors[ 0 ], colors[ 0 ] };

        float[] steps = new float[colors.length];
        // Stops are spaced evenly from 0 to 1: three colors give step 0.5 and stops 0, 0.5, 1,
        // with the last forced to 1 against rounding drift.
        double step  = 1d / (steps.length-1);
        float now = 0;
        for (int i = 0; i < steps.length; i++) {
            steps[ i ] = now;
            now += step;
        }
        steps[steps.length-1]=1;//forcing end

        return new GradientSet (id, name, angle, colors, steps);
    }

    public GradientSet get (int id)
    {
        return allMap.get (id);
    }

    public GradientSet getWithIndex (int selected)
    {
        // selected is a position in the parser's full list, not a set id; an index outside the
        // list throws.
        return parser.getAllSets ().get (selected);
    }


    public List<GradientSet> getAllExceptSets (String... high)
    {
        return parser.getAllExceptSets(high);
    }

    public List<GradientSet> getGroupsSets (String... high)
    {
        return parser.getGroupsSets(high);
    }

    public List<GradientSet> getListByGroup (int group) {
        return null;
    }
}
