/*
 * Wraps a bottom sheet that offers two ways to start a new wallpaper. The constructor hands the
 * callback to the launcher and builds the sheet attached to the given parent view. Each item hides
 * the sheet before asking the launcher to open the wizard activity with its job code. show, hide
 * and backPressed pass straight through to the sheet.
 */
package com.evvomex.wallpapermaker.WelcomeActivits;

import android.app.Activity;
import android.view.ViewGroup;

import com.evvomex.css.CSS;
import com.evvomex.css.NodeId;
import com.evvomex.ucommonui.NPSheets.NPSheets;
import com.evvomex.wallpapermaker.APP;
import com.evvomex.wallpapermaker.WizardActivity;
import com.evvomex.wallpapermaker.Wizards.WizardCallback;
import com.evvomex.wallpapermaker.Wizards.WizardLauncher;
import com.evvomex.wallpapermaker.shared;

public class WizardSheet {
    private final Activity activity;
    private NPSheets sheet;

    public WizardSheet(Activity activity, ViewGroup parentView, WizardLauncher wizardLauncher, WizardCallback wizardCallback) {
        this.activity = activity;

        // Set before any item can be tapped, so the launcher already holds the callback when a
        // wizard opens.
        wizardLauncher.setCallback(wizardCallback);

        CSS css = APP.get(activity).css();

        sheet = NPSheets.build(activity, css, NodeId._tools)
                .setTitle("New Wallpaper", shared._back)
                .setDynamicHeightOn()
                .addItem("Start with a Single Color...", v -> {
                    hide();
                    wizardLauncher.open(this.activity, WizardActivity._JobStartWithSingleColor);
                })
                .addItem("Browse Templates...", v -> {
                    hide();
                    wizardLauncher.open(this.activity, WizardActivity._JobTemplates);
                })
                .setPaddings(0, 0, 0, css.dp2px(12))
                .attachTo(parentView)
                .get();
    }

    public void show() {
        this.sheet.show();
    }

    public void hide() {
        this.sheet.hide();
    }

    /**
     * Returns whatever the sheet reports for the back press.
     */
    public boolean backPressed() {
        return this.sheet.backPressed();
    }

}
