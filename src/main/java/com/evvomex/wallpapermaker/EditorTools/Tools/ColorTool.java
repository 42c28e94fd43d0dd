/*
 * Edits the color points of a color layer by wiring three views together: a monitor bar with point
 * navigation buttons, a seek view that holds the points, and a color picker footer. Selecting a
 * point in the seek view loads its color into the footer and marks that point in the project's
 * list. Picking a color in the footer writes it back to the current point. onStartShowing hands
 * the project to the seek view and makes sure a point is selected.
 */
package com.evvomex.wallpapermaker.EditorTools.Tools;

import android.content.Context;

import com.evvomex.css.CSS;
import com.evvomex.wallpapermaker.EditorPanel.RadiiView;
import com.evvomex.wallpapermaker.EditorTools.HID;
import com.evvomex.wallpapermaker.EditorTools.PointSeek.MonitorView;
import com.evvomex.wallpapermaker.EditorTools.PointSeek.SeekView;
import com.evvomex.wallpapermaker.IO.Manager;
import com.evvomex.wallpapermaker.Models.color.PointInfo;
import com.evvomex.wallpapermaker.SecViews.FooterSystem.FooterColorPick;

public abstract class ColorTool extends Base {


    private RadiiView panel;
    private MonitorView monitorView;
    private FooterColorPick footerColorPick;
    private SeekView seekView;

    public abstract void onPresetPressed();

    public ColorTool(Context context, Manager manager) {
        super(context, manager, HID.st_color_multi);
        buildContent(css());

        setTitle("EDIT COLOR LAYER", false);
        // A color of 0 makes the tool background transparent, replacing the colour the base class
        // set.
        view().setBackgroundColor(0);
    }

    @Override
    public void releaseProject() {
        this.project = null;
    }


    @Override
    public void onStartShowing() {
        if (project == null) return;
        seekView.setProject(project);
        seekView.selectFirstPointIfNotSelected();
    }


    private void buildContent(CSS css) {
        // Fields are assigned inside the addView calls. The monitor must exist first, because the
        // seek view takes it in its constructor.
        addView(monitorView = new MonitorView(getContext(), css) {
            @Override
            public void showPresets() {
                onPresetPressed();
            }

            @Override
            public void selectNextPoint() {
                seekView.selectNextPoint();
            }

            @Override
            public void selectPrevPoint() {
                seekView.selectPrevPoint();
            }

            // Adding and deleting points need a project, while stepping between points goes
            // straight to the seek view.
            @Override
            public void addNewPointPressed() {
                if (project == null) return;
                seekView.gotoAddPointMode(project);
            }

            @Override
            public void deletePointPressed() {
                if (project == null) return;
                seekView.gotoDeletePointMode();
            }
        });


        addView(seekView = new SeekView(getContext(), css, monitorView) {
            @Override
            public void pointSelected(PointInfo pointInfo) {
                footerColorPick.setColor(pointInfo.color, pointInfo.absolutHue);
                project.getList().catchPointByUID(pointInfo.uid);

            }

            @Override
            public void updatedByTouch() {

            }
        });


        addView(footerColorPick = new FooterColorPick(getContext(), css) {
            @Override
            public void onColorChanged(int color, int shadeColor, float hue) {
                seekView.updatedCurPointColor(color, shadeColor, hue);
            }
        });
    }

}
