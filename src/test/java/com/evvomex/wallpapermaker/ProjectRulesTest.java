/*
 * Checks the project store and formats. FileSystem lists saved projects newest first and trims the
 * list to 21, along with their thumbnails. An mWallpaper survives toSerial and fromSerial with its
 * colours, geometry, photo and effect values. ColorBank reads its preset catalogue in group order,
 * and GradientSet.normalize separates repeated steps.
 */
package com.evvomex.wallpapermaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.evvomex.wallpapermaker.IO.FileSystem.FileSystem;
import com.evvomex.wallpapermaker.IO.Presets.ColorBank;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientGroup;
import com.evvomex.wallpapermaker.IO.Presets.Parser.GradientSet;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaperThumb;
import com.evvomex.wallpapermaker.WelcomeActivits.ProjectBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProjectRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test public void recentProjectsComeNewestFirstAndOnly21AreKept() {
        FileSystem fs = APP.get(app).getFileSystem();
        List<mWallpaper> written = new ArrayList<>();
        // Each of the 23 projects gets its own colour and a thumbnail. The shadow clock advances a
        // second after each write, so every file has a distinct modification time.
        for (int i = 0; i < 23; i++) {
            mWallpaper w = ProjectBuilder.builder().singleColor(0xFF000000 | i).get();
            w.getDynamics().setThumb(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
            fs.write(w);
            written.add(w);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        fs.write(written.get(5)); // an update makes it the newest

        // Newest first after the rewrite, the order is 5, then 22 down to 6, then 4, 3 and 2. That
        // makes twenty-one, so 0 and 1 fall off the end.
        List<mWallpaperThumb> list = fs.fetchListLastModificationOrder();
        assertEquals(21, list.size());
        assertEquals(written.get(5).getDbId(), list.get(0).getDbId());
        assertEquals(written.get(22).getDbId(), list.get(1).getDbId());
        assertEquals(written.get(2).getDbId(), list.get(20).getDbId());
        // the two oldest are gone for good, with their thumbnails
        assertEquals(21, fs.fetchListLastModificationOrder().size());
        // The folder is found through id2file. Project 0 was trimmed and its thumbnail is absent,
        // while project 2, the oldest one kept, still has its thumbnail.
        File folder = fs.id2file(0).getParentFile();
        assertFalse(new File(folder, written.get(0).getDbId() + FileSystem.__ext_THUMB).exists());
        assertTrue(new File(folder, written.get(2).getDbId() + FileSystem.__ext_THUMB).exists());
    }

    @Test public void aProjectSurvivesItsSerialWhole() {
        // Every field set below is one that fromSerial must restore; the middle colour is not
        // opaque, so alpha must survive the round trip as well.
        mWallpaper w = ProjectBuilder.builder().setAngle(33).get();
        w.addPoint(0, 0xFF112233);
        w.addPoint(0.4f, 0x80445566);
        w.addPoint(1, 0xFF778899);
        w.setRatio(3);
        w.setDbId(7);
        w.getPhotoData().addPhoto(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        w.setPhotoXY(0.25f, 0.75f);
        w.setPhotoR(45);
        w.setBlendMode(5);
        w.setColorIntense(0.3f);
        w.setPhotoIntense(0.6f);
        w.setBackBlurLevel(0.2f);
        w.getPhotoData().setBrightness(12);

        mWallpaper back = new mWallpaper();
        // fromSerial returns whether parsing succeeded; the assertions then compare each field
        // with the value set above.
        assertTrue(back.fromSerial(w.toSerial()));

        assertArrayEquals(new int[]{0xFF112233, 0x80445566, 0xFF778899}, back.getColorsList());
        assertArrayEquals(new float[]{0, 0.4f, 1}, back.getPositions(), 1e-6f);
        assertEquals(33f, back.getAngleShadeDeg(), 1e-6f);
        assertEquals(3, back.getRatio());
        assertEquals(7, back.getDbId());
        assertTrue(back.hasPhoto());
        assertEquals(w.getPhotoData().getPhotoID(), back.getPhotoData().getPhotoID());
        assertEquals(0.25f, back.getPhotoX(), 1e-6f);
        assertEquals(0.75f, back.getPhotoY(), 1e-6f);
        assertEquals(45f, back.getPhotoR(), 1e-6f);
        assertEquals(5, back.getBlendMode());
        assertEquals(0.3f, back.getColorIntense(), 1e-6f);
        assertEquals(0.6f, back.getPhotoIntense(), 1e-6f);
        assertEquals(0.2f, back.getBackBlurLevel(), 1e-6f);
        // Brightness is compared with the source's own getter rather than with 12, so the check
        // holds however setBrightness stores the value.
        assertEquals(w.getPhotoData().getBrightness(), back.getPhotoData().getBrightness(), 1e-6f);
    }

    @Test public void thePresetCatalogueIsReadInGroupsInTheirOrder() {
        ColorBank bank = APP.get(app).getColorBank();
        List<String> titles = new ArrayList<>();
        for (GradientGroup g : bank.getGroupList()) titles.add(g.getTitle());
        assertEquals(List.of("Main", "Dark", "LGBT", "Flags"), titles);
        // There are eleven sets in all. Leaving out the lgbt and flag groups leaves six, and the
        // third group starts at index 6, after the first two groups' four and two sets.
        assertEquals(11, bank.getList().size());
        assertEquals(6, bank.getAllExceptSets("lgbt", "flag").size());
        assertEquals(2, bank.getGroupsSets("lgbt").size());
        assertEquals(3, bank.getGroupsSets("flag").size());
        assertEquals(6, bank.getGroupList().get(2).getStartIndex());

        GradientSet pride = bank.getGroupsSets("lgbt").get(0);
        assertEquals(6, pride.getColors().length);
        assertEquals(0xFFE40303, pride.getColors()[0]);
        // The six colours of the first lgbt set get evenly spaced steps, a fifth apart.
        assertArrayEquals(new float[]{0, 0.2f, 0.4f, 0.6f, 0.8f, 1}, pride.getSteps(), 1e-6f);

        // There are two equal steps at 0.5; normalize moves the second up by 0.0005 so that the
        // two stops no longer share a position.
        GradientSet doubled = new GradientSet(1, "t", 0, new int[4], new float[]{0, 0.5f, 0.5f, 1});
        doubled.normalize();
        assertArrayEquals(new float[]{0, 0.5f, 0.5005f, 1}, doubled.getSteps(), 1e-6f);
    }
}
