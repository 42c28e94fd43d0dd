/*
 * Walks the "ugrid" asset folder and reports what it finds through two abstract callbacks, all
 * from inside the constructor. Top-level .json files become groups named after the file, and other
 * top-level entries are listed one level down for .ugrad files, each tagged with its folder's
 * name. Every group is reported before any file, so a subclass can look up a file's group when the
 * file arrives. Because the callbacks fire during construction, a subclass's own field
 * initializers have not yet run at that point.
 */
package com.evvomex.wallpapermaker.IO.Presets.Parser;

import android.content.Context;

import com.evvomex.ucommonui.Meter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class DirFetcher {
    private final Context context;
    private final Set<String> subs;
    private List<FileInfo> groups;
    private List<FileInfo> files;
    private final String base;

    public DirFetcher(Context context) {
        subs = new HashSet<>();
        groups = new ArrayList<>();
        files = new ArrayList<>();
        base = "ugrid";
        this.context = context;
        Meter m = Meter.build("loader");
        m.measure(0);
        // Collects both lists first; callbacks begin only after the whole tree has been listed.
        listAssetFiles(base);
        m.measure(1);
        for(FileInfo fi: groups) {
            groupFetched(fi.group, fi.path);
        }
        m.measure(2);
        for(FileInfo fi: files) {
            fileFetched(fi.group, fi.path);
        }
        m.measure(3);
    }

    public abstract void groupFetched(String groupName, String path);

    public abstract void fileFetched(String groupName, String path);

    private boolean notDir(String path) {
        try{
            context.getAssets().open(path);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Cuts off the five characters of ".json", so "warm.json" registers group "warm" with path
     * "ugrid/warm.json". Returns false only when listing fails.
     */
    private boolean listAssetFiles(String path) {
        try {
            String[] list = context.getAssets().list(path);
            if (list.length > 0) {
                for (String file : list) {
                    if (file.endsWith(".json")) {
                        addGroup(file.substring(0, file.length()-5));
                    } else {
                      listAssetSubFiles(path + File.separator + file);
                    }
                }
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * Lists one folder and hands each entry to addToLists, which keeps only .ugrad files.
     */
    private void listAssetSubFiles(String base) {
        try {
            String[] list = context.getAssets().list(base);
            for (String file : list) {
                addToLists(base, file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void addToLists(String base, String item) {
        if(!item.endsWith(".ugrad")) return;
        // The group is the last path segment, e.g. base "ugrid/warm" with item "a.ugrad" gives
        // group "warm" and path "ugrid/warm/a.ugrad", matching the group from warm.json.
        String grp = base.substring(base.lastIndexOf("/")+1);
        FileInfo fi = new FileInfo();
        fi.group = grp;
        fi.path = base + File.separator + item;
        files.add(fi);
    }

    private void addGroup(String name) {
        subs.add(name);
        FileInfo fi = new FileInfo();
        fi.group = name;
        fi.path = base + File.separator + name + ".json";
        groups.add(fi);
    }

    class FileInfo {
        String group;
        String path;
    }
}
