/*
 * Converts between org.json JSONArray and int[], float[], RectF and RectE. Rects are flat arrays
 * in a fixed order, [left, top, right, bottom], and RectE adds [crossfadePercentage,
 * roundnessPercentage]. Each convertFromJson reads the same positions its convert writes.
 */
package com.evvomex.wallpapermaker.Utils;

import android.graphics.RectF;

import com.evvomex.wallpapermaker.Models.RectE;

import org.json.JSONArray;
import org.json.JSONException;

public class Arr2Json {

    /**
     * getInt throws JSONException for a missing or non-numeric element, and that aborts the whole
     * conversion.
     */
    public static int[] convertJInt(JSONArray arr) throws JSONException {
        int[] a = new int[arr.length()];
        for (int i = 0; i<a.length; i++)
            a[i] = arr.getInt(i);
        return a;
    }
    public static float[] convertJFloat(JSONArray arr) throws JSONException {
        float[] a = new float[arr.length()];
        for (int i = 0; i<a.length; i++)
            a[i] = (float) arr.getDouble(i);
        return a;
    }

    public static JSONArray convert(int[] arr){
        JSONArray a = new JSONArray();
        for (int i = 0; i<arr.length; i++)
            a.put(arr[i]);
        return a;
    }

    /**
     * JSONArray.put(double) throws JSONException for NaN or infinite values, which is passed on to
     * the caller here.
     */
    public static JSONArray convert(float[] arr) throws JSONException {
        JSONArray a = new JSONArray();
        for (int i = 0; i<arr.length; i++)
            a.put((double)arr[i]);
        return a;
    }

    /**
     * A NaN or infinite edge makes put throw. The exception is caught and printed, and a shorter
     * array is returned.
     */
    public static JSONArray convert(RectF rect){
        JSONArray array = new JSONArray();
        try {
            array.put((double)rect.left);
            array.put((double)rect.top);
            array.put((double)rect.right);
            array.put((double)rect.bottom);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return array;
    }

    public static JSONArray convert(RectE rect){
        JSONArray array = new JSONArray();
        try {
            array.put((double)rect.left);
            array.put((double)rect.top);
            array.put((double)rect.right);
            array.put((double)rect.bottom);
            array.put((double)rect.crossfadePercentage);
            array.put((double)rect.roundnessPercentage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return array;
    }

    public static void convertFromJson(JSONArray jarr,RectF rect){
        try {
            rect.left = (float) jarr.getDouble(0);
            rect.top = (float) jarr.getDouble(1);
            rect.right = (float) jarr.getDouble(2);
            rect.bottom = (float) jarr.getDouble(3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure the exception is only printed. Fields read before the bad index keep their new
     * values, and the later fields keep their old ones.
     */
    public static void convertFromJson(JSONArray jarr,RectE rect){
        try {
            rect.left = (float) jarr.getDouble(0);
            rect.top = (float) jarr.getDouble(1);
            rect.right = (float) jarr.getDouble(2);
            rect.bottom = (float) jarr.getDouble(3);
            rect.crossfadePercentage = (float) jarr.getDouble(4);
            rect.roundnessPercentage = (float) jarr.getDouble(5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
