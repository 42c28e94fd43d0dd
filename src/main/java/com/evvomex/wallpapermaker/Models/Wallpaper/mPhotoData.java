/*
 * Adds to the photo settings the operations that change them: attaching, resizing and releasing
 * the photo bitmap, setting crop and blending, and brightness, contrast and saturation. Methods
 * named Silent only store values; addPhoto and the three adjustment setters also call the abstract
 * onPhotoAttach or onAdjustmentChange so a subclass can react. Most setters return this so calls
 * can be chained.
 */
package com.evvomex.wallpapermaker.Models.Wallpaper;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.evvomex.ulog.uLog;
import com.evvomex.wallpapermaker.Models.RectE;
import com.evvomex.wallpapermaker.Models.wBlendMode;
import com.evvomex.wallpapermaker.Renderer.RatioHelper2;

public abstract class mPhotoData extends mPhotoVar {

    private boolean newPhotoAttached;

    /**
     * Defaults for a project with no photo; crop and adjustments use the same reset methods that
     * callers can invoke later.
     */
    public mPhotoData() {
        blendMode = wBlendMode._lighten;
        backBlurLevel = 0.88f;
        colorIntense = 0.5f;
        photoIntense = 0.8f;
        photoR = 0;
        photoScale = 1;
        photoX = 0.5f;
        photoY = 0.5f;
        hasPhoto = false;
        resetCrop();
        resetAdjustments();
    }

    public mPhotoData resetAdjustments() {
        // 50 is the reset value for all three adjustments.
        brightness = 50;
        contrast = 50;
        saturation = 50;
        return this;
    }

    public mPhotoData resetCrop() {
        cropBounds.set(0, 0, 1, 1);
        cropBounds.roundnessPercentage = 0;
        cropBounds.crossfadePercentage = 0;
        return this;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public RectE getCropBounds() {
        return cropBounds;
    }

    /**
     * Replaces the photo without a new photoID and without onPhotoAttach; the previous bitmap is
     * recycled first.
     */
    public mPhotoData addPhotoSilent(Bitmap photo) {
        recycleBitmap();
        // holderDimensionW stays -1 until holderDimension is called; only after that is an
        // incoming photo rescaled, otherwise it is stored as given.
        if (holderDimensionW != -1) {
            this.photo = resizeDueToHolder(photo);
        } else {
            this.photo = photo;
        }
        hasPhoto = true;
        return this;
    }

    /**
     * Unlike the add methods, stores the bitmap as given: the previous one is not recycled,
     * nothing is resized and no callback runs.
     */
    public mPhotoData attachPhoto(Bitmap photo) {
        this.photo = photo;
        hasPhoto = true;
        return this;
    }

    public mPhotoData generateNewPhotoId() {
        this.photoID = System.currentTimeMillis();
        return this;
    }

    /**
     * Gives the photo a new photoID from the current time in milliseconds, stores it as
     * addPhotoSilent does and only then calls onPhotoAttach, so the owner reacts to a photo that
     * is already in place.
     */
    public mPhotoData addPhoto(Bitmap photo) {
        this.photoID = System.currentTimeMillis();
        recycleBitmap();
        if (holderDimensionW != -1) {
            this.photo = resizeDueToHolder(photo);
        } else {
            this.photo = photo;
        }
        hasPhoto = true;
        onPhotoAttach();
        return this;
    }

    /**
     * Returns a new bitmap sized by RatioHelper2.fitSize against a box twice the holder size, for
     * example 1080 by 1920 for a 540 by 960 holder; the passed bitmap is not recycled here.
     */
    protected Bitmap resizeDueToHolder(Bitmap photo) {
        Point p2 = RatioHelper2.fitSize(holderDimensionW * 2, holderDimensionH * 2, photo.getWidth(), photo.getHeight());
        return Bitmap.createScaledBitmap(photo, p2.x, p2.y, true);
    }

    abstract void onPhotoAttach();

    public void recycleBitmap() {
        try {

            if (photo != null) {
                if (!photo.isRecycled()) {
                    photo.recycle();
                }
                photo = null;
            }
        } catch (Exception e) {
            uLog.error("mphd1", e.toString());
        }
        // hasPhoto is cleared even when there was no bitmap to release.
        hasPhoto = false;
    }

    /**
     * Silent setters only write fields; no callback runs, so the caller must trigger any redraw.
     */
    public mPhotoData setSilentBlending(int blendMode, float colorIntense, float photoIntense, float backBlurLevel) {
        this.blendMode = blendMode;
        this.backBlurLevel = backBlurLevel;
        this.colorIntense = colorIntense;
        this.photoIntense = photoIntense;
        return this;
    }

    public mPhotoData setSilentCoordination(float x, float y) {
        photoX = x;
        photoY = y;
        return this;
    }

    public mPhotoData setSilentRotation(float r) {
        photoR = r;
        return this;
    }

    public mPhotoData setSilentCropBounds(float l, float t, float r, float b) {
        cropBounds.set(l, t, r, b);
        return this;
    }

    public mPhotoData setSilentCropBoundsExtra(float roundness, float crossFade) {
        cropBounds.crossfadePercentage = crossFade;
        cropBounds.roundnessPercentage = roundness;
        return this;
    }

    public void setCropBounds(RectE crop) {
        cropBounds.set(crop);
    }

    public float getBrightness() {
        return brightness;
    }

    public float getContrast() {
        return contrast;
    }

    public float getSaturation() {
        return saturation;
    }

    abstract void onAdjustmentChange();

    /**
     * Each adjustment setter stores the value first and then calls onAdjustmentChange.
     */
    public void setBrightness(int brightness) {
        this.brightness = brightness;
        onAdjustmentChange();
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
        onAdjustmentChange();
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
        onAdjustmentChange();
    }

    public void holderDimension(float w, float h) {
        holderDimensionW = w;
        holderDimensionH = h;
        if (photo != null) resizeDueToHolder(photo);
    }

    public boolean isNewPhotoAttached() {
        return newPhotoAttached;
    }
    public void setNewPhotoAttached() {
        newPhotoAttached = true;
    }
}
