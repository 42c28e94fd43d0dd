/*
 * Holds a gradient as a ColorList of stops, each with a position, a color and a derived
 * half-transparent dark shade, and converts the stops and the shade angle to and from JSON. Each
 * new stop takes its uid from the counter uidc. Changes reach the abstract onChanged through the
 * list listener set in the constructor, or directly through triggerOnChange.
 */
package com.evvomex.wallpapermaker.Models.Wallpaper;

import android.graphics.Color;

import com.evvomex.ulog.uLog;
import com.evvomex.wallpapermaker.Models.color.ColorList;
import com.evvomex.wallpapermaker.Models.color.PointInfo;
import com.evvomex.wallpapermaker.Utils.Arr2Json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class mColorData implements SerialInterface {
    private final static String j__colors = "b";
    private final static String j__positions = "c";
    private final static String j__angleShadeDeg = "a";
    float angleShadeDeg = 0;
    ColorList list = new ColorList();
    /**
     * Scratch HSV buffer shared by every add; colorToHSV overwrites all three entries before
     * makeShadeColor darkens it.
     */
    private float[] hsv = new float[]{0, 1, 1};
    public int uidc = 0;

    public mColorData() {
        list.setListener(() -> onChanged());
    }

    PointInfo addColorStop(float pos, int color) {
        PointInfo node = new PointInfo(uidc++, pos, color);
        Color.colorToHSV(color, hsv);
        node.colorShade = makeShadeColor(hsv);
        list.add(node);
        return node;
    }
    public PointInfo addColorStopSilent(float pos, int color) {
        PointInfo node = new PointInfo(uidc++, pos, color);
        Color.colorToHSV(color, hsv);
        node.colorShade = makeShadeColor(hsv);
        list.addSilent(node);
        return node;
    }
    public  void triggerOnChange(){
        onChanged();
    }

    PointInfo deleteColorStop(int uid) {
        return list.del(uid);
    }

    abstract void onChanged();

    /**
     * Keeps hue and saturation, forces value to 0.33 and alpha to 0x80; for example opaque red
     * 0xFFFF0000 gives HSV (0, 1, 1), then (0, 1, 0.33), about RGB (84, 0, 0), returned as roughly
     * 0x80540000.
     */
    private int makeShadeColor(float[] hsv) {
        hsv[2] = 0.33f;// make a shade
        int shadeColor = Color.HSVToColor(255, hsv);
        return (0x80000000 | (shadeColor & 0x00ffffff));
    }

    int[] getGradientColors() {
        return list.colors();
    }

    float[] getGradientPositions() {
        return list.positions();
    }

    @Override
    public JSONObject getAsJson() {
        JSONObject jd = new JSONObject();
        try {
            jd.put(j__angleShadeDeg, angleShadeDeg);
            jd.put(j__colors, Arr2Json.convert(list.colors()));
            jd.put(j__positions, Arr2Json.convert(list.positions()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jd;
    }


    /**
     * Averages red, green and blue over all stops and returns the result opaque; with no stops the
     * float divisions give NaN, which casts to 0, so the result is opaque black.
     */
    public int getMedium() {
        int[] colors = list.colors();
        float r = 0, g = 0, b = 0;

        for (int c : colors) {
            r += Color.red(c);
            g += Color.green(c);
            b += Color.blue(c);
        }
        return Color.argb(255, (int) (r / (float) colors.length), (int) (g / (float) colors.length), (int) (b / (float) colors.length));
    }

    @Override
    public boolean loadFromJson(JSONObject jd) {
        try {
            // Clearing the list and resetting uidc makes the loaded stops get uids 0, 1, 2 and so
            // on in array order.
            list.clear();
            uidc = 0;

            angleShadeDeg = (float) jd.getDouble(j__angleShadeDeg);
            JSONArray colors = jd.getJSONArray(j__colors);
            JSONArray positions = jd.getJSONArray(j__positions);
            int counts = colors.length();
            // Colors and positions are parallel arrays read with the same index; if positions is
            // shorter, getDouble throws, the method returns false and the stops read so far stay
            // in the list.
            for (int i = 0; i < counts; i++)
                addColorStop((float) positions.getDouble(i), colors.getInt(i));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            uLog.error("mcd1", e.toString());
            return false;
        }
    }
}
