/*
 * Opens WizardActivity in a given job mode and routes its result to a WizardCallback. The result
 * launcher is registered in the constructor, so this object must be created while the activity can
 * still register, before it starts. open() then launches the activity, and an OK result is
 * dispatched by its type extra to onColorSelected or onTemplateSelected.
 */
package com.evvomex.wallpapermaker.Wizards;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.evvomex.wallpapermaker.Utils.GalleryLauncherListener;
import com.evvomex.wallpapermaker.WizardActivity;

public class WizardLauncher {


    private final ActivityResultLauncher<Intent> appsActivityResultLauncher;
    private WizardCallback callback;

    public WizardLauncher(AppCompatActivity activity) {
        appsActivityResultLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Cancelled results are ignored, and an OK result whose type matches no
                        // case is dropped.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            int mode = result.getData().getIntExtra(WizardActivity.__resultKey_type, -1);
                            switch (mode) {
                                case WizardActivity._JobStartWithSingleColor:
                                    // Falls back to the fixed opaque default colour when the extra
                                    // is missing.
                                    int color = result.getData().getIntExtra(WizardActivity.__resultKey_selectedColor, 0xFF000033);
                                    // setCallback must have been called before a result arrives.
                                    callback.onColorSelected(color);
                                    break;
                                case WizardActivity._JobTemplates:
                                    String id = result.getData().getStringExtra(WizardActivity.__resultKey_selectedTemplate);
                                    callback.onTemplateSelected(id);
                                    break;
                            }
                        }

                    }
                });

    }

    public void open(Activity activity, int mode) {
        Intent intent = new Intent(activity, WizardActivity.class);
        // The mode travels as the job extra; the result reports its type back in a separate extra.
        intent.putExtra(WizardActivity.___job, mode);
        appsActivityResultLauncher.launch(intent);
    }

    public void setListener(GalleryLauncherListener callback) {

    }

    public void setCallback(WizardCallback callback) {
        this.callback = callback;
    }


}
