/*
 * Shows three sliders for the brightness, contrast and saturation of the project's photo, and
 * writes each change straight into the photo data. The sliders act only while a project is
 * attached through setProject; before that, and after releaseProject clears it, their changes are
 * dropped. Each time the base layout becomes visible, onStartShowing copies the stored values back
 * into the sliders, so reopening the tool shows the current photo state.
 */
package com.evvomex.wallpapermaker.EditorTools.Tools;

import android.content.Context;

import com.evvomex.ucommons.NPText.NPText;
import com.evvomex.ucommonui.HButtonList.HButtonList;
import com.evvomex.wallpapermaker.EditorTools.HID;
import com.evvomex.wallpapermaker.EditorTools.PickerLayout.PickerLayout;
import com.evvomex.wallpapermaker.IO.Manager;
import com.evvomex.wallpapermaker.SecViews.WM.InteractiveView;
import com.evvomex.wallpapermaker.SecViews.WM.uSeekDrawableF;

public abstract class AdjustTool extends Base {


    private NPText toolTitle;
    private InteractiveView interactiveView;
    private HButtonList list;


    private final PickerLayout brightnessPicker, contrastPicker, saturationPicker;
    private uSeekDrawableF seekDrawable;

    @Override
    public void releaseProject() {
        this.project = null;
    }

    public AdjustTool(Context context, Manager manager) {
        super(context, manager, HID.st_photo_adjust);
        buildSubButtons();
        buildPicker();


        // The slider hands over a float and the cast truncates it, so 42.9 is stored as 42;
        // brightness, contrast and saturation are passed to the photo data as whole numbers.
        brightnessPicker = new PickerLayout(context, css(),
                PickerLayout.PickerLayoutType._center_0_100, "BRIGHTNESS",
                42f, 88f, 42f) {
            @Override
            public void onChange(float value) {
                if (project == null) return;
                project.getPhotoData().setBrightness((int) value);
            }
        };
        this.addView(brightnessPicker.view());


        contrastPicker = new PickerLayout(context, css(),
                PickerLayout.PickerLayoutType._center_0_100, "CONTRAST",
                42f, 88f, 42f) {
            @Override
            public void onChange(float value) {
                if (project == null) return;
                project.getPhotoData().setContrast((int) value);
            }
        };
        this.addView(contrastPicker.view());

        saturationPicker = new PickerLayout(context, css(),
                PickerLayout.PickerLayoutType._center_0_100, "SATURATION",
                42f, 88f, 42f) {
            @Override
            public void onChange(float value) {
                if (project == null) return;
                project.getPhotoData().setSaturation((int) value);
            }
        };
        this.addView(saturationPicker.view());


        // The title bar is appended after the three sliders, so in this vertical layout it sits
        // below them.
        setTitle("PHOTO ADJUSTMENT", false);
    }

    @Override
    void onStartShowing() {
        if (project == null) return;

        // This fills each slider from the stored value; the guard above leaves the sliders as they
        // were when no project is attached.
        brightnessPicker.setPercent(project.getPhotoData().getBrightness());
        contrastPicker.setPercent(project.getPhotoData().getContrast());
        saturationPicker.setPercent(project.getPhotoData().getSaturation());

    }


    private void buildPicker() {
    }

    private void buildSubButtons() {

    }

    private void updateTitle() {
    }


}
