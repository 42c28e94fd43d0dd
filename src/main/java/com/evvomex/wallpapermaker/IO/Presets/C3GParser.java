/*
 * Turns preset text in a CSS-like gradient format into a GradientSet: every line after the first
 * line containing "deg," is read as one color stop of rgb or rgba channels followed by a
 * percentage position. Colors and positions gather in lists that parse clears first, so one
 * instance can parse several files in turn.
 */
package com.evvomex.wallpapermaker.IO.Presets;

import android.graphics.Color;

import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;

import java.util.ArrayList;
import java.util.List;

public class C3GParser {

    private List<Integer> _colors = new ArrayList <> ();
    private List<Float> _steps = new ArrayList <> ();

    public C3GParser ()
    {

    }

    boolean setHasAlpha = false;

    public GradientSet parse (String set)
    {
        _colors.clear ();
        _steps.clear ();
        setHasAlpha = false;

        String[] lines  = set.split ("\n");

        boolean parsing = false;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];

            // This check comes before the "deg," test, so the header line that switches parsing on
            // is not itself parsed.
            if (parsing) parseLine(line);

            if (line.contains ("deg,")) parsing = true;

        }


        return new GradientSet (1, "", 0, toIntArr (_colors), toFloatArr (_steps), setHasAlpha);
    }

    private void parseLine (String line)
    {
        line = line.trim ().toLowerCase ();

        boolean is4 = false;
        if (line.contains ("rgba")) { line = line.replace ("rgba(", ""); is4 = true; setHasAlpha = true; }
        else line = line.replace ("rgb(", "");

        // For example "rgba(255, 0, 0, 0.5) 40%," becomes "255, 0, 0, 0.5, 40,", giving red with
        // alpha 127 (0.5 × 255 truncated) at position 0.4.
        line = line.replace (")", ",").replace ("%", "");

        String[] bits    = line.split (",");
        for (int i = 0; i < bits.length; i++) bits[i] = bits[i].trim ();

        // Lines with no leading number, such as an empty line or a closing ");", are skipped; a
        // malformed number throws NumberFormatException out of parse.
        if (bits[0].length () == 0) return;

        int   r, g, b, a=255;
        float d;

        if (is4) {
            r = Integer.parseInt (bits[0]);
            g = Integer.parseInt (bits[1]);
            b = Integer.parseInt (bits[2]);
            a = (int) (Float.parseFloat (bits[3]) * 255);
            d = Float.parseFloat (bits[4]) / 100f;
        } else {
            r = Integer.parseInt (bits[0]);
            g = Integer.parseInt (bits[1]);
            b = Integer.parseInt (bits[2]);
            d = Float.parseFloat (bits[3]) / 100f;
        }

        _colors.add (Color.argb (a, r, g, b));
        _steps.add (d);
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
        // The last position is forced to 1 so the final stop lands on the gradient's end.
        if (s > 0) floatA[s - 1] = 1;
        return floatA;
    }
}
