/*
 * Checks editor rules through the model and renderer directly. A ColorList keeps its stops in
 * position order as they are added or dragged, and never drops below two stops. RatioHelper and
 * Ratio2Size give each of six ratios its on-screen box and its two export sizes. Renderer draws a
 * two-colour project so that the first colour lands at the edge its angle points to.
 */
package com.evvomex.wallpapermaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;

import com.evvomex.wallpapermaker.Models.Ratio2Size;
import com.evvomex.wallpapermaker.Models.color.ColorList;
import com.evvomex.wallpapermaker.Models.color.PointInfo;
import com.evvomex.wallpapermaker.Models.mProjectHolderHeadless;
import com.evvomex.wallpapermaker.Renderer.RatioHelper;
import com.evvomex.wallpapermaker.Renderer.Renderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test public void colourStopsStaySortedAndNeverFallBelowTwo() {
        ColorList list = new ColorList();
        list.add(new PointInfo(0, 1f, Color.BLUE));
        list.add(new PointInfo(1, 0f, Color.RED));
        list.add(new PointInfo(2, 0.5f, Color.GREEN));
        // Stops were added at 1, 0 and 0.5, and both positions() and colors() come back in
        // position order: red, green, blue.
        assertArrayEquals(new float[]{0, 0.5f, 1}, list.positions(), 0);
        assertArrayEquals(new int[]{Color.RED, Color.GREEN, Color.BLUE}, list.colors());

        // Uid 1 is the red stop, and catching it makes setCurPos move that stop; at 0.75 it passes
        // green at 0.5, so the order becomes green, red, blue.
        list.catchPointByUID(1); // the red stop dragged past the green one
        list.setCurPos(0.75f);
        assertArrayEquals(new int[]{Color.GREEN, Color.RED, Color.BLUE}, list.colors());

        // del(1) removes red at index 1 and returns green (uid 2), the stop just before it.
        assertEquals(2, list.del(1).uid); // the stop before the deleted one is the fallback
        assertArrayEquals(new int[]{Color.GREEN, Color.BLUE}, list.colors());
        // With only two stops left, this delete leaves the count unchanged.
        list.del(0);
        assertEquals(2, list.getLength());
    }

    @Test public void eachRatioFitsItsShapeAndExportSize() {
        // Each shape is made as large as fits a 1000 by 800 box: a tall one is bounded by the
        // height (450 by 800), a wide one by the width (1000 by 562).
        int[][] fitted = {{1000, 800}, {800, 800}, {450, 800}, {1000, 562}, {600, 800}, {1000, 750}};
        int[][] good = {{320, 470}, {1080, 1080}, {720, 1280}, {1280, 720}, {768, 1024}, {1024, 768}};
        int[][] high = {{640, 940}, {2048, 2048}, {1440, 2560}, {2560, 1440}, {2400, 3200}, {3200, 2400}};
        for (int ratio = 0; ratio < 6; ratio++) {
            Point p = RatioHelper.measure(ratio, 1000, 800);
            assertArrayEquals(fitted[ratio], new int[]{p.x, p.y});
            Ratio2Size size = new Ratio2Size(ratio, app);
            size.loadGood();
            assertArrayEquals(good[ratio], new int[]{size.getWidth(), size.getHeight()});
            size.loadHigh();
            assertArrayEquals(high[ratio], new int[]{size.getWidth(), size.getHeight()});
        }
    }

    /** The first colour sits where the angle points (clockwise from up), the last at the opposite edge */
    @Test public void theGradientRunsBetweenTheEdgesItsAnglePointsTo() {
        for (float angle : new float[]{0, 45, 90, 180, 270, -30}) {
            mProjectHolderHeadless holder = new mProjectHolderHeadless(EditorActivityTest.twoColors(Color.RED, Color.BLUE, angle),
                    200, 100, APP.get(app).getBitmapPull(), "test");
            Bitmap shot = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
            Renderer.build("test").draw(new Canvas(shot), holder);

            // (dx, dy) is the angle's direction with y growing downwards, so 0 points up and 90
            // points right. t is the distance from the centre to the first edge reached; at 90
            // degrees t = 100 and x = 200, which is clamped to 199.
            double rad = Math.toRadians(angle), dx = Math.sin(rad), dy = -Math.cos(rad);
            double t = Math.min(Math.abs(dx) < 1e-6 ? 1e9 : 100 / Math.abs(dx), Math.abs(dy) < 1e-6 ? 1e9 : 50 / Math.abs(dy));
            int x = (int) Math.round(100 + dx * t), y = (int) Math.round(50 + dy * t);
            int first = shot.getPixel(Math.min(199, Math.max(0, x)), Math.min(99, Math.max(0, y)));
            // The last colour is read at the point mirrored through the centre, which is x 0 at 90
            // degrees; both checks allow 12 levels of blending.
            int last = shot.getPixel(Math.min(199, Math.max(0, 200 - x)), Math.min(99, Math.max(0, 100 - y)));
            assertEquals(angle + ": " + Integer.toHexString(first), 255, Color.red(first), 12);
            assertEquals(angle + ": " + Integer.toHexString(last), 255, Color.blue(last), 12);
        }
    }
}
