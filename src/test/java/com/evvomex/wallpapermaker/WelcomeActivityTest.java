package com.evvomex.wallpapermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evvomex.ucommonui.NPRecycler.NPRecycler;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaperThumb;
import com.evvomex.wallpapermaker.WelcomeActivits.ProjectBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before public void pauseFrames() {
        ShadowChoreographer.setPaused(true); // the intro animates for ever
    }

    // W1
    @Test public void launcherOpensTheWelcomePageWithItsButtonsAndRecentProjects() {
        mWallpaper saved = ProjectBuilder.builder().singleColor(0xFF3366CC).get();
        APP.get(app).getFileSystem().write(saved);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        Ui.settle(500);

        View root = activity.getWindow().getDecorView();
        assertNotNull(Ui.text(root, shared._more));
        assertNotNull(Ui.text(root, shared._plus));
        assertNotNull(Ui.text(root, "© 2020 - 2022 Brightleaf Studio. All rights reserved."));
        NPRecycler recent = Ui.find(root, NPRecycler.class);
        assertEquals(1, recent.getAdapter().getItemCount());
        assertEquals(saved.getDbId(), ((mWallpaperThumb) recent.getSource().get(0)).getDbId());
    }
}
