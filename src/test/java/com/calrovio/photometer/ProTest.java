/*
 * Checks Pro's tool buttons, feedback link and bottom navigation, reaching Pro the way
 * MainActivity's navigation opens it. tools pairs each button with the activity it opens for a
 * buyer and with the name it writes under "proModule" in the app preferences for anyone else;
 * proModule reads that entry back. Without the purchase, every listed button starts Donate and
 * writes its name; with it, each starts its tool and writes nothing. The RGB tool is tested
 * separately because a buyer must first grant the camera, requested with code 1001.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Pro hub, reached from MainActivity's bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class ProTest {

    /** Each tool button with the tool it opens for a buyer and the "proModule" it records otherwise. */
    private static Object[][] tools(Pro pro) {
        com.calrovio.photometer.databinding.ActivityProBinding b = pro.binding;
        // The recorded names are compared literally, since they do not follow the class names in
        // one pattern, for example sunlightShadeComparatorButton or PhotographyCameraActivity.
        return new Object[][] {
            {b.proAmbientLightButton, AmbientLightTool.class, "ambientlight"}, {b.proAudioTonesButton, AudioTonesTool.class, "audiotones"},
            {b.proCandelaButton, CalculatorCandela.class, "calculatorCandela"},
            {b.proDaylightButton, CalculatorDaylightEstimator.class, "calculatorDaylightEstimator"},
            {b.proExposureButton, CalculatorExposure.class, "calculatorExposure"}, {b.proFootCandleButton, CalculatorFootCandle.class, "calculatorFootcandle"},
            {b.proLumenButton, CalculatorLumen.class, "calculatorLumen"}, {b.proPpfdButton, CalculatorPPFD.class, "calculatorPPFD"},
            {b.proWattsButton, CalculatorWatts.class, "calculatorWatts"}, {b.proContrastButton, ContrastAndShadowTool.class, "contrastAndShadow"},
            {b.proCustomModuleButton, CustomModuleTool.class, "customModule"}, {b.q, Donate.class, "donate"},
            {b.proFishkeepingButton, FishkeepingTool.class, "fishkeeping"}, {b.proFlickerButton, FlickerTool.class, "flicker"},
            {b.proGreenhouseButton, GreenhouseTool.class, "greenhouse"}, {b.proLightAlarmButton, LightAlarmTool.class, "lightalarm"},
            {b.proLightMapButton, LightMapTool.class, "lightmap"}, {b.proPhotographyButton, PhotographyTool.class, "photography"},
            {b.proCameraButton, PhotographyCameraActivity.class, "PhotographyCameraActivity"},
            {b.proSolarIntensityButton, SolarIntensityTool.class, "solarintensity"},
            {b.proSunlightShadeButton, SunlightShadeComparator.class, "sunlightShadeComparatorButton"},
            {b.proTaskTypesButton, TaskTypesActivity.class, "tasktypes"},
        };
    }

    /**
     * Returns null when no button has written the entry, which the paid test relies on.
     */
    private static String proModule(Pro pro) {
        return pro.getSharedPreferences(pro.getString(R.string.app_pref_name), 0).getString("proModule", null);
    }

    @Test
    public void unpaidEveryToolRecordsItsNameAndOpensDonate() {
        Pro pro = ProRoute.pro();
        assertEquals(View.VISIBLE, pro.binding.z.getVisibility());
        assertEquals(View.GONE, pro.binding.q.getVisibility());
        // ProRoute.next consumes one started intent per click, which keeps the loop in step with
        // the buttons.
        for (Object[] tool : tools(pro)) {
            ((View) tool[0]).performClick();
            ProRoute.next(pro, Donate.class);
            assertEquals(tool[2], proModule(pro));
        }
        // the RGB tool too, without asking for the camera
        pro.binding.proRgbButton.performClick();
        ProRoute.next(pro, Donate.class);
        assertEquals("rgb", proModule(pro));
        assertNull(shadowOf(pro).getLastRequestedPermission());
    }

    @Test
    public void paidEveryToolOpens() {
        ProRoute.paid();
        Pro pro = ProRoute.pro();
        assertEquals(View.GONE, pro.binding.z.getVisibility());
        assertEquals(View.VISIBLE, pro.binding.q.getVisibility());
        for (Object[] tool : tools(pro)) {
            ((View) tool[0]).performClick();
            ProRoute.next(pro, (Class<?>) tool[1]);
        }
        // A buyer's clicks leave proModule unset.
        assertNull(proModule(pro));
    }

    @Test
    public void rgbToolAsksForTheCameraThenOpens() {
        ProRoute.paid();
        Pro pro = ProRoute.pro();
        Application app = RuntimeEnvironment.getApplication();
        // With the camera denied, the click toasts the permission name, requests it with code 1001
        // and opens nothing yet.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        pro.binding.proRgbButton.performClick();
        assertEquals(Manifest.permission.CAMERA, ShadowToast.getTextOfLatestToast());
        assertEquals(1001, shadowOf(pro).getLastRequestedPermission().requestCode);
        // Robolectric records a permission request as a started activity with this action. Taking
        // it off the queue lets the next check prove that no tool was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(pro).getNextStartedActivity().getAction());
        assertNull(shadowOf(pro).getNextStartedActivity());

        // refused, or an interrupted request with empty answers: the tool stays closed
        pro.onRequestPermissionsResult(1001, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(pro.getString(R.string.permisin_denied), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pro).getNextStartedActivity());
        // Empty arrays, as an interrupted request delivers, must neither throw nor open the tool.
        pro.onRequestPermissionsResult(1001, new String[0], new int[0]);
        assertNull(shadowOf(pro).getNextStartedActivity());

        // granted: the answer opens it, and later clicks open it at once
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The app holds the grant before this answer, so the answer opens RgbTool and the
        // following click opens it without asking again.
        pro.onRequestPermissionsResult(1001, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        ProRoute.next(pro, RgbTool.class);
        pro.binding.proRgbButton.performClick();
        ProRoute.next(pro, RgbTool.class);
    }

    @Test
    public void feedbackAndDonateButtons() {
        Pro pro = ProRoute.pro();
        pro.binding.proFeedbackButton.performClick();
        Intent feedback = shadowOf(pro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals("https://feedback.example/form", feedback.getDataString());
        pro.binding.z.performClick();
        ProRoute.next(pro, Donate.class);
        assertEquals("donate", proModule(pro));
    }

    @Test
    public void bottomNavigationAndBack() {
        Pro pro = ProRoute.pro();
        // Reselecting the item already checked starts nothing and keeps Pro running.
        assertTrue(pro.binding.proBottomNavigation.getMenu().findItem(R.id.m4).isChecked());
        pro.binding.proBottomNavigation.select(pro.binding.proBottomNavigation.getMenu().findItem(R.id.m4));
        assertNull(shadowOf(pro).getNextStartedActivity());
        assertFalse(pro.isFinishing());

        // Back starts MainActivity but leaves Pro alive. Each navigation selection below finishes
        // Pro after starting its screen.
        pro.onBackPressed();
        ProRoute.next(pro, MainActivity.class);
        assertFalse(pro.isFinishing());

        pro.binding.proBottomNavigation.select(pro.binding.proBottomNavigation.getMenu().findItem(R.id.m3));
        ProRoute.next(pro, LightMeasureTool.class);
        assertTrue(pro.isFinishing());

        // A second Pro is built because the first one is finishing.
        Pro again = ProRoute.pro();
        again.binding.proBottomNavigation.select(again.binding.proBottomNavigation.getMenu().findItem(R.id.m1));
        ProRoute.next(again, MainActivity.class);
        assertTrue(again.isFinishing());
    }
}
