/*
 * Panel for the photo layer: a row of buttons that sends each tap to an abstract callback for
 * adding, cropping, adjusting, blending or removing the photo. The buttons come in two groups, one
 * holding only ADD PHOTO and the other the four editing actions. photoStateChanged loads the group
 * that fits whether the project has a photo. That refresh runs each time the layout becomes
 * visible, and it is public, so it can also be called after the photo changes.
 */
package com.evvomex.wallpapermaker.EditorTools.Tools;

import android.content.Context;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.ucommonui.HButtonList.HBLListener;
import com.evvomex.ucommonui.HButtonList.HButtonList;
import com.evvomex.ucommonui.HButtonList.HButtonListBuilder;
import com.evvomex.ucommonui.RichButton.RichButtonInfo;
import com.evvomex.ucommonui.RichButton.RichButtonSelectionDecor;
import com.evvomex.wallpapermaker.EditorTools.HID;
import com.evvomex.wallpapermaker.IO.Manager;

public abstract class PhotoTool extends Base {
    /**
     * Button ids are passed to the builder and matched in the click switch; because they are final
     * ints with constant values, they can serve as case labels. Changing one means changing both
     * places.
     */
    private final int fn_add_photo = 0,
            fn_crop = 1,
            fn_adjust = 2,
            fn_blend = 3,
            fn_remove = 5;

    private HButtonList list;


    public abstract void onCrop();

    public abstract void onAdjust();

    public abstract void onBlend();

    public abstract void onRequestAddPhoto();

    public abstract void onRequestRemovePhoto();

    @Override
    public void releaseProject() {
        this.project = null;
    }

    public PhotoTool(Context context, Manager manager) {
        super(context, manager, HID.st_photo);
        buildSubButtons(css());
        // hasTopPadding returns the tool itself, so the title call can be chained. The bar also
        // gets an 8dp top margin and lands below the button row, which was added first.
        hasTopPadding().setTitle("PHOTO LAYER", true);
    }

    @Override
    void onStartShowing() {
        photoStateChanged();
    }

    private void buildSubButtons(CSS css) {



        RichButtonInfo bAddPhoto = RichButtonInfo.build(fn_add_photo).setGroup(0).setRecommendedWidth(98f).setIcon("S").applyDueTone("U", 0.38f).setTitle("ADD PHOTO");

        RichButtonInfo bCropPhoto = RichButtonInfo.build(fn_crop).setGroup(1).setIcon("R").applyDueTone("", 0.25f).setTitle("CROP");
        RichButtonInfo bAdjustPhoto = RichButtonInfo.build(fn_adjust).setGroup(1).setIcon("N").applyDueTone("", 0.5f).setTitle("ADJUST");
        RichButtonInfo bBlendPhoto = RichButtonInfo.build(fn_blend).setGroup(1).setIcon("P").applyDueTone("Q", 0.25f).setTitle("BLEND");
        RichButtonInfo bRemovePhoto = RichButtonInfo.build(fn_remove).setGroup(1).setIcon("T").applyDueTone("U", 0.38f).setTitle("REMOVE");


        HButtonListBuilder builder = HButtonList.builder(getContext(), css, NodeId._main);
        builder.setRecommendedWidth(52f).setSelectable(false).setSelectableStyle(RichButtonSelectionDecor._fill)
                .setRecommendedTitleTypeface(css.fonts(4))
                .setTitleAlpha(0.87f)
                .setListener(new HBLListener() {
                    @Override
                    public void onClickItem(int item) {

                        // An id not listed here is ignored.
                        switch (item) {
                            case fn_add_photo:
                                onRequestAddPhoto();
                                break;
                            case fn_crop:
                                onCrop();
                                break;
                            case fn_adjust:
                                onAdjust();
                                break;
                            case fn_blend:
                                onBlend();
                                break;
                            case fn_remove:
                                onRequestRemovePhoto();
                                break;
                        }
                    }
                })
                .addButton(bAddPhoto, bCropPhoto, bAdjustPhoto, bBlendPhoto, bRemovePhoto)
        ;
        list = builder.build();
        addView(list.view());
    }

    public void photoStateChanged() {
        // With no project, or with a project that has no photo, group 0 is loaded, so only ADD
        // PHOTO is offered.
        if (project != null && project.hasPhoto()) list.loadGroup(1);
        else list.loadGroup(0);

    }
}
