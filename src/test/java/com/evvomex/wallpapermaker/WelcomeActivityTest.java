/*
 * Drives the welcome page the way a user would under Robolectric. The page is started through the
 * manifest's launch intent, views are found and tapped through Ui, and each outcome is checked
 * either on the page or in the intent it starts. Projects written to the app's FileSystem before
 * launch feed the recent list. openedInEditor turns the EditorActivity intent back into an
 * mWallpaper so the opened project can be compared, and WizardActivityTest reuses both launch and
 * openedInEditor.
 */
package com.evvomex.wallpapermaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvomex.ucommonui.NPRecycler.NPRecycler;
import com.evvomex.wallpapermaker.IO.FileSystem.FileSystem;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaperThumb;
import com.evvomex.wallpapermaker.WelcomeActivits.ProjectBuilder;
import com.evvomex.wallpapermaker.WelcomeActivits.browser.ProjectDemoLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final FileSystem fileSystem = APP.get(app).getFileSystem();

    /**
     * With frames paused, the choreographer advances only when Ui.settle moves time forward, so
     * the endless intro cannot keep the looper busy.
     */
    @Before public void pauseFrames() {
        ShadowChoreographer.setPaused(true); // the intro animates for ever
    }

    /**
     * Also checks that the manifest's launcher is WelcomeActivity. It then runs half a second of
     * frames so the page and its list are laid out before any view is searched.
     */
    static WelcomeActivity launch(Context app) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        Ui.settle(500);
        return activity;
    }

    /** The project in the "data" extra of the EditorActivity that the activity started */
    static mWallpaper openedInEditor(android.app.Activity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next start after it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), started.getComponent().getClassName());
        mWallpaper w = new mWallpaper();
        // The project travels as a serial string, and the test fails if fromSerial returns false.
        assertTrue(w.fromSerial(started.getStringExtra("data")));
        return w;
    }

    private mWallpaper saveWithPhotoAndThumb(int color) {
        mWallpaper w = ProjectBuilder.builder().singleColor(color).get();
        // The photo gets a new id and is marked as attached, so write stores a photo file that W4
        // then expects the delete to remove.
        w.getPhotoData().addPhoto(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).generateNewPhotoId().setNewPhotoAttached();
        w.getDynamics().setThumb(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        fileSystem.write(w);
        return w;
    }

    // W1
    @Test public void launcherOpensTheWelcomePageWithItsButtonsAndRecentProjects() {
        // One saved project should give exactly one item in the recent list, carrying the same
        // database id.
        mWallpaper saved = ProjectBuilder.builder().singleColor(0xFF3366CC).get();
        fileSystem.write(saved);

        View root = launch(app).getWindow().getDecorView();
        assertNotNull(Ui.text(root, shared._more));
        assertNotNull(Ui.text(root, shared._plus));
        assertNotNull(Ui.text(root, "© 2020 - 2022 Brightleaf Studio. All rights reserved."));
        NPRecycler recent = Ui.find(root, NPRecycler.class);
        assertEquals(1, recent.getAdapter().getItemCount());
        assertEquals(saved.getDbId(), ((mWallpaperThumb) recent.getSource().get(0)).getDbId());
    }

    // W2
    @Test public void newProjectButtonOpensTheEditorWithARandomGradient() {
        WelcomeActivity activity = launch(app);
        Ui.click(Ui.text(activity.getWindow().getDecorView(), shared._plus));

        mWallpaper w = openedInEditor(activity);
        // Only the stop positions are asserted (0, 0.86 and 1). The project carries dbId -1,
        // unlike the saved projects in the other tests.
        assertArrayEquals(new float[]{0f, 0.86f, 1f}, w.getPositions(), 1e-6f);
        assertEquals(-1, w.getDbId());
    }

    // W3
    @Test public void tappingARecentProjectOpensItInTheEditor() {
        mWallpaper saved = ProjectBuilder.builder().singleColor(0xFF3366CC).setAngle(30).get();
        fileSystem.write(saved);
        WelcomeActivity activity = launch(app);

        // The only recent item is the saved project; Ui.click walks up from the view to the parent
        // that holds the click listener.
        Ui.click(Ui.find(activity.getWindow().getDecorView(), ProjectDemoLayout.class));

        mWallpaper w = openedInEditor(activity);
        assertEquals(saved.getDbId(), w.getDbId());
        // A single-colour project is stored as two stops of the same colour.
        assertArrayEquals(new int[]{0xFF3366CC, 0xFF3366CC}, w.getColorsList());
        assertEquals(30f, w.getAngleShadeDeg(), 1e-6f);
    }

    // W4
    @Test public void longPressThenDeleteRemovesTheProjectAndItsFiles() {
        mWallpaper saved = saveWithPhotoAndThumb(0xFF3366CC);
        File photo = fileSystem.id2file(saved.getPhotoData().getPhotoID());
        File thumb = new File(photo.getParentFile(), saved.getDbId() + FileSystem.__ext_THUMB);
        assertTrue(photo.exists() && thumb.exists());
        WelcomeActivity activity = launch(app);
        View root = activity.getWindow().getDecorView();

        // A long press on the item brings up a "Delete?" control, and 200 ms lets it appear before
        // it is looked up by its text.
        Ui.find(root, ProjectDemoLayout.class).performLongClick();
        Ui.settle(200);
        Ui.click(Ui.text(root, "Delete?"));

        // Both the list on screen and the stored list must be empty, and the photo and thumbnail
        // files must be gone.
        assertEquals(0, Ui.find(root, NPRecycler.class).getAdapter().getItemCount());
        assertTrue(fileSystem.fetchListLastModificationOrder().isEmpty());
        assertFalse(photo.exists());
        assertFalse(thumb.exists());
    }

    // W5
    @Test public void wizardButtonShowsTheSheetThatBackClosesBeforeLeaving() {
        WelcomeActivity activity = launch(app);
        View root = activity.getWindow().getDecorView();
        // The sheet's items are absent until the wizard button is tapped, since Ui.text matches
        // only shown views.
        assertNull(Ui.text(root, "Start with a Single Color..."));

        Ui.click(Ui.text(root, shared._more));
        assertTrue(Ui.text(root, "Start with a Single Color...").isShown());
        assertTrue(Ui.text(root, "Browse Templates...").isShown());

        // The first back closes the sheet and leaves the activity running; only the second back
        // finishes it.
        activity.onBackPressed();
        Ui.settle(400);
        assertNull(Ui.text(root, "Start with a Single Color..."));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
