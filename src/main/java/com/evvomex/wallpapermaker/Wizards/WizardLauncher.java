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

    public WizardLauncher(AppCompatActivity a) {
        appsActivityResultLauncher = a.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            int mode = result.getData().getIntExtra("a", -1);
                            switch (mode) {
                                case 1:
                                    int color = result.getData().getIntExtra("b", -16777165);
                                    callback.onColorSelected(color);
                                    break;
                                case 2:
                                    String id = result.getData().getStringExtra("c");
                                    callback.onTemplateSelected(id);
                                    break;
                            }
                        }

                    }
                });

    }

    public void open(Activity activity, int mode) {
        Intent intent = new Intent(activity, WizardActivity.class);
        intent.putExtra("j", mode);
        appsActivityResultLauncher.launch(intent);
    }

    public void setListener(GalleryLauncherListener callback) {

    }

    public void setCallback(WizardCallback callback) {
        this.callback = callback;
    }


}
