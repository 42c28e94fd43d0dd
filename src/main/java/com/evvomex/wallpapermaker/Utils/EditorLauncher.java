/*
 * Opens EditorActivity with a string carried in the "data" extra. The constructor registers a
 * StartActivityForResult launcher. AndroidX requires this registration before the activity reaches
 * STARTED, so build this object during activity setup.
 */
package com.evvomex.wallpapermaker.Utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.evvomex.wallpapermaker.EditorActivity;

public class EditorLauncher {

    public static final String __extra_DATA_KEY = "data";

    private final ActivityResultLauncher<Intent> appsActivityResultLauncher;

    public EditorLauncher(AppCompatActivity activity){
        // The result callback does nothing with the returned ActivityResult.
        appsActivityResultLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                    }
                });
    }

    public void open(AppCompatActivity activity, String passingData){
        Intent i = new Intent(activity, EditorActivity.class);
        // The receiving activity reads the string back with the same __extra_DATA_KEY key.
        i.putExtra(__extra_DATA_KEY,passingData);
        activity.startActivity(i);
    }
    public void setListener(GalleryLauncherListener listener) {

    }
}
