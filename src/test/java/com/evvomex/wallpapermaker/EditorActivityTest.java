/*
 * Robolectric tests that drive the real EditorActivity through its screens. Each test builds a
 * wallpaper project, opens the editor with its serial, and clicks buttons and texts found through
 * Ui. It sends touch events, then checks both the editor's project model and the pixels of the
 * preview OutView. Photo loading, exporting and saving run on other threads, so waitFor polls with
 * real sleeps between settles. Shared helpers pick photos through a shadowed activity result, make
 * two-finger events, move sliders, and compare colours channel by channel with a small tolerance.
 */
package com.evvomex.wallpapermaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.wallpapermaker.EditorPanel.Crop.CropView;
import com.evvomex.wallpapermaker.EditorPanel.OutView;
import com.evvomex.wallpapermaker.EditorPanel.PPanel;
import com.evvomex.wallpapermaker.EditorTools.PointSeek.SeekView;
import com.evvomex.wallpapermaker.EditorTools.Tools.ExtrasPreset.PView;
import com.evvomex.wallpapermaker.ExportActivits.ExportSheet;
import com.evvomex.wallpapermaker.ExportActivits.WaitingPage;
import com.evvomex.wallpapermaker.IO.FileSystem.FileSystem;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaperThumb;
import com.evvomex.wallpapermaker.SecViews.FooterSystem.HuePicker;
import com.evvomex.wallpapermaker.WelcomeActivits.ProjectBuilder;
import com.evvomex.wallpapermaker.WelcomeActivits.browser.ProjectDemoLayout;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The 480 by 800 dp screen also sets the "THIS DEVICE" ratio of 480/800 = 0.6 that E2 expects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp") // wide enough for every tool's buttons
public class EditorActivityTest {
    /**
     * Kept so close() can destroy the activity as the system would.
     */
    private ActivityController<EditorActivity> controller;
    private EditorActivity editor;
    private View root;

    @Before public void pauseFrames() {
        // Paused frame callbacks run only as the looper clock moves, which keeps animations under
        // the tests' control.
        ShadowChoreographer.setPaused(true);
    }

    /** The editor opened as WelcomeActivity opens it: the project's serial in the "data" extra */
    private void open(mWallpaper w) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        // The editor receives only the serial string, so later checks read the editor's own
        // project through project(), not w.
        intent.putExtra("data", w.toSerial());
        open(intent);
    }

    private void open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        editor = (controller = Robolectric.buildActivity(EditorActivity.class, intent).setup()).get();
        Ui.settle(1000);
        root = editor.getWindow().getDecorView();
        preview(); // the first frame on the screen
    }

    private mWallpaper project() {
        return Ui.find(root, PPanel.class).getPh().getProject();
    }

    private Bitmap preview() {
        return Ui.pixels(Ui.find(root, OutView.class));
    }

    /**
     * Compares all four bytes, alpha included, each within 3. For example, 0xFFFF0000 matches
     * 0xFFFD0102. Masking with 0xFF makes the sign of the shifted int irrelevant.
     */
    private static void assertColor(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8)
            assertEquals(Integer.toHexString(actual), (expected >> shift) & 0xFF, (actual >> shift) & 0xFF, 3);
    }

    // E1
    @Test public void theOpenedProjectsGradientIsDrawn() {
        open(twoColors(Color.RED, Color.BLUE, 0));
        Bitmap shot = preview();
        // One row in from the top and bottom edges: angle 0 runs the first stop at the top down to
        // the last at the bottom.
        assertColor(Color.RED, shot.getPixel(shot.getWidth() / 2, 1));
        assertColor(Color.BLUE, shot.getPixel(shot.getWidth() / 2, shot.getHeight() - 2));
    }

    static mWallpaper twoColors(int top, int bottom, float angle) {
        mWallpaper w = ProjectBuilder.builder().setAngle(angle).get();
        w.addPoint(0, top);
        w.addPoint(1, bottom);
        return w;
    }

    // E2
    @Test public void eachRatioShapesThePreview() {
        open(twoColors(Color.RED, Color.BLUE, 0));
        Ui.click(Ui.button(root, "SIZE"));
        String[] titles = {"SQUARE", "9 : 16", "16 : 9", "3 : 4", "4 : 3", "THIS DEVICE"};
        float[] ratios = {1f, 9 / 16f, 16 / 9f, 3 / 4f, 4 / 3f, 480 / 800f};
        for (int i = 0; i < titles.length; i++) {
            Ui.click(Ui.button(root, titles[i]));
            OutView out = Ui.find(root, OutView.class);
            // Clicking the button at index i sets ratio (i + 1) % 6: SQUARE is 1, "4 : 3" is 5 and
            // "THIS DEVICE" wraps to 0. E11 relies on the same mapping when it expects 3 for "16 :
            // 9".
            assertEquals(titles[i], (i + 1) % 6, project().getRatio());
            // The 0.01 tolerance absorbs rounding to whole pixels; 9 : 16, for example, is 0.5625.
            assertEquals(titles[i], ratios[i], out.getWidth() / (float) out.getHeight(), 0.01f);
        }
    }

    private int previewAt(float fy) {
        Bitmap shot = preview();
        // Scaling by height - 1 keeps fy = 1 on the last row. With a height of 800, fy = 0.75
        // gives row 599.
        return shot.getPixel(shot.getWidth() / 2, (int) (fy * (shot.getHeight() - 1)));
    }

    private static float hueOf(int color) {
        float[] hsl = new float[3];
        // colorToHSL gives the hue in degrees from 0 to 360.
        ColorUtils.colorToHSL(color, hsl);
        return hsl[0];
    }

    // E3
    @Test public void theStopBarEditsTheGradientStops() {
        open(twoColors(Color.RED, Color.BLUE, 0));
        Ui.click(Ui.button(root, "COLOR"));
        SeekView bar = Ui.find(root, SeekView.class);
        // These values mirror SeekView's 24 dp inset on each side of the bar.
        float left = 24, width = bar.getWidth() - 48f, y = bar.getHeight() / 2f;

        // a tap takes the last stop; dragged to the middle
        Ui.touch(bar, MotionEvent.ACTION_DOWN, left + width, y);
        Ui.touch(bar, MotionEvent.ACTION_MOVE, left + width * 0.5f, y);
        Ui.touch(bar, MotionEvent.ACTION_UP, left + width * 0.5f, y);
        Ui.settle(300);
        assertArrayEquals(new float[]{0, 0.5f}, project().getPositions(), 0.01f);
        // Past the last stop, now at 0.5, the preview holds the last colour, so three quarters
        // down is pure blue.
        assertColor(Color.BLUE, previewAt(0.75f));

        // "Y" selects the first stop, the footer's hue turns it green; "Z" the next, turned yellow
        HuePicker hue = Ui.find(root, HuePicker.class);
        Ui.click(Ui.text(root, "Y"));
        // A third of the hue bar's width is expected to give 120 degrees, and a sixth 60, each
        // within 10.
        Ui.touch(hue, MotionEvent.ACTION_DOWN, hue.getWidth() / 3f, hue.getHeight() / 2f);
        Ui.click(Ui.text(root, "Z"));
        Ui.touch(hue, MotionEvent.ACTION_DOWN, hue.getWidth() / 6f, hue.getHeight() / 2f);
        Ui.settle(100);
        int[] colors = project().getColorsList();
        assertEquals(120, hueOf(colors[0]), 10);
        assertEquals(60, hueOf(colors[1]), 10);
        assertColor(colors[0], previewAt(0));
        // The last stop sits at 0.5, so the bottom row shows its colour unchanged.
        assertColor(colors[1], previewAt(1));

        // "W" adds a stop in the widest gap; "X" deletes the selected one, never below two;
        // when the first goes, the new first is selected and the hue edits it
        Ui.click(Ui.text(root, "W"));
        // The only gap runs from 0 to 0.5, so the new stop lands at 0.25.
        assertArrayEquals(new float[]{0, 0.25f, 0.5f}, project().getPositions(), 0.01f);
        Ui.click(Ui.text(root, "Y"));
        Ui.click(Ui.text(root, "X"));
        assertArrayEquals(new float[]{0.25f, 0.5f}, project().getPositions(), 0.01f);
        // The hue bar's middle is expected to give 180 degrees on the new first stop.
        Ui.touch(hue, MotionEvent.ACTION_DOWN, hue.getWidth() / 2f, hue.getHeight() / 2f);
        assertEquals(180, hueOf(project().getColorsList()[0]), 10);
        Ui.click(Ui.text(root, "X"));
        // With two stops left, the delete leaves the list at two.
        assertEquals(2, project().getList().getLength());
    }

    // E4
    @Test public void draggingTheRingTurnsTheGradient() {
        open(twoColors(Color.RED, Color.BLUE, 0));
        Ui.click(Ui.button(root, "COLOR"));
        PPanel panel = Ui.find(root, PPanel.class);
        float cx = panel.getWidth() / 2f, cy = panel.getHeight() / 2f;

        // Dragging from straight above the panel's centre, through the upper right, to straight
        // right of it is a quarter turn, hence 90 degrees.
        Ui.touch(panel, MotionEvent.ACTION_DOWN, cx, cy - 100);
        Ui.touch(panel, MotionEvent.ACTION_MOVE, cx + 70, cy - 70);
        Ui.touch(panel, MotionEvent.ACTION_UP, cx + 100, cy);
        Ui.settle(100);

        assertEquals(90f, project().getAngleShadeDeg(), 0.5f);
        Bitmap shot = preview();
        int y = shot.getHeight() / 2;
        assertColor(shot.getPixel(shot.getWidth() / 2, 1), shot.getPixel(shot.getWidth() / 2, shot.getHeight() - 2));
        // OR-ing the two edge pixels gives 0xFFFF00FF whichever side holds red and whichever blue,
        // so only the horizontal direction is checked.
        assertColor(Color.RED | Color.BLUE, shot.getPixel(1, y) | shot.getPixel(shot.getWidth() - 2, y));
    }

    /** In the preset tool: the tile of the catalogue's set at that index */
    private View presetTile(int index) {
        RecyclerView sets = (RecyclerView) Ui.find(root, PView.class).getParent();
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so only
        // tiles already laid out can be used.
        return sets.findViewHolderForAdapterPosition(index).itemView;
    }

    // E5
    @Test public void aPresetTakesItsColoursUntilCancelled() {
        open(twoColors(Color.RED, Color.BLUE, 0));
        // The same catalogue the editor shows, so tile i is expected to carry set i's colours.
        List<GradientSet> sets = APP.get(editor).getColorBank().getList();
        Ui.click(Ui.button(root, "COLOR"));

        Ui.click(Ui.text(root, "PRESETS..."));
        Ui.click(presetTile(1));
        assertArrayEquals(sets.get(1).getColors(), project().getColorsList());
        Ui.click(Ui.text(root, shared._back));
        // Leaving the presets with back restores the colours the project had before the preview.
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, project().getColorsList());
        // back on the stops, the footer's hue edits the ringed one, the first
        HuePicker hue = Ui.find(root, HuePicker.class);
        Ui.touch(hue, MotionEvent.ACTION_DOWN, hue.getWidth() / 3f, hue.getHeight() / 2f);
        assertEquals(120, hueOf(project().getColorsList()[0]), 10);

        Ui.click(Ui.text(root, "PRESETS..."));
        Ui.click(presetTile(0));
        Ui.click(Ui.text(root, shared._ok));
        assertArrayEquals(sets.get(0).getColors(), project().getColorsList());
        assertColor(sets.get(0).getColors()[0], previewAt(0));
    }

    /** The user picks an image file in the gallery; the editor loads it (Glide works on its own threads) */
    private void pickPhoto(int left, int right) throws Exception {
        // A 120 by 80 image whose left half is left and whose columns 60 to 119 are right, so
        // tests can tell the halves apart.
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(left);
        for (int x = 60; x < 120; x++) for (int y = 0; y < 80; y++) photo.setPixel(x, y, right);
        File file = new File(editor.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This pops the GET_CONTENT intent that the gallery launcher's picker started.
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Delivers the file uri as if the user had picked it; the launcher's callback then hands
        // it to Glide.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> project().hasPhoto());
        Ui.settle(300);
    }

    /** A two-finger event on the view: the second finger is down from POINTER_DOWN to POINTER_UP */
    private static void touch2(View view, int action, float x1, float y1, float x2, float y2) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The two pointers need distinct ids, 0 and 1.
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x1;
        coords[0].y = y1;
        coords[1].x = x2;
        coords[1].y = y2;
        // Two pointers with no meta or button state, precision 1 and all other fields 0. Callers
        // put pointer index 1 into the action for POINTER_DOWN and POINTER_UP.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(e);
        // Recycling after dispatch returns the event to MotionEvent's pool.
        e.recycle();
    }

    // E6
    @Test public void aPickedPhotoIsDrawnMovedScaledTurnedAndRemoved() throws Exception {
        open(twoColors(Color.RED, Color.RED, 0));
        Ui.click(Ui.button(root, "PHOTO"));
        Ui.click(Ui.button(root, "ADD PHOTO"));
        pickPhoto(Color.GREEN, Color.GREEN);
        assertTrue(project().hasPhoto());
        int middle = previewAt(0.5f);
        // The photo is green on a red gradient, so a strong green channel in the middle shows the
        // photo is drawn.
        assertTrue(Integer.toHexString(middle), Color.green(middle) > 200); // the red gradient has none

        PPanel panel = Ui.find(root, PPanel.class);
        float cx = panel.getWidth() / 2f, cy = panel.getHeight() / 2f;
        float x = project().getPhotoX(), y = project().getPhotoY(), r = project().getPhotoR();
        double scale = project().getPhotoScale();
        Ui.touch(panel, MotionEvent.ACTION_DOWN, cx - 50, cy);
        touch2(panel, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 50, cy, cx + 50, cy);
        // Both fingers move by (+40, +40), which should move the photo right and down.
        touch2(panel, MotionEvent.ACTION_MOVE, cx - 10, cy + 40, cx + 90, cy + 40);      // moved
        // The fingers go from 100 px apart to 200 px apart, which doubles the scale.
        touch2(panel, MotionEvent.ACTION_MOVE, cx - 60, cy + 40, cx + 140, cy + 40);     // spread to twice
        // From the first finger, the second is now at (173.2, 100). That is still 200 px away (the
        // square root of 30000 + 10000), at atan2(100, 173.2) = 30 degrees.
        touch2(panel, MotionEvent.ACTION_MOVE, cx - 60, cy + 40, cx + 113.2f, cy + 140); // turned by 30 degrees
        touch2(panel, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 60, cy + 40, cx + 113.2f, cy + 140);
        Ui.touch(panel, MotionEvent.ACTION_UP, cx - 60, cy + 40);
        Ui.settle(100);
        assertTrue(project().getPhotoX() > x);
        assertTrue(project().getPhotoY() > y);
        // Twice the scale, within 2 percent.
        assertEquals(scale * 2, project().getPhotoScale(), scale * 0.02);
        assertEquals(r + 30, project().getPhotoR(), 0.5f);

        Ui.click(Ui.button(root, "REMOVE"));
        assertFalse(project().hasPhoto());
        assertColor(Color.RED, previewAt(0.5f));
    }

    /** A slider of a tool, by its title, moved to that fraction of its length */
    private void slide(String title, float fraction) {
        ViewGroup row = (ViewGroup) Ui.text(root, title).getParent();
        View slider = row.getChildAt(1);
        Ui.pixels(slider); // drawn once, as on the screen, which lays out its track
        Ui.touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() * fraction, slider.getHeight() / 2f);
        Ui.touch(slider, MotionEvent.ACTION_UP, slider.getWidth() * fraction, slider.getHeight() / 2f);
        Ui.settle(100);
    }

    /** Right of the middle of the preview, where the photo's right half shows */
    private int rightOfMiddle() {
        Bitmap shot = preview();
        return shot.getPixel((int) (shot.getWidth() * 0.6f), shot.getHeight() / 2);
    }

    // E7
    @Test public void anAppliedCropChangesThePhotoDrawn() throws Exception {
        open(twoColors(Color.RED, Color.RED, 0));
        Ui.click(Ui.button(root, "PHOTO"));
        Ui.click(Ui.button(root, "ADD PHOTO"));
        pickPhoto(Color.GREEN, Color.BLUE);
        assertTrue(Color.blue(rightOfMiddle()) > 200 && Color.green(rightOfMiddle()) < 50);

        // the right handle dragged to the middle cuts the blue half away
        Ui.click(Ui.button(root, "CROP"));
        CropView crop = Ui.find(root, CropView.class);
        Ui.pixels(crop);
        // The crop view fits the 120 by 80 photo into its size less 24 px. For a 480 by 300 view,
        // the scale is min(3.8, 3.45) = 3.45, and the photo's right edge is at (480 + 414) / 2 =
        // 447.
        float scale = Math.min((crop.getWidth() - 24) / 120f, (crop.getHeight() - 24) / 80f);
        float right = (crop.getWidth() + 120 * scale) / 2f, cy = crop.getHeight() / 2f;
        PPanel panel = Ui.find(root, PPanel.class);
        // The touches go to PPanel, not to the CropView found above.
        Ui.touch(panel, MotionEvent.ACTION_DOWN, right, cy);
        Ui.touch(panel, MotionEvent.ACTION_MOVE, crop.getWidth() / 2f, cy);
        Ui.touch(panel, MotionEvent.ACTION_UP, crop.getWidth() / 2f, cy);
        Ui.click(Ui.text(root, shared._ok));
        // The crop's edges are fractions of the photo, so the middle is 0.5.
        assertEquals(0.5f, project().getCrop().right, 0.02f);
        assertTrue(Color.green(rightOfMiddle()) > 150);

        // dragged by its middle past the photo's right edge, the crop stops there as wide as it was
        Ui.click(Ui.button(root, "CROP"));
        Ui.pixels(crop);
        float left = (crop.getWidth() - 120 * scale) / 2f;
        // The grab point is 30 photo pixels in, inside the 60 px crop. The crop then moves in
        // steps of 20 to a total of 100, which would take its left edge to 130 if nothing stopped
        // it.
        Ui.touch(panel, MotionEvent.ACTION_DOWN, left + 30 * scale, cy);
        for (int dx = 20; dx <= 100; dx += 20) Ui.touch(panel, MotionEvent.ACTION_MOVE, left + (30 + dx) * scale, cy);
        Ui.touch(panel, MotionEvent.ACTION_UP, left + 130 * scale, cy);
        Ui.click(Ui.text(root, shared._ok));
        assertEquals(0.5f, project().getCrop().left, 0.02f);
        // The crop stops with its right edge on the photo's and keeps its width of 0.5.
        assertEquals(1f, project().getCrop().right, 0.02f);

        // fit takes the whole photo back, square makes the crop square, roundness is kept
        Ui.click(Ui.button(root, "CROP"));
        Ui.pixels(crop);
        Ui.click(Ui.text(root, "e"));
        Ui.click(Ui.text(root, "t"));
        slide("ROUNDNESS", 0.75f);
        Ui.click(Ui.text(root, shared._ok));
        RectF cut = project().getCrop();
        // Square in photo pixels: the width fraction times 120 equals the height fraction times
        // 80, within 1.5 px.
        assertEquals(cut.width() * 120, cut.height() * 80, 1.5f);
        assertTrue(project().getCrop().roundnessPercentage > 60);
        // After fit, the blue half shows again right of the middle.
        assertTrue(Color.blue(rightOfMiddle()) > 200);

        // flipped, then "<": the photo and its blurred background show mirrored, as they are exported
        Bitmap shot = preview();
        // A point near the top-left corner, outside the photo, where its blurred copy shows;
        // before the flip it leans to the green left half.
        int x = shot.getWidth() / 10, y = shot.getHeight() / 20;
        assertTrue(Color.green(shot.getPixel(x, y)) > Color.blue(shot.getPixel(x, y)));
        Ui.click(Ui.button(root, "CROP"));
        Ui.click(Ui.text(root, "u"));
        Ui.click(Ui.text(root, shared._back));
        assertTrue(Color.green(rightOfMiddle()) > 200);
        shot = preview();
        assertTrue(Color.blue(shot.getPixel(x, y)) > Color.green(shot.getPixel(x, y)));
    }

    /**
     * The gap between the largest and smallest channel, used as a measure of colourfulness. For
     * 0xFFCCAA88 it is 204 - 136 = 68.
     */
    private static int spread(int c) {
        return Math.max(Color.red(c), Math.max(Color.green(c), Color.blue(c)))
                - Math.min(Color.red(c), Math.min(Color.green(c), Color.blue(c)));
    }

    /**
     * The channel total, used as a measure of brightness. For 0xFFCCAA88 it is 204 + 170 + 136 =
     * 510.
     */
    private static int sum(int c) {
        return Color.red(c) + Color.green(c) + Color.blue(c);
    }

    // E8
    @Test public void brightnessContrastAndSaturationChangeThePhoto() throws Exception {
        // On a black gradient, the middle of the preview shows only the flat-coloured photo.
        open(twoColors(Color.BLACK, Color.BLACK, 0));
        Ui.click(Ui.button(root, "PHOTO"));
        Ui.click(Ui.button(root, "ADD PHOTO"));
        pickPhoto(0xFFCCAA88, 0xFFCCAA88);
        Ui.click(Ui.button(root, "ADJUST"));
        int before = previewAt(0.5f);

        slide("CONTRAST", 0f);
        int flat = previewAt(0.5f);
        // Contrast at 0 should cut the spread to below 70 percent of its earlier value.
        assertTrue(hex(before, flat), spread(flat) < spread(before) * 0.7f);

        slide("BRIGHTNESS", 0.9f);
        int brighter = previewAt(0.5f);
        // Brightness at 0.9 should raise the channel total by more than 30.
        assertTrue(hex(flat, brighter), sum(brighter) > sum(flat) + 30);

        slide("SATURATION", 0f);
        int grey = previewAt(0.5f);
        assertTrue(hex(brighter, grey), spread(grey) < spread(brighter) * 0.7f);

        // all three at their lowest takes effect too
        slide("SATURATION", 0.95f);
        slide("BRIGHTNESS", 0f);
        int dark = previewAt(0.5f);
        slide("SATURATION", 0f);
        int darkGrey = previewAt(0.5f);
        assertTrue(hex(dark, darkGrey), spread(darkGrey) < spread(dark) * 0.7f);
    }

    private static String hex(int a, int b) {
        return Integer.toHexString(a) + " then " + Integer.toHexString(b);
    }

    // E9
    @Test public void blendModeIntensitiesAndBlurChangeThePreview() throws Exception {
        open(twoColors(Color.RED, Color.BLUE, 0));
        Ui.click(Ui.button(root, "PHOTO"));
        Ui.click(Ui.button(root, "ADD PHOTO"));
        pickPhoto(Color.GREEN, Color.YELLOW);
        Ui.click(Ui.button(root, "BLEND"));

        int middle = previewAt(0.5f);
        Ui.click(Ui.text(root, "Darken"));
        assertEquals(5, project().getBlendMode());
        // Java evaluates the left operand first, so this compares the old pixel with the new one
        // and keeps the new one for the next check.
        assertTrue(middle != (middle = previewAt(0.5f)));
        assertEquals(255, Color.alpha(middle)); // opaque, as in every mode
        slide("COLOR INTENSE", 0.1f);
        assertTrue(middle != (middle = previewAt(0.5f)));
        slide("PHOTO INTENSE", 0.9f);
        assertTrue(middle != previewAt(0.5f));

        // One twentieth down the preview, and to the slider both ends.
        int edge = previewAt(0.05f); // behind the photo: its blurred copy over the gradient
        slide("BACK BLUR", 0f);
        assertTrue(edge != previewAt(0.05f));
    }

    /** Until the background work the editor started is over (it runs on its own thread) */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep and a 16 ms settle, so at least five seconds of real
        // time before the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Ui.settle(16);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The save icon, an item of the export sheet, and the wait until the waiting page hides (square projects) */
    private void export(String item, java.util.function.BooleanSupplier done) throws InterruptedException {
        Ui.click(Ui.text(root, shared._save));
        // A square project should offer only 1080 and 2048 square sizes.
        assertTrue(Ui.text(root, "(1080x1080)").isShown()); // the sizes of the project's ratio
        assertTrue(Ui.text(root, "(2048x2048)").isShown());
        Ui.click(Ui.text(root, item));
        WaitingPage waiting = Ui.find(root, WaitingPage.class);
        // Done means the result exists and the waiting page is no longer visible, so the next
        // export starts from the editor.
        waitFor(() -> done.getAsBoolean() && waiting.getVisibility() != View.VISIBLE);
    }

    private static void assertGradient(Bitmap bitmap, int width, int height) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
        assertColor(Color.RED, bitmap.getPixel(width / 2, 0));
        assertColor(Color.BLUE, bitmap.getPixel(width / 2, height - 1));
    }

    // E10, the first export after the ad the editor loaded
    @Test public void exportSetsTheWallpapersAndSavesPngs() throws Exception {
        mWallpaper square = twoColors(Color.RED, Color.BLUE, 0);
        // Ratio 1 is square, which gives the 1080 by 1080 and 2048 by 2048 exports.
        square.setRatio(1);
        InterstitialAd.next = new InterstitialAd() { // an ad that the user closes at once
            FullScreenContentCallback callback;
            // show needs the callback this stored, so the editor must set it before showing the
            // ad.
            @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
            @Override public void show(Activity activity) { callback.onAdDismissedFullScreenContent(); }
        };
        open(square);
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(editor));
        export("Home Screen", () -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap home = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertGradient(home, 1080, 1080);
        // A home-screen export leaves the lock screen unset.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
        export("Lock Screen", () -> wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertGradient(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK), 1080, 1080);
        // The lock-screen export leaves the home bitmap unchanged, down to the same object.
        assertSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        export("Home and Lock Screen", () -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != home);
        assertNotSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Setting both screens gives one bitmap object for the two flags.
        assertSame(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM), wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));

        ShadowContentResolver media = shadowOf(editor.getContentResolver());
        String[] items = {ExportSheet.GOOD_QUALITY, ExportSheet.HIGH_QUALITY};
        int[] sizes = {1080, 2048};
        for (int i = 0; i < 2; i++) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // the picture's row in the media store; Robolectric numbers them from 1
            media.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1), png);
            export(items[i], () -> png.size() > 0);
            byte[] bytes = png.toByteArray();
            assertGradient(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), sizes[i], sizes[i]);
        }
        // The first insert into the media store is a PNG.
        assertEquals("image/png", media.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    // E11
    @Test public void closingSavesTheProjectAndTheWelcomePageListsItFirst() throws Exception {
        FileSystem files = APP.get(RuntimeEnvironment.getApplication()).getFileSystem();
        files.write(twoColors(Color.GREEN, Color.YELLOW, 0)); // an older project
        // Moving the clock 5 s makes the new project's save later, so it should come first in
        // modification order.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));

        // a new one, made square, with a photo, closed with "<"
        open(twoColors(Color.RED, Color.BLUE, 30));
        Ui.click(Ui.button(root, "SIZE"));
        Ui.click(Ui.button(root, "SQUARE"));
        editor.onBackPressed();
        Ui.settle(300);
        Ui.click(Ui.button(root, "PHOTO"));
        Ui.click(Ui.button(root, "ADD PHOTO"));
        pickPhoto(Color.GREEN, Color.BLUE);
        editor.onBackPressed();
        Ui.settle(300);
        close();

        List<mWallpaperThumb> recent = files.fetchListLastModificationOrder();
        // Two projects, the newest first, with its thumbnail file written.
        assertEquals(2, recent.size());
        assertTrue(recent.get(0).getThumbFile().exists());
        WelcomeActivity welcome = WelcomeActivityTest.launch(RuntimeEnvironment.getApplication());
        Ui.click(Ui.find(welcome.getWindow().getDecorView(), ProjectDemoLayout.class));
        // The intent that clicking the first project tile starts, used to open the editor again.
        Intent reopen = shadowOf(welcome).getNextStartedActivity();

        // opened again: the same colours, angle, ratio and photo; made 16:9, its photo flipped, and closed
        open(reopen);
        waitFor(() -> Ui.find(root, PPanel.class).getPh() != null && project().hasPhoto());
        // The same database id shows the saved project was reopened, not copied.
        assertEquals(recent.get(0).getDbId(), project().getDbId());
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, project().getColorsList());
        assertEquals(30f, project().getAngleShadeDeg(), 1e-6f);
        assertEquals(1, project().getRatio());
        // Pixel (10, 10) lies in the green left half of the picked photo.
        assertTrue(Color.green(project().getOriginalPhoto().getPixel(10, 10)) > 240);
        Ui.click(Ui.button(root, "SIZE"));
        Ui.click(Ui.button(root, "16 : 9"));
        editor.onBackPressed();
        Ui.settle(300);
        Ui.click(Ui.button(root, "PHOTO"));
        Ui.click(Ui.button(root, "CROP"));
        Ui.click(Ui.text(root, "u"));
        Ui.click(Ui.text(root, shared._back));
        editor.onBackPressed();
        Ui.settle(300);
        close();

        recent = files.fetchListLastModificationOrder();
        // Still two projects, so the second close updated the saved project in place.
        assertEquals(2, recent.size());
        mWallpaper updated = new mWallpaper();
        updated.fromSerial(recent.get(0).toSerial());
        // Ratio 3 is "16 : 9" in the mapping E2 checks.
        assertEquals(3, updated.getRatio());

        // and a third time, in the same process: its photo is there, flipped
        open(updated);
        waitFor(() -> Ui.find(root, PPanel.class).getPh() != null && project().hasPhoto());
        // After the flip, the left corner comes from the photo's blue right half.
        assertTrue(Color.blue(project().getOriginalPhoto().getPixel(10, 10)) > 240);
    }

    /** "<" on the editor's top bar: saved in the background and finished, then destroyed as Android does */
    private void close() throws InterruptedException {
        Ui.click(Ui.text(root, shared._back));
        waitFor(editor::isFinishing);
        // Finishing alone does not destroy the activity, so the controller runs onDestroy before
        // the next open.
        controller.destroy();
    }
}
