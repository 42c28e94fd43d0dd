/*
 * Walks the two wizard pages reached from the welcome sheet. Each test opens WelcomeActivity, taps
 * an item, and builds a WizardActivity from the exact intent the welcome page started for a
 * result. returnToWelcome then hands the wizard's result code and intent back to the welcome page,
 * and it must run only after the wizard has finished. The editor launch that follows, or its
 * absence, is checked through WelcomeActivityTest.
 */
package com.evvomex.wallpapermaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.evvomex.ucommonui.NPRecycler.NPRecycler;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.SecViews.FooterSystem.HuePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class WizardActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * openWizard sets welcome and request and returnToWelcome reads them, so openWizard must run
     * first in each test.
     */
    private WelcomeActivity welcome;
    private ShadowActivity.IntentForResult request;

    @Before public void pauseFrames() {
        ShadowChoreographer.setPaused(true); // the intro animates for ever
    }

    /** From the welcome page: the wizard sheet's item, and the wizard page it starts */
    private WizardActivity openWizard(String item, int job) {
        welcome = WelcomeActivityTest.launch(app);
        Ui.click(Ui.text(welcome.getWindow().getDecorView(), shared._more));
        Ui.click(Ui.text(welcome.getWindow().getDecorView(), item));
        // A start for result is also recorded as a plain start. Draining it here leaves
        // getNextStartedActivity holding only what the returned result starts.
        request = shadowOf(welcome).getNextStartedActivityForResult();
        shadowOf(welcome).getNextStartedActivity();
        assertEquals(WizardActivity.class.getName(), request.intent.getComponent().getClassName());
        // The sheet item selects the job, carried as an int extra; the default of -1 fails this
        // check if the extra is missing.
        assertEquals(job, request.intent.getIntExtra(WizardActivity.___job, -1));
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, request.intent).setup().get();
        Ui.settle(500);
        return wizard;
    }

    /** The wizard's result handed back to the welcome page */
    private void returnToWelcome(Activity wizard) {
        assertTrue(wizard.isFinishing());
        // receiveResult delivers the wizard's code and intent to the welcome page, matched to the
        // original request intent.
        shadowOf(welcome).receiveResult(request.intent, shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent());
        Ui.settle(100);
    }

    // Z1
    @Test public void aPickedSingleColourOpensTheEditorWithThatColour() {
        WizardActivity wizard = openWizard("Start with a Single Color...", WizardActivity._JobStartWithSingleColor);
        View root = wizard.getWindow().getDecorView();
        HuePicker hue = Ui.find(root, HuePicker.class);
        // Presses a third of the way across the hue strip; the test expects a hue of about 120
        // degrees, within 6, read back through HSL.
        Ui.touch(hue, MotionEvent.ACTION_DOWN, hue.getWidth() / 3f, hue.getHeight() / 2f);
        Ui.click(Ui.text(root, shared._ok));

        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());
        int color = shadowOf(wizard).getResultIntent().getIntExtra(WizardActivity.__resultKey_selectedColor, 0);
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        assertEquals(120f, hsl[0], 6f);
        returnToWelcome(wizard);
        // The welcome page turns the picked colour into a two-stop project of that colour.
        assertArrayEquals(new int[]{color, color}, WelcomeActivityTest.openedInEditor(welcome).getColorsList());
    }

    // Z2
    @Test public void aTappedTemplateOpensTheEditorWithIt() {
        WizardActivity wizard = openWizard("Browse Templates...", WizardActivity._JobTemplates);
        NPRecycler grid = Ui.find(wizard.getWindow().getDecorView(), NPRecycler.class);
        assertEquals(11, grid.getAdapter().getItemCount()); // main 4, dark 2, then lgbt 2 and flag 3
        // Position 6 is the first set after the main and dark groups, and position 10 is the last.
        assertEquals("1:LGBT 1", ((mWallpaper) grid.getSource().get(6)).getTitle());
        assertEquals("3:Flags 3", ((mWallpaper) grid.getSource().get(10)).getTitle());
        mWallpaper first = (mWallpaper) grid.getSource().get(0);

        // Tapping the first template returns a result at once, with a type that marks it as coming
        // from templates.
        Ui.click(grid.findViewHolderForAdapterPosition(0).itemView);

        assertEquals(WizardActivity._JobTemplates, shadowOf(wizard).getResultIntent().getIntExtra(WizardActivity.__resultKey_type, -1));
        returnToWelcome(wizard);
        // The editor receives the first template's colours unchanged.
        assertArrayEquals(first.getColorsList(), WelcomeActivityTest.openedInEditor(welcome).getColorsList());
    }

    // Z3
    @Test public void cancellingEitherWizardPageOpensNothing() {
        String[] items = {"Start with a Single Color...", "Browse Templates..."};
        int[] jobs = {WizardActivity._JobStartWithSingleColor, WizardActivity._JobTemplates};
        for (int i = 0; i < 2; i++) {
            WizardActivity wizard = openWizard(items[i], jobs[i]);
            // Each page is left once through its own back button and once by system back. Neither
            // exit returns RESULT_OK or makes the welcome page start anything.
            Ui.click(Ui.text(wizard.getWindow().getDecorView(), shared._back));
            assertEquals(Activity.RESULT_CANCELED, shadowOf(wizard).getResultCode());
            returnToWelcome(wizard);
            assertNull(shadowOf(welcome).getNextStartedActivity());

            // Builds a fresh wizard from the same request intent, so returnToWelcome can reuse
            // request for the second exit.
            wizard = Robolectric.buildActivity(WizardActivity.class, request.intent).setup().get();
            wizard.onBackPressed();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(wizard).getResultCode());
            returnToWelcome(wizard);
            assertNull(shadowOf(welcome).getNextStartedActivity());
        }
    }
}
