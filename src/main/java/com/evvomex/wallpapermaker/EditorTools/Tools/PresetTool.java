/*
 * A preset picker with two horizontal lists: gradient groups on top and gradient samples below,
 * both read from the app's color bank. Tapping a group scrolls the sample list to that group's
 * first set, and scrolling the samples highlights the group of the first visible set, using
 * grpId2Idx to turn group ids into list positions. Tapping a sample replaces the project's color
 * stops with the set's steps and colors. The color data is saved as JSON when the tool starts
 * showing and restored on back, while the OK button leaves and keeps the changes.
 */
package com.evvomex.wallpapermaker.EditorTools.Tools;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.css.SizeId;
import com.evvomex.ucommonui.NPRecycler.NPRListener;
import com.evvomex.ucommonui.NPRecycler.NPRecycler;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.EditorTools.HID;
import com.evvomex.wallpapermaker.EditorTools.Tools.ExtrasPreset.GView;
import com.evvomex.wallpapermaker.EditorTools.Tools.ExtrasPreset.PView;
import com.evvomex.wallpapermaker.IO.Manager;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientGroup;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;
import com.evvomex.wallpapermaker.SecViews.IconView;
import com.evvomex.wallpapermaker.shared;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class PresetTool extends Base{

    private NPRecycler groupRecycler;
    private NPRecycler gradientRecycler;

    @Override
    public void releaseProject(){
        this.project = null;
    }

    /**
     * Snapshot of the project's color data taken in onStartShowing; it stays null when no project
     * was attached then, and back then leaves without restoring.
     */
    private JSONObject beforeEditValues = null;
    public PresetTool(Context context, Manager manager){
        super(context,manager,HID.st_preset);

        buildGroupContent(css());
        buildSampleContent(css());


        // The OK button only leaves when a project is attached, and keeps the edits since nothing
        // is restored on this path.
        setTitle("CHOOSE FROM PRESETS",true,new IconView(getContext(),css(),NodeId._tools).setText(shared._ok).setPaddingR(12).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(project != null){
                    fireGoBack();
                }
            }
        }).view());
    }

    @Override
    public void onBackPressed() {
        // Restores the snapshot, so back undoes every preset applied while the tool was open.
        if(this.project != null && beforeEditValues != null){
            this.project.getColorData().loadFromJson(beforeEditValues);
        }

        fireGoBack();
    }

    public abstract void fireGoBack();
    @Override
    void onStartShowing() {
        // Cleared first so a snapshot from an earlier showing is never restored onto a different
        // or released project.
        beforeEditValues = null;
        if(this.project != null){
            beforeEditValues = this.project
                    .getColorData()
                    .getAsJson();
        }
    }

    /**
     * Filled in buildGroupContent, which the constructor runs before buildSampleContent, so the
     * map is ready before the sample list can report scrolling.
     */
    private final Map<Integer,Integer> grpId2Idx = new HashMap<>();
    /**
     * Index of the group last highlighted from scrolling; -1 means none yet, so the first callback
     * always selects.
     */
    private int lastGroup = -1;

    private void buildGroupContent(CSS css) {

        OnClickListener onClicked = new OnClickListener() {
            @Override
            public void onClick(View v) {
               GradientGroup group  = ((GView)v).getGroup();
               LinearLayoutManager layoutManager  = ((LinearLayoutManager)gradientRecycler.getLayoutManager());
               // Offset 0 puts the group's first set at the leading edge; a group starting at
               // index 12 scrolls so set 12 is the first visible sample.
               layoutManager.scrollToPositionWithOffset(group.getStartIndex(),0);
               groupRecycler.__select(groupRecycler.getChildAdapterPosition(v));
            }
        };

        groupRecycler = NPRecycler.build(getContext())
                .setViewFactory(() -> new GView(getContext(), css, onClicked))
                .isSelectable()
                .get();


        LinearLayout.LayoutParams groupParams  = new LinearLayout.LayoutParams((int)css.size(SizeId._screenWidth),LinearLayout.LayoutParams.WRAP_CONTENT);

        List<GradientGroup> groupList  = APP.get(getContext()).getColorBank().getGroupList();
        groupRecycler.setSource(groupList);

        // Groups with ids 7 and 3, in that order, give the entries 7 to 0 and 3 to 1.
        for(int it = 0; it < groupList.size(); it++)
            grpId2Idx.put(groupList.get(it).getId(), it);

        addView(groupRecycler,groupParams);
    }
    private void buildSampleContent(CSS css){
        // get List
        List<GradientSet> list = APP.get(getContext()).getColorBank().getList();

        OnClickListener onClicked = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // get Preset and load into project
               GradientSet set = ((PView)v).getSet();
               // The project's list is cleared before the set's stops are added, so the preset
               // replaces the gradient instead of appending to it.
               project.getList().clear();
               for(int it = 0; it < set.getColors().length; it++){
                    // Steps and colors are paired by index, and the loop length comes from the
                    // colors array; triggerOnChange is called once after all stops are added.
                    project.getColorData().addColorStopSilent(set.getSteps()[it],set.getColors()[it]);
               }
               project.getColorData().triggerOnChange();
            }
        };
        // Each sample is 50 by 94 dp, converted to pixels here.
        int width = (int) css.dp2px(50);
        int height = (int) css.dp2px(94);

        gradientRecycler = NPRecycler.build(getContext())
                .setViewFactory(() -> new PView(getContext(), css, width, height,onClicked))
                .setListener(new NPRListener() {
                    @Override
                    public void onFirstVisibleChanged(Object data) {
                        GradientSet set = (GradientSet)data;
                        Integer idx = grpId2Idx.get(set.getGroupId());

                        // Re-selects only when the group changes, so scrolling inside one group
                        // does not repeat the selection.
                        if(lastGroup != idx){
                            groupRecycler.__select(idx);
                            lastGroup = idx;
                        }
                    }
                })
                .get();
        LinearLayout.LayoutParams groupParams  = new LinearLayout.LayoutParams((int)css.size(SizeId._screenWidth),LinearLayout.LayoutParams.WRAP_CONTENT);

        gradientRecycler.setSource(list);

        addView(gradientRecycler,groupParams);
    }

}
