package com.evvomex.wallpapermaker.Models;

/**
 * On/off switches indexed by RenderFlags constants. All eleven start false, and an index outside 0
 * to 10 throws ArrayIndexOutOfBoundsException.
 */
public class mRenderFlags {
    private boolean[] flags;
    public mRenderFlags()
    {
        flags = new boolean[11];
    }
    public void setFlag(int flag){
        flags[flag] = true;
    }
    public boolean isOn(int flag){
        return flags[flag];
    }
    public void resetFlag(int index) {
        flags[index] = false;
    }
}
