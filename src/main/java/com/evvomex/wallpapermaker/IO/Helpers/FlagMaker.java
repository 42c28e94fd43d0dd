/*
 * Builds hard-edged striped gradients: each color collected with add gets an equal band, emitted
 * as two stops at the band's start and end so neighbouring colors meet without blending. Colors
 * and angle persist between make calls; reset clears only the colors.
 */
package com.evvomex.wallpapermaker.IO.Helpers;

import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;

import java.util.ArrayList;
import java.util.List;

public class FlagMaker {
private List<Integer>_colors = new ArrayList <> ();

    private int angle;

    public FlagMaker reset ()
    {
        _colors.clear ();
        return this;
    }

    public FlagMaker add (int... cols)
    {
        for (int i = 0; i < cols.length; i++) {
            _colors.add (cols[i]);
        }
        return this;
    }

    public FlagMaker setAngle (int a)
    {
        angle = a;
        return this;
    }

    public GradientSet make (int id, String name)
    {
        List<Integer> _set = new ArrayList <> ();
        List<Float> stage = new ArrayList <> ();

        // With three colors step is 1/3, and the stages come out as 0, 0.333, 0.333, 0.667, 0.667,
        // about 1.0, each color sitting at two consecutive positions.
        double step = 1.0 / _colors.size ();
        double now = 0;
        for (int i = 0; i < _colors.size (); i++) {
            int color = _colors.get (i);
            _set.add (color);
            stage.add ((float) now);

            now += step;

            _set.add (color);
            stage.add ((float) now);
        }

        return new GradientSet (id, name, angle, toIntArr (_set), toFloatArr (stage));
    }

    private int[] toIntArr (List<Integer> a)
    {
        int   s    = a.size ();
        int[] intA = new int[s];
        for (int i = 0; i < s; i++)
            intA[i] = a.get (i);
        return intA;
    }
    private float[] toFloatArr (List<Float> a)
    {
        int     s      = a.size ();
        float[] floatA = new float[s];
        for (int i = 0; i < s; i++)
            floatA[i] = a.get (i);
        // The last stage is forced to 1 to cancel float drift from summed steps; at least one
        // color is needed, since an empty list has no last index.
        floatA[s - 1] = 1;
        return floatA;
    }
}
