/*
 * Loads gradient presets from app assets into memory in one constructor pass, then answers queries
 * over them by group. The constructor drives an anonymous DirFetcher that first registers every
 * group from its .json header, then parses every .ugrad file into a GradientSet attached to its
 * group by folder name. Afterwards groups and sets are sorted by their sort value, each set gets
 * its sorted position as id, and each group records where its sets begin. The three maps are
 * filled only during construction, and the queries read them afterwards.
 */
package com.evvomex.wallpapermaker.IO.Presets.Parser;

import android.content.Context;

import com.evvomex.ucommons.uFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BatchParserUGRID {
    public static final String __grp_TITLE = "title";
    public static final String __grp_SORT = "sort";

    private final Context context;
    private final List<GradientGroup> groups;
    private final List<GradientSet> allSets;

    /**
     * Group name to numeric id; ids are handed out as 0, 1, 2 in the order groups are fetched, and
     * they stay the same when the groups list is sorted.
     */
    private Map<String, Integer> name2gid;
    private Map<Integer, GradientGroup> gid2grp;
    private Map<String, GradientGroup> name2grp;

    public List<GradientSet> getAllSets() {
        return allSets;
    }

    /**
     * Collects the sets of the named groups; names with no registered group are dropped, so an
     * empty or all-unknown name array yields an empty list.
     */
    public List<GradientSet> getGroupsSets(String names[]) {
        int[] ids = nameArray2idArr(names);
        return getGroupsSets(ids);
    }

    private List<GradientSet> getGroupsSets(int ...ids) {
        List<GradientSet> list = new ArrayList<>();
        // Walks the group map rather than the sorted allSets, so groups come in HashMap key order,
        // and within a group sets stay in the order their files were fetched.
        for(int gid: gid2grp.keySet()) {
            boolean want = false;
            for(int wanted: ids) {
                if(gid == wanted) {
                    want = true;
                    break;
                }
            }
            if(!want) continue;
            GradientGroup grp = gid2grp.get(gid);
            if(grp!=null) list.addAll(grp.list);
        }
        return list;
    }

    /**
     * Inverse of getGroupsSets: returns the sets of every group not named, so with no names, or
     * only unknown ones, it returns every set.
     */
    public List<GradientSet> getAllExceptSets(String ...names) {
        int[] ids = nameArray2idArr(names);
        return getAllExceptSets(ids);
    }

    /**
     * Maps names to ids in input order; a duplicate name gives a repeated id, which the callers
     * tolerate because they only test membership.
     */
    private int[] nameArray2idArr(String[] names) {
        List<Integer> list = new ArrayList<>();
        for(String name: names){
            Integer i = name2gid.get(name);
            if(i!=null){
                list.add(i);
            }
        }
        int[] arr= new int[list.size()];
        for(int i=0, l=arr.length; i< l; i++){
            arr[i] = list.get(i);
        }
        return arr;
    }

    private List<GradientSet> getAllExceptSets(int ...ids) {
        List<GradientSet> list = new ArrayList<>();
        for(int gid: gid2grp.keySet()) {
            boolean want = true;
            for(int i=0; i<ids.length; i++) {
                if(gid == ids[i]) {
                    want = false;
                    break;
                }
            }
            if(!want) continue;
            GradientGroup grp = gid2grp.get(gid);
            if(grp!=null) list.addAll(grp.list);
        }
        return list;
    }

    public BatchParserUGRID(Context context) {
        this.groups = new ArrayList<>();
        this.allSets = new ArrayList<>();
        this.name2gid = new HashMap<>();
        this.gid2grp = new HashMap<>();
        this.name2grp = new HashMap<>();
        this.context = context;

        // DirFetcher does all its work inside its constructor, so both callbacks run right here,
        // every groupFetched before any fileFetched; the maps above must already exist when it
        // starts.
        new DirFetcher(context) {
            @Override
            public void groupFetched(String name, String path) {
                JSONObject object = null;
                try {
                    object = new JSONObject(uFile.loadAssetFile(context, path, null));
                } catch (JSONException e) {e.printStackTrace();}
                GradientGroup grp = new GradientGroup();
                // A parse failure leaves object null and the folder name becomes the title; a
                // parsed header with no title key leaves the title null.
                if(object != null) {
                    if(object.has(__grp_TITLE)) grp.title = object.optString(__grp_TITLE);
                    if(object.has(__grp_SORT)) grp.sort = object.optInt(__grp_SORT);
                } else {
                    grp.title = name;
                }
                // The id is the group's position at registration, e.g. the third group fetched
                // gets 2.
                grp.id = BatchParserUGRID.this.groups.size();
                name2gid.put(name, grp.id);
                gid2grp.put(grp.id, grp);
                name2grp.put(name, grp);
                BatchParserUGRID.this.groups.add(grp);
            }

            @Override
            public void fileFetched(String name, String path) {
                try {
                    // Relies on groupFetched having registered a group under the same folder name;
                    // only JSONException is caught here.
                    GradientGroup grp = name2grp.get(name);
                    GradientSet set = new GradientSet(new JSONObject(uFile.loadAssetFile(context, path, null)));
                    set.normalize();
                    // Untitled sets fall back to the group title plus their original id, e.g.
                    // group "Warm" and id 7 give "Warm 7".
                    if(set.title == null) {
                        set.title = gid2grp.get(name2gid.get(name)).getTitle()+" "+(set.originalId);
                    }
                    // Copying the group's sort into each set is what makes sorting allSets order
                    // the sets by group.
                    set.sort = grp.sort;
                    set.groupId = grp.id;
                    grp.add(set);
                    allSets.add(set);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // Collections.sort is stable and files arrive folder by folder, so each group's sets stay
        // contiguous after sorting even when two groups share a sort value.
        Collections.sort(groups);
        Collections.sort(allSets);
        // assign sequential ids and remember where each group starts in the sorted list
        int latest = -1;
        // latest starts at -1, which no group id equals, so the first set always opens a group.
        // Example: B (sort 1, 2 sets) and A (sort 2, 3 sets) give ids 0 to 4, B.startIndex 0 and
        // A.startIndex 2.
        for(int i=0; i< allSets.size(); i++) {
            GradientSet set = allSets.get(i);
            set.id = i;
            if(latest != set.groupId) {
                latest = set.groupId;
                gid2grp.get(latest).startIndex = i;
            }
        }
    }

    public List<GradientGroup> getGroups() {
        return groups;
    }

    public abstract void isReady(GradientSet set);

    public abstract void fileFound();
}
