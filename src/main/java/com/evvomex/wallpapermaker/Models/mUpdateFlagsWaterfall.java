/*
 * Records the time of the project's last change for each WaterfallFlags index so holders can tell
 * what changed since they last looked. The update methods write System.currentTimeMillis into one
 * or more slots. checkUpdate compares a slot with a caller-owned array and copies the stamp
 * across, so it reports each change once per array.
 */
package com.evvomex.wallpapermaker.Models;

public class mUpdateFlagsWaterfall{

    private final long[] stamp;
    public mUpdateFlagsWaterfall()
    {
        stamp = makeArray();
    }

    /**
     * A ratio change also stamps the gradient and photo coordination slots, so a holder redoes
     * those too.
     */
    public void updateRatio()
    {
        long ts = System.currentTimeMillis();
        stamp[WaterfallFlags._ratio] = ts;
        stamp[WaterfallFlags._gradient] = ts;
        stamp[WaterfallFlags._photoCoordination] = ts;
    }

    /**
     * Both this and updateNotExisted stamp the same slot, so a holder must ask the project whether
     * a photo exists.
     */
    public void updateExisted()
    {
        stamp[WaterfallFlags._photoExistence] = System.currentTimeMillis();
    }

    public void updateNotExisted()
    {
        stamp[WaterfallFlags._photoExistence] = System.currentTimeMillis();
    }

    public void updatePhotoCoordination() {
        stamp[WaterfallFlags._photoCoordination] = System.currentTimeMillis();
    }

    public void updatePhotoScale() {
        stamp[WaterfallFlags._photoScale] = System.currentTimeMillis();
    }

    public void updatePhotoRotation() {
        stamp[WaterfallFlags._photoRotation] = System.currentTimeMillis();
    }

    public void updateGradient() {stamp[WaterfallFlags._gradient] = System.currentTimeMillis();}

    /**
     * If the stamp is 500 and the caller's slot is 0, this returns true and sets the caller's slot
     * to 500; the next call returns false. Two updates in the same millisecond give equal stamps,
     * so a check between them misses the second.
     */
    public boolean checkUpdate(long[] timestamps, int flag) {
        if(timestamps[flag]==stamp[flag]) return false;
        else timestamps[flag] = stamp[flag];
        return true;
    }

    public void updatePhotoCrop() {
        stamp[WaterfallFlags._photoCrop] = System.currentTimeMillis();
    }


    /**
     * Sets every slot to the given time. An array that already holds that time in a slot sees no
     * change there.
     */
    public void updateAll(long time) {
        for(int i=0; i<stamp.length; i++)
            stamp[i] = time;
    }


    public static long[] makeArray(){
        //must match the number of WaterfallFlags
        return new long[11];
    }
}
