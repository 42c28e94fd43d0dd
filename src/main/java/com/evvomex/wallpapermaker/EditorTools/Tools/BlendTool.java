/*
 * Panel for how the photo is blended into the wallpaper: three sliders for color intensity, photo
 * intensity and background blur, plus a selectable row of blend modes. Slider changes and mode
 * taps are written straight to the project when one is attached. onStartShowing runs whenever the
 * base layout becomes visible and copies the stored values and the stored mode back into the
 * controls.
 */
package com.evvomex.wallpapermaker.EditorTools.Tools;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evvomex.css.CSS;
import com.evvomex.css.SizeId;
import com.evvomex.ucommons.uIntStr;
import com.evvomex.ucommonui.NPRecycler.NPRecycler;
import com.evvomex.wallpapermaker.EditorTools.HID;
import com.evvomex.wallpapermaker.EditorTools.PickerLayout.PickerLayout;
import com.evvomex.wallpapermaker.EditorTools.Tools.ExtrasPreset.IntStrView;
import com.evvomex.wallpapermaker.IO.Manager;
import com.evvomex.wallpapermaker.Models.wBlendMode;

import java.util.ArrayList;
import java.util.List;

public abstract class BlendTool extends Base {

    private final PickerLayout colorIntensePicker, backgroundBlurPicker, photoIntensePicker;
    private NPRecycler groupRecycler;

    public BlendTool(Context context, Manager manager) {
        super(context, manager, HID.st_photo_blend);


        // These pickers hand their float value to the project unchanged, with no cast.
        colorIntensePicker = new PickerLayout(context, css(), PickerLayout.PickerLayoutType._left_0_1, "COLOR INTENSE",
                42f, 108f, 42f) {
            @Override
            public void onChange(float value) {
                if (project == null) return;
                project.setColorIntense(value);
            }
        };

        backgroundBlurPicker = new PickerLayout(context, css(), PickerLayout.PickerLayoutType._left_0_1, "BACK BLUR",
                42f, 108f, 42f) {
            @Override
            public void onChange(float value) {
                if (project == null) return;
                project.setBackBlurLevel(value);
            }
        };


        photoIntensePicker = new PickerLayout(context, css(), PickerLayout.PickerLayoutType._left_0_1, "PHOTO INTENSE",
                42f, 108f, 42f) {
            @Override
            public void onChange(float value) {
                if (project == null) return;
                project.setPhotoIntense(value);
            }
        };

        // Views are stacked in an order that differs from the construction order: color, then
        // photo, then blur, followed by the mode row and finally the title bar.
        addView(colorIntensePicker.view());
        addView(photoIntensePicker.view());
        addView(backgroundBlurPicker.view());
        buildGroupContent(css());

        setTitle("BLENDING MODE", false);
    }

    @Override
    public void releaseProject() {
        this.project = null;
    }


    @Override
    void onStartShowing() {
        if (project == null) return;
        colorIntensePicker.setPercent(project.getColorIntense());
        photoIntensePicker.setPercent(project.getPhotoIntense());
        backgroundBlurPicker.setPercent(project.getBackBlurLevel());
        // The list position is taken as the blend mode minus one, so a mode of 1 selects the first
        // item; this lines up only while the item list below stays in the same order as the mode
        // numbers.
        groupRecycler.__select(project.getBlendMode() - 1);
    }




    private void buildGroupContent(CSS css) {
        final View.OnClickListener listener = v -> {
            // The cast holds because the view factory below creates only IntStrView rows.
            uIntStr item = ((IntStrView) v).getData();
            // The tapped row is highlighted before the project check, so the selection changes on
            // screen even when no project is attached.
            groupRecycler.__select(groupRecycler.getChildAdapterPosition(v));
            if (project == null) return;
            project.setBlendMode(item.getInteger());
        };
        groupRecycler = NPRecycler.build(getContext())
                .setViewFactory(() -> new IntStrView(getContext(), css, listener))
                .isSelectable().get();
        // The mode row is as wide as the screen and as tall as its content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) css.size(SizeId._screenWidth)
                , LinearLayout.LayoutParams.WRAP_CONTENT);

        List<uIntStr> items = new ArrayList<>();
        items.add(new uIntStr(wBlendMode._photo_overlay, "Photo\nOverlay"));
        items.add(new uIntStr(wBlendMode._color_overlay, "Color\nOverlay"));
        items.add(new uIntStr(wBlendMode._lighten, "Photo\nLighten"));
        items.add(new uIntStr(wBlendMode._overexpose, "Overexpose"));
        items.add(new uIntStr(wBlendMode._darken, "Darken"));

        groupRecycler.setSource(items);

        addView(groupRecycler, layoutParams);


    }


}
