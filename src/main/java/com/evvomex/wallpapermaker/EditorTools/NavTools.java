/*
 * Builds the editor's bottom area as a stack of tool panels that a ToolStateSlider slides in and
 * out, starting from a row of SIZE, COLOR and PHOTO buttons. The constructor registers this view
 * and each tool with the Manager between startRegistration and endRegistration. It adds each
 * tool's view as a slider state keyed by HID. The main buttons and the tool callbacks move between
 * states through goState and goBack, which show the top navigation only when the main state
 * becomes current. Panel mode, top navigation, file deletion and closing the editor are left to a
 * subclass through abstract hooks.
 */
package com.evvomex.wallpapermaker.EditorTools;

import android.content.Context;
import android.widget.FrameLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.ucommonui.BackableView;
import com.evvomex.ucommonui.HButtonList.HBLListener;
import com.evvomex.ucommonui.HButtonList.HButtonList;
import com.evvomex.ucommonui.HButtonList.HButtonListBuilder;
import com.evvomex.ucommonui.RichButton.RichButtonInfo;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.EditorPanel.PPanelMode;
import com.evvomex.wallpapermaker.EditorTools.Tools.AdjustTool;
import com.evvomex.wallpapermaker.EditorTools.Tools.Base;
import com.evvomex.wallpapermaker.EditorTools.Tools.BlendTool;
import com.evvomex.wallpapermaker.EditorTools.Tools.ColorTool;
import com.evvomex.wallpapermaker.EditorTools.Tools.CropTool;
import com.evvomex.wallpapermaker.EditorTools.Tools.PhotoTool;
import com.evvomex.wallpapermaker.EditorTools.Tools.PresetTool;
import com.evvomex.wallpapermaker.EditorTools.Tools.SizeTool;
import com.evvomex.wallpapermaker.IO.Manager;
import com.evvomex.wallpapermaker.IO.ProjectHost;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.WaterfallFlags;
import com.evvomex.wallpapermaker.Models.mUpdateFlagsWaterfall;
import com.evvomex.wallpapermaker.Renderer.ProjectUpdateListener;

/**
 * Manages the bottom section of the editor
 * */
public abstract class NavTools extends FrameLayout implements ProjectHost, ProjectUpdateListener, BackableView {

    private HButtonList buttonsMain;
    /**
     * Current wallpaper, set by setProject and cleared by releaseProject. The COLOR button and the
     * photo removal callback read it.
     */
    private mWallpaper project;
    private SizeTool sizeTool;
    private PresetTool presetTool;
    private PhotoTool photoTool;
    private BlendTool blendTool;
    private final AdjustTool adjustTool;
    private final CropTool cropTool;
    private ColorTool colorTool;
    /**
     * Owns the back stack of states, and every state change in this class goes through it.
     */
    private ToolStateSlider stateSlider;

    @Override
    public boolean backPressed() {
        // At the main state this asks the subclass to close the editor. Leaving the crop state
        // first restores photo panel mode, because entering crop switched the panel to crop mode.
        int goState = stateSlider.getCurrentStateIndex();
        if(goState == 0) {
            userRequestCloseTheEditor();
        }
        if(goState == HID.st_photo_crop) {
            switchPanelMode(PPanelMode._photo);
        }
        // At the main state the slider stack holds one entry, so back returns -1 and nothing
        // animates.
        goBack();
        // The press is always reported as handled.
        return true;
    }

    @Override
    public void releaseProject() {
        project = null;
    }

    public NavTools(Context ctx, Manager manager) {
        super(ctx);
        // Each tool below is built between startRegistration and the endRegistration call at the
        // end of the constructor.
        manager.startRegistration();
        manager.registerTool(this);
        buildMainButtons(APP.get(ctx).css());
        stateSlider = new ToolStateSlider(this);
        // The main button row is the base state. It is added first but only becomes visible when
        // goState runs.
        stateSlider.addState(HID.st_main, buttonsMain.view());

        // Showing the first state is posted, so it runs once the view is attached. At that point
        // goState can read and set this layout's params to size it to the main row.
        post(new Runnable() {
            @Override
            public void run() {
                goState(HID.st_main);
            }
        });

        sizeTool = new SizeTool(ctx, manager) {
            @Override
            public void onBackPressed() {
                // Resets the editor panel mode to none before sliding back.
                switchPanelMode(PPanelMode._none);
                goBack();
            }
        };
        stateSlider.addState(HID.st_size, sizeTool.view());

        presetTool = new PresetTool(ctx, manager) {
            @Override
            public void fireGoBack() {
                goBack();
            }
        };
        stateSlider.addState(HID.st_preset, presetTool.view());

        photoTool = new PhotoTool(ctx, manager) {
            @Override
            public void onBackPressed() {
                goBack();
            }
            @Override
            public void onRequestAddPhoto() {
                // Only opens the gallery launcher; no navigation or project change happens here.
                APP.get(getContext()).getGalleryLauncher().open();
            }
            @Override
            public void onRequestRemovePhoto() {
                // Removes the photo from the project, then reports the photo id through
                // fileDeleted.
                project.funRemovePhoto();
                fileDeleted(project.getPhotoData().getPhotoID());
            }
            @Override
            public void onBlend() {
                goState(HID.st_photo_blend);
            }
            @Override
            public void onCrop() {
                // The panel switches to crop mode before the crop tool slides in. Leaving crop
                // restores photo mode, both in cropTool.onBackPressed and in backPressed.
                switchPanelMode(PPanelMode._crop);
                goState(HID.st_photo_crop);
            }
            @Override
            public void onAdjust() {
                goState(HID.st_photo_adjust);
            }
        };
        stateSlider.addState(HID.st_photo, photoTool.view());

        blendTool = new BlendTool(ctx, manager) {
            @Override
            public void onBackPressed() {
                goBack();
            }
        };
        stateSlider.addState(HID.st_photo_blend, blendTool.view());

        adjustTool = new AdjustTool(ctx, manager) {
            @Override
            public void onBackPressed() {
                goBack();
            }
        };
        stateSlider.addState(HID.st_photo_adjust, adjustTool.view());

        cropTool = new CropTool(ctx, manager) {
            @Override
            public void onBackPressed() {
                switchPanelMode(PPanelMode._photo);
                goBack();
            }
        };
        stateSlider.addState(HID.st_photo_crop, cropTool.view());
        // The crop and color tools are also handed to the editor panel that the subclass provides.
        attachToolToPanel(cropTool);

        colorTool = new ColorTool(ctx, manager) {
            @Override
            public void onPresetPressed() {
                goState(HID.st_preset);
            }
            @Override
            public void onBackPressed() {
                switchPanelMode(PPanelMode._none);
                goBack();
            }
        };
        stateSlider.addState(HID.st_color_multi, colorTool.view());
        attachToolToPanel(colorTool);

        // Closes the registration opened at the start of the constructor.
        manager.endRegistration();
    }

    /**
     * Hooks the hosting editor implements: panel mode, tool attachment, top navigation visibility,
     * file deletion and closing.
     */
    public abstract void switchPanelMode(PPanelMode mode);
    public abstract void attachToolToPanel(Base tool);
    public abstract void showTopNav();
    public abstract void hideTopNav();
    public abstract void fileDeleted(long fileID);
    public abstract void userRequestCloseTheEditor();

    private void buildMainButtons(CSS css) {
        // Button ids 1 to 3 are matched in onClickItem below.
        RichButtonInfo interactionSize = RichButtonInfo.build(1).setTitle("SIZE");
        RichButtonInfo interactionColor = RichButtonInfo.build(2).setTitle("COLOR");
        RichButtonInfo interactionPhoto = RichButtonInfo.build(3).setTitle("PHOTO");

        HButtonListBuilder bld = HButtonList.builder(getContext(), css, NodeId._main);
        bld.setSelectable(true).setRecommendedHeight(84).setListener(new HBLListener() {
            @Override
            public void onClickItem(int id) {
                switch (id) {
                    case 1:
                        goState(HID.st_size);
                        break;
                    case 2:
                        // COLOR does nothing while no project is set.
                        if(project == null) { return; }
                        goState(HID.st_color_multi);
                        switchPanelMode(PPanelMode._gradient);
                        break;
                    case 3:
                        goState(HID.st_photo);
                        switchPanelMode(PPanelMode._photo);
                        break;
                }
            }
        }).addButton(interactionSize, interactionColor, interactionPhoto);
        buttonsMain = bld.build();
    }

    /**
     * Forward moves toggle the top navigation before the slider call, and the slider's boolean
     * result is not checked.
     */
    private void goState(int goState) {
        if(goState == HID.st_main) {
            showTopNav();
        }
        else {
            hideTopNav();
        }
        stateSlider.goState(goState);
    }

    private void goBack() {
        // back returns -1 when nothing was popped, so the top navigation is shown only on an
        // actual return to the main state.
        if(stateSlider.back() == HID.st_main) {
            showTopNav();
        }
    }

    private void goBack(int state) {
        if(stateSlider.back(state) == HID.st_main) {
            showTopNav();
        }
    }

    @Override
    public int hostId() { return HID.st_main; }

    public void photoStateUpdated(boolean hasPhoto) {
        // The index is null before the first state is shown. The photo tool is refreshed only
        // while it is the current state.
        Integer goState = stateSlider.getCurrentStateIndex();
        if(goState == null) { return; }
        if(goState == HID.st_photo) {
            photoTool.photoStateChanged();
        }
    }

    @Override
    public void setProject(mWallpaper project) {
        // Subscribes this view to the new project's updates; a null project just clears the
        // reference.
        this.project = project;
        if(this.project != null) {
            this.project.addListener(this);
        }
    }
    /**
     * Stamp array made by mUpdateFlagsWaterfall and passed to checkUpdate along with the flag
     * being tested.
     */
    private long[] updateStamps = mUpdateFlagsWaterfall.makeArray();
    @Override
    public void valuesUpdated(mUpdateFlagsWaterfall flags) {
        // Only a photo existence change is handled here; other flags are ignored.
        if(flags.checkUpdate(updateStamps, WaterfallFlags._photoExistence)) {
            boolean hasPhoto = project.hasPhoto();
            photoStateUpdated(hasPhoto);
        }
    }
}
