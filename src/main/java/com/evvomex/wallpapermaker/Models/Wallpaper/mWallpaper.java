/*
 * A wallpaper project stored as an NPDB item: gradient stops and shade angle in colorData, photo
 * settings in photoData, plus ratio, title and editor size. Each change marks what needs redrawing
 * in a shared mUpdateFlagsWaterfall, then broadcastUpdate passes that same flag object to every
 * registered listener; the anonymous subclasses route the colorData and photoData callbacks into
 * that path. toSerial and fromSerial nest the JSON of both parts in one object. The editor size
 * and fixScale derive a factor for rendering at another resolution.
 */
package com.evvomex.wallpapermaker.Models.Wallpaper;

import android.graphics.Bitmap;

import com.evvomex.ucommons.NPDB.NPDBItem;
import com.evvomex.ulog.uLog;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;
import com.evvomex.wallpapermaker.Models.RectE;
import com.evvomex.wallpapermaker.Models.color.ColorList;
import com.evvomex.wallpapermaker.Models.color.PointInfo;
import com.evvomex.wallpapermaker.Models.mUpdateFlagsWaterfall;
import com.evvomex.wallpapermaker.Renderer.ProjectUpdateListener;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class mWallpaper implements NPDBItem {

    private final static String j__id = "a";
    private final static String j__colorData = "colorData";
    private final static String j__ratio = "c";
    private final static String j__title = "d";
    private final static String j__editorWidth = "ew";
    private final static String j__editorHeight = "eh";
    /* PhotoData */
    private final static String j__photoData = "photoData";
    private long id = -1;

    /**
     * diagonal is the editor diagonal until fixScale sets it to the render diagonal; fixFactor is
     * render diagonal over editor diagonal and stays 1 until fixScale runs.
     */
    private float ew, eh, fixFactor = 1, diagonal = 1, pdf = 1;
    private String title;
    private GradientSet set;
    private mDynamics dynamics = new mDynamics();
    /**
     * One flag object for the project's lifetime; listeners receive this same instance on every
     * broadcast.
     */
    private mUpdateFlagsWaterfall flag = new mUpdateFlagsWaterfall();
    /**
     * Staging area for a crop being edited; nothing reaches photoData until applyCrop.
     */
    private final RectE tmpCrop = new RectE();
    /**
     * A set, so adding the same listener twice registers it once; the notification order is not
     * fixed.
     */
    private Set<ProjectUpdateListener> listeners = new HashSet<>();
    private final mPhotoData photoData = new mPhotoData() {
        @Override
        void onPhotoAttach() {
            flag.updateExisted();
            flag.updateGradient();
            broadcastUpdate();
        }


        @Override
        void onAdjustmentChange() {
            broadcastUpdate();
        }
    };
    private final mColorData colorData = new mColorData() {
        @Override
        void onChanged() {
            flag.updateGradient();
            broadcastUpdate();
        }
    };


    public mDynamics getDynamics() {
        return dynamics;
    }

    public float getEditorWidth() {
        return ew;
    }

    public float getEditorHeight() {
        return eh;
    }

    public GradientSet getSet() {
        return set;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void resetFlags(long flags) {
        flag.updateAll(flags);
    }

    private int ratio;

    public mColorData getColorData() {
        return colorData;
    }

    public mPhotoData getPhotoData() {
        return photoData;
    }

    public boolean hasPhoto() {
        return photoData.hasPhoto;
    }

    public float getAngleShadeDeg() {
        return colorData.angleShadeDeg;
    }

    /**
     * The flag is set before the angle changes, but listeners only run after both are done.
     */
    public void setAngleShadeDeg(float angle) {
        flag.updateGradient();
        colorData.angleShadeDeg = angle;
        broadcastUpdate();
    }


    public int getRatio() {
        return ratio;
    }

    public ColorList getList() {
        return colorData.list;
    }

    public PointInfo addPoint(float pos, int color) {
        PointInfo pointInfo = colorData.addColorStop(pos, color);
        flag.updateGradient();
        broadcastUpdate();
        return pointInfo;
    }

    public PointInfo delPoint(int uid) {
        PointInfo pointInfo = colorData.deleteColorStop(uid);
        flag.updateGradient();
        broadcastUpdate();
        return pointInfo;
    }

    public void addListener(ProjectUpdateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ProjectUpdateListener listener) {
        listeners.remove(listener);
    }

    public int[] getColorsList() {
        return colorData.getGradientColors();
    }

    /**
     * Forces alpha to 0xFF; & binds before |, so 0x80540000 becomes 0xFF540000.
     */
    public int[] getColorsListNoAlpha() {
        int[] out = colorData.getGradientColors();
        for (int i = 0; i < out.length; i++) {
            out[i] = out[i] & 0x00FFFFFF | 0xFF000000;
        }
        return out;
    }

    public float[] getPositions() {
        return colorData.getGradientPositions();
    }

    public Bitmap getOriginalPhoto() {
        return photoData.getPhoto();
    }

    public float getPhotoX() {
        return photoData.photoX;
    }

    public float getPhotoY() {
        return photoData.photoY;
    }

    public void setPhotoXY(float x, float y) {
        photoData.photoY = y;
        photoData.photoX = x;
        flag.updatePhotoCoordination();
        broadcastUpdate();
    }

    /**
     * Returns the stored scale times fixFactor, so 1.5 with fixFactor 2 yields 3.0 for a render at
     * twice the editor size.
     */
    public double getPhotoScale() {

        return photoData.photoScale * fixFactor;
    }

    /**
     * With silent set, only the value is stored; no flag is set and no listener is called.
     */
    public void setPhotoS(double scale, boolean silent) {
        photoData.photoScale = scale;
        if (!silent) {
            flag.updatePhotoScale();
            broadcastUpdate();
        }

    }

    public float getPhotoR() {
        return photoData.photoR;
    }

    public void setPhotoR(float r) {
        photoData.photoR = r;
        flag.updatePhotoRotation();
        broadcastUpdate();
    }


    public int getBlendMode() {
        return photoData.blendMode;
    }

    /**
     * The blend, intensity and blur setters broadcast without setting any flag.
     */
    public void setBlendMode(int mode) {
        photoData.blendMode = mode;
        broadcastUpdate();
    }

    public void setColorIntense(float opacity) {
        photoData.colorIntense = opacity;
        broadcastUpdate();
    }

    public float getColorIntense() {
        return photoData.colorIntense;
    }

    public float getBackBlurLevel() {
        return photoData.backBlurLevel;
    }

    public void setPhotoIntense(float opacity) {
        photoData.photoIntense = opacity;
        broadcastUpdate();
    }

    public float getPhotoIntense() {
        return photoData.photoIntense;
    }

    public void setBackBlurLevel(float backBlurLevel) {
        photoData.backBlurLevel = backBlurLevel;
        broadcastUpdate();
    }

    /**
     * Recycles the photo bitmap, then flags the photo as absent and the ratio for update before
     * notifying.
     */
    public void funRemovePhoto() {
        photoData.recycleBitmap();
        flag.updateNotExisted();
        flag.updateRatio();
        broadcastUpdate();
    }

    public void setRatio(int r) {
        ratio = r;
        flag.updateRatio();
        broadcastUpdate();
    }

    /**
     * Listeners must not add or remove listeners while being notified, since changing a HashSet
     * during iteration throws ConcurrentModificationException.
     */
    public void broadcastUpdate() {
        for (ProjectUpdateListener l : listeners) {
            l.valuesUpdated(flag);
        }
    }

    /**
     * Copies the crop into photoData with no flag and no broadcast; applyCrop is the notifying
     * path.
     */
    public void setCrop(RectE crop) {
        photoData.setCropBounds(crop);
    }

    public void setCropTMP(RectE crop) {
        tmpCrop.set(crop);
    }

    public void applyCrop() {
        setCrop(tmpCrop);
        flag.updatePhotoCrop();
        broadcastUpdate();
    }


    public RectE getCrop() {
        return photoData.getCropBounds();
    }


    @Override
    public void setDbId(long id) {
        this.id = id;
    }


    @Override
    public long getDbId() {
        return id;
    }

    @Override
    public String toSerial() {
        JSONObject o = new JSONObject();
        try {
            o.put(j__id, id);
            o.put(j__colorData, colorData.getAsJson());
            o.put(j__photoData, photoData.getAsJson());
            o.put(j__ratio, ratio);
            o.put(j__title, title);
            o.put(j__editorWidth, ew);
            o.put(j__editorHeight, eh);
            return o.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put fails, in which case null is returned.
        return null;
    }


    @Override
    public boolean fromSerial(String serial) {
        try {
            JSONObject jd = new JSONObject(serial);
            id = jd.getLong(j__id);
            colorData.loadFromJson(jd.getJSONObject(j__colorData));
            photoData.loadFromJson(jd.getJSONObject(j__photoData));
            ratio = jd.getInt(j__ratio);
            ew = (float) jd.getDouble(j__editorWidth);
            eh = (float) jd.getDouble(j__editorHeight);
            // Diagonal comes from the stored editor size, so a loaded project starts at editor
            // scale.
            diagonal = calcDiagonal(ew, eh);

            if (jd.has(j__title)) title = jd.getString(j__title);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            uLog.error("mwp1", e.toString());
            return false;
        }
    }

    public void linkSet(GradientSet set) {
        this.set = set;

    }

    /**
     * Drops all listeners, then recycles the photo and thumbnail bitmaps and drops their
     * references.
     */
    public void recycle() {
        listeners.clear();
        photoData.recycleBitmap();
        dynamics.recycleBitmap();

    }

    /**
     * Diagonal is recomputed only when the size changes; after fixScale, passing the same editor
     * size again keeps the render diagonal.
     */
    public void setEditorDimension(float ew, float eh) {
        if (this.ew != ew || this.eh != eh) {
            this.ew = ew;
            this.eh = eh;
            diagonal = calcDiagonal(ew, eh);
        }
    }

    public float getDiagonal() {
        return diagonal;
    }

    /**
     * Ten percent of the diagonal brought back to editor scale: after fixScale to 2160 by 3840
     * from a 1080 by 1920 editor, 0.1 * 4405.8 / 2 is about 220.3, the same as 0.1 times the
     * editor diagonal of 2202.9.
     */
    public float getDiagonalWithFactor() {
        return 0.1f * diagonal / fixFactor;
    }


    /**
     * Needs a nonzero editor size from setEditorDimension or fromSerial, since it divides by the
     * editor diagonal; rendering at 2160 by 3840 from a 1080 by 1920 editor gives fixFactor 2.
     */
    public void fixScale(float rw, float rh) {
        diagonal = calcDiagonal(rw, rh);
        // scale relative to the editor's diagonal
        float referenceScreen = calcDiagonal(ew, eh);
        fixFactor = calcDiagonal(rw, rh) / referenceScreen;
    }

    private float calcDiagonal(float width, float height) {
        return (float) Math.sqrt(width * width + height * height);
    }

    /**
     * Standard normal density: calPdf(0) is 1 / sqrt(2 pi), about 0.3989, and calPdf(1) is about
     * 0.2420.
     */
    public static double calPdf(double x) {
        return Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI);
    }
}
