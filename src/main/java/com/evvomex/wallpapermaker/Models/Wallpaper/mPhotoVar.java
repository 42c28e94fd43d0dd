/*
 * Plain holder of photo settings (position, rotation, scale, blending, crop and adjustments) that
 * writes them to and reads them from one JSON object under short keys. The bitmap itself and the
 * holder size are not part of the JSON; only photoID and hasPhoto describe the photo.
 */
package com.evvomex.wallpapermaker.Models.Wallpaper;

import android.graphics.Bitmap;

import com.evvomex.ulog.uLog;
import com.evvomex.wallpapermaker.Models.RectE;

import org.json.JSONException;
import org.json.JSONObject;

public class mPhotoVar implements SerialInterface {
    /**
     * Final, so the same instance lives for the object's lifetime; setters copy values into it
     * instead of replacing it.
     */
    protected final RectE cropBounds = new RectE();
    protected long photoID;
    protected Bitmap photo;
    protected boolean hasPhoto;
    protected int brightness;
     protected int blendMode;
    protected int saturation;
     protected float backBlurLevel;
    protected float photoX;
     protected float photoIntense;
    protected float photoY;
     protected float colorIntense;
    protected float photoR;
    /**
     * Kept as a double, unlike the other coordinates; mWallpaper multiplies it by its fixFactor
     * when reading it.
     */
    protected double photoScale;
    protected int contrast;
    /**
     * -1 means no holder size has been given; mPhotoData checks this before resizing a photo.
     */
    protected float holderDimensionW = -1;
    protected float holderDimensionH = -1;
    /**
     * These keys are part of the stored data; renaming one makes projects saved earlier fail to
     * load.
     */
    private final static String j__cropBounds = "a0";
    private final static String j__photoID = "a2";
    private final static String j__hasPhoto = "a4";
    private final static String j__photoX = "a6";
    private final static String j__photoY = "a8";
    private final static String j__photoR = "b0";
    private final static String j__blendMode = "b2";
    private final static String j__colorIntense = "b4";
    private final static String j__photoIntense = "b6";
    private final static String j__backBlurLevel = "b8";
    private final static String j__brightness = "c0";
    private final static String j__contrast = "c2";
    private final static String j__photoS = "c8";
    private final static String j__saturation = "c4";

    public long getPhotoID() {
        return photoID;
    }

    @Override
    public JSONObject getAsJson() {
        JSONObject jd = new JSONObject();
        // Writing JSON without a photo also resets the live photoScale to 1, not only the saved
        // value.
        if (!hasPhoto) photoScale = 1;
        try {
            jd.put(j__cropBounds, cropBounds.getJSON());
            jd.put(j__photoID, photoID);
            jd.put(j__hasPhoto, hasPhoto);
            jd.put(j__photoX, photoX);
            jd.put(j__photoY, photoY);
            jd.put(j__photoR, photoR);
            jd.put(j__blendMode, blendMode);
            jd.put(j__colorIntense, colorIntense);
            jd.put(j__photoIntense, photoIntense);
            jd.put(j__backBlurLevel, backBlurLevel);
            jd.put(j__brightness, brightness);
            jd.put(j__contrast, contrast);
            jd.put(j__saturation, saturation);
            jd.put(j__photoS, photoScale);
        } catch (JSONException e) {
            uLog.error("mphv1", e.toString());
            e.printStackTrace();
        }
        return jd;
    }

    @Override
    public boolean loadFromJson(JSONObject jd) {
        try {
            // Any missing key or wrong type throws; the method then returns false, and fields read
            // before the failure stay changed.
            cropBounds.putJSON(jd.getJSONArray(j__cropBounds));
            photoID = jd.getLong(j__photoID);
            hasPhoto = jd.getBoolean(j__hasPhoto);
            photoX = (float) jd.getDouble(j__photoX);
            photoY = (float) jd.getDouble(j__photoY);
            photoR = (float) jd.getDouble(j__photoR);
            blendMode = jd.getInt(j__blendMode);
            colorIntense = (float) jd.getDouble(j__colorIntense);
            photoIntense = (float) jd.getDouble(j__photoIntense);
            backBlurLevel = (float) jd.getDouble(j__backBlurLevel);
            brightness = jd.getInt(j__brightness);
            contrast = jd.getInt(j__contrast);
            saturation = jd.getInt(j__saturation);
            photoScale = jd.getDouble(j__photoS);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            uLog.error("mphv2", e.toString());
            return false;
        }
    }
}
