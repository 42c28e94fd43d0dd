/*
 * Controls for cropping the photo: an apply icon in the title bar, three buttons for fitting,
 * squaring and mirroring, and sliders for corner roundness and crossfade. The crop area itself is
 * a CropView supplied later through setPanel. The fit and square buttons and both sliders act on
 * that panel, while apply and mirror act on the project. onStartShowing loads the stored roundness
 * and crossfade into the sliders each time the layout becomes visible.
 */
package com.evvomex.wallpapermaker.EditorTools.Tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;

import com.evvomex.css.NodeId;
import com.evvomex.ucommonui.TransButtonLayout;
import com.evvomex.wallpapermaker.EditorPanel.Crop.CropView;
import com.evvomex.wallpapermaker.EditorTools.HID;
import com.evvomex.wallpapermaker.EditorTools.PickerLayout.PickerLayout;
import com.evvomex.wallpapermaker.IO.Manager;
import com.evvomex.wallpapermaker.SecViews.IconView;
import com.evvomex.wallpapermaker.shared;

public abstract class CropTool extends Base {

    private CropView panel;
    private final View fitButton;
    private final View flipYButton;
    private final View fixRatioButton;

    private final PickerLayout roundness;
    private final PickerLayout crossfade;

    @Override
    public void releaseProject() {
        this.project = null;
    }

    public CropTool(Context context, Manager manager) {
        super(context, manager, HID.st_photo_crop);
        int panelColor = css().node(NodeId._tools).getColor(2);

        FrameLayout applyIcon = new IconView(getContext(), css(), NodeId._tools).setText(shared._ok).setPaddingR(12)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applying commits the crop to the project and then leaves the tool
                        // through onBackPressed, whose behaviour subclasses decide.
                        if (project == null) return;
                        project.applyCrop();
                        onBackPressed();
                    }
                }).view();


        TransButtonLayout rightButtons = new TransButtonLayout(context, css(), 8, 0);
        fitButton = rightButtons.makeRightButton(shared._maximize);
        fitButton.setVisibility(View.VISIBLE);
        fitButton.setAlpha(0.2f);
        fitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panel.fitAll();
            }
        });
        fixRatioButton = rightButtons.makeRightButton("t");
        fixRatioButton.setVisibility(View.VISIBLE);

        fixRatioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panel.makeSquare();
            }
        });
        flipYButton = rightButtons.makeRightButton("u");
        flipYButton.setVisibility(View.VISIBLE);

        flipYButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo bitmap is mirrored in place before the project is told it holds a new
                // photo, so the steps that follow see the mirrored pixels; postInvalidate then
                // redraws the panel.
                flippedBitmap(project.getPhotoData().getPhoto());
                project.getPhotoData().generateNewPhotoId().setNewPhotoAttached(); // saved with the project, as a new photo
                project.resetFlags(System.currentTimeMillis()); // the preview's photo and blur made again
                project.broadcastUpdate();

                panel.postInvalidate();
            }
        });
        addView(rightButtons);


        //-------------------------roundness
        roundness = new PickerLayout(context, css(),
                PickerLayout.PickerLayoutType._left_0_100, "ROUNDNESS",
                42f, 88f, 42f) {
            @Override
            public void onChange(float value) {
                // Slider changes are dropped until setPanel has supplied the crop view.
                if (panel == null) return;
                panel.setRoundness(value);
            }
        };
        roundness.view().setBackgroundColor(panelColor);
        addView(roundness.view());

        //-------------------------crossfade

        crossfade = new PickerLayout(context, css(),
                PickerLayout.PickerLayoutType._left_0_100, "CROSSFADE",
                42f, 88f, 42f) {
            @Override
            public void onChange(float value) {
                if (panel == null) return;
                panel.setCrossfade(value);
            }
        };
        crossfade.view().setBackgroundColor(panelColor);
        addView(crossfade.view());

        setTitle("CROP PHOTO", false, applyIcon);
        this.view().setBackgroundColor(0);

    }

    @Override
    void onStartShowing() {
        // Both values come from the photo's crop bounds, so the sliders show what was last stored
        // for this photo.
        roundness.setPercent(project.getPhotoData().getCropBounds().roundnessPercentage);
        crossfade.setPercent(project.getPhotoData().getCropBounds().crossfadePercentage);
    }

    /**
     * Brings the fit button to full alpha, while hideReset returns it to the dimmed 0.2 it starts
     * with; each method writes the alpha only when it changes.
     */
    public void showReset() {
        if (!(fitButton.getAlpha() == 1f)) fitButton.setAlpha(1f);
    }

    public void hideReset() {
        if (!(fitButton.getAlpha() == 0.2f)) fitButton.setAlpha(0.2f);
    }

    public void setPanel(CropView panel) {
        this.panel = panel;
    }

    public static Bitmap createFlippedBitmap(Bitmap source, boolean xFlip, boolean yFlip) {
        Matrix matrix = new Matrix();
        // Scaling by -1 around the bitmap's centre mirrors it without shifting it; for example,
        // xFlip alone on a 100-wide bitmap maps x 0 to 100. The source is left as it is, and a new
        // bitmap is returned.
        matrix.postScale(xFlip ? -1 : 1, yFlip ? -1 : 1, source.getWidth() / 2f, source.getHeight() / 2f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Mirrors left to right in place: a mirrored copy is made, drawn over the original through a
     * Canvas, and then recycled. The bitmap must be mutable, because a Canvas on an immutable
     * bitmap throws IllegalStateException.
     */
    public static void flippedBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        Canvas canvas = new Canvas(bitmap);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        canvas.drawBitmap(newBitmap, 0, 0, null);
        newBitmap.recycle();
    }


}
