/*
 * Represents one gradient preset, an angle, colors and stop positions plus an alpha flag, read
 * from and written to JSON under short keys. Besides the stored originalId it carries id, groupId
 * and sort, which BatchParserUGRID assigns after loading and getAsJson does not write. Sets
 * compare by sort, and normalize separates equal neighboring stops.
 */
package com.evvomex.wallpapermaker.IO.Presets.Parser;

import android.content.Context;

import com.evvomex.wallpapermaker.IO.Presets.MedianHelper;
import com.evvomex.wallpapermaker.Utils.Arr2Json;

import org.json.JSONException;
import org.json.JSONObject;

public class GradientSet implements Comparable<GradientSet>{
    private static final String ID_KEY         = "id";
    private static final String TITLE_KEY      = "title";
    private static final String ANGLE_KEY      = "d0";
    private static final String COLORS_KEY     = "d1";
    private static final String STEPS_KEY      = "d2";
    private static final String HAS_ALPHA_KEY  = "d3";
    private boolean hasAlpha;

    private Context context;

    private float angle;
    private int[] colors;
    private float[] steps;
    protected int originalId;
    protected int id;
    protected int groupId;
    protected String title;
    protected int sort;

    public int getGroupId() {
        return groupId;
    }

    public int getOriginalId() {
        return originalId;
    }

    public boolean hasAlpha() {
        return hasAlpha;
    }

    /**
     * Writes originalId under "id", so a round trip through loadFromJson restores originalId but
     * not the assigned id.
     */
    public JSONObject getAsJson() {
        JSONObject json = new JSONObject();
        try{
            json.put(ID_KEY, originalId);
            if(title != null) json.put(TITLE_KEY, title);
            json.put(ANGLE_KEY, angle);
            json.put(COLORS_KEY, Arr2Json.convert(colors));
            json.put(STEPS_KEY, Arr2Json.convert(steps));
            json.put(HAS_ALPHA_KEY, hasAlpha);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Title is optional; the other keys are required, and at the first missing or mistyped one the
     * remaining fields keep their previous values.
     */
    public void loadFromJson(JSONObject json) {
        try {
            originalId = json.getInt(ID_KEY);
            if(json.has(TITLE_KEY)) title = json.getString(TITLE_KEY);
            angle  = (float)json.getDouble(ANGLE_KEY);
            colors = Arr2Json.convertJInt(json.getJSONArray(COLORS_KEY));
            steps  = Arr2Json.convertJFloat(json.getJSONArray(STEPS_KEY));
            hasAlpha = json.getBoolean(HAS_ALPHA_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public GradientSet(JSONObject json) {
        loadFromJson(json);
    }

    public GradientSet(int originalId, String title, float angle, int[] colors, float[] steps) {
        this(originalId, title, angle, colors, steps, false);
    }

    public GradientSet(int originalId, String title, float angle, int[] colors, float[] steps, boolean hasAlpha) {
        this.originalId = originalId;
        this.title = title;
        this.angle = angle;
        this.colors = colors;
        this.steps = steps;
        this.hasAlpha = hasAlpha;
    }

    public String getTitle() {
        return title;
    }

    public float getAngle() {
        return angle;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored array itself, so changes made by the caller alter this set.
     */
    public int[] getColors() {
        return colors;
    }

    public float[] getSteps() {
        return steps;
    }

    /**
     * Recomputed by MedianHelper on every call.
     */
    public int getMedium() {
        return MedianHelper.get().calc(this);
    }

    @Override
    public int compareTo(GradientSet another) {
        return this.sort - another.sort;
    }

    // nudges duplicate consecutive stops apart so no two positions are equal
    public void normalize() {
        // Single pass comparing each stop with its left neighbor, e.g. [0, 0.5, 0.5, 1] becomes
        // [0, 0.5, 0.5005, 1]; for [1, 1] the bump passes 1, so the second is clamped to 1 and the
        // first drops to 0.9995.
        for(int i = 0; i<steps.length; i++) {
            if(i!=0 && steps[i-1] == steps[i]) {
                steps[i] = steps[i] + 0.0005f;
                if(steps[i] > 1) { steps[i] = 1; steps[i-1] -= 0.0005f; }
            }
        }
    }
}
