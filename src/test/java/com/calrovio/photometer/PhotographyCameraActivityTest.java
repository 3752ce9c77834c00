/*
 * Drives the camera readout screen the way a buyer reaches it, through ProRoute.tool and Pro's
 * camera button. open can grant the camera permission first and stores the controller, which close
 * uses after each test to pause, stop and destroy the screen. readout idles until the info text
 * contains a given part and then returns all of it. The tests check the readout lines and lux for
 * each lens, the refresh period, the lens button colours, the help dialog and the
 * denied-permission path.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;

import androidx.camera.lifecycle.h;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The camera readout tool, opened from Pro once purchased. */
@RunWith(RobolectricTestRunner.class)
public class PhotographyCameraActivityTest {
    /**
     * Stays null if a test fails before open, which is why close checks it.
     */
    private ActivityController<PhotographyCameraActivity> controller;

    private PhotographyCameraActivity open(boolean cameraGranted) {
        // The grant must come before the screen is built; without it the screen asks for the
        // camera with request code 1001, as the last test shows.
        if (cameraGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller = ProRoute.tool(PhotographyCameraActivity.class, pro -> pro.proCameraButton);
        return controller.get();
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Waits until the readout holds the text, the main looper idling meanwhile. */
    private static String readout(PhotographyCameraActivity activity, String part) throws InterruptedException {
        Screens.waitFor(() -> activity.binding.infoText.getText().toString().contains(part));
        return activity.binding.infoText.getText().toString();
    }

    @Test
    public void readoutEveryThreeSecondsFromTheCaptureResults() throws Exception {
        PhotographyCameraActivity activity = open(true);
        // The back lens: ISO 100, 1/100 s, f/1.8, so 250 * 1.8^2 / (0.01 * 100) = 810 lux.
        String text = readout(activity, "lux");
        assertTrue(text, text.contains("ISO: 100\n"));
        assertTrue(text, text.contains("Exposure: 10.00 ms\n"));
        assertTrue(text, text.contains("Aperture: 1.8\n"));
        assertTrue(text, text.contains("Brightness: 810.00 lux\n"));
        assertTrue(text, text.contains("Resolution: 480x640\nRotation: 90°\nFormat: YUV_420_888\n"));
        // Raising the ISO changes the next capture results. finally puts back 100 because the
        // changed value would otherwise outlive this test.
        h.BACK.iso = 400;
        try {
            // After idling 1.5 s, half the three-second period, the text must be unchanged. The
            // next refresh then shows ISO 400 and 250 * 1.8^2 / (0.01 * 400) = 202.5 lux.
            Screens.idle(1500);
            assertEquals(text, activity.binding.infoText.getText().toString());
            text = readout(activity, "ISO: 400");
            assertTrue(text, text.contains("Brightness: 202.50 lux\nEvaluation: Indoor\n"));
        } finally {
            h.BACK.iso = 100;
        }
    }

    @Test
    public void lensButtonsSwitchBetweenBackAndFrontCamera() throws Exception {
        PhotographyCameraActivity activity = open(true);
        readout(activity, "lux");
        activity.binding.cameraSelfieButton.performClick();
        // The front lens: ISO 200, 1/50 s, f/2.2; the range keeps both exposures seen.
        String text = readout(activity, "ISO: 200");
        assertTrue(text, text.contains("Rotation: 270°"));
        // Front lens lux is 250 * 2.2^2 / (0.02 * 200) = 302.5. The range spans the back lens's 10
        // ms and the front lens's 20 ms.
        assertTrue(text, text.contains("Brightness: 302.50 lux\nEvaluation: Indoor\nExposure range: 10.00 ms - 20.00 ms"));
        // The selected lens button turns pink and the other one blue, and switching back to the
        // main lens swaps them again.
        int pink = activity.getColor(R.color.pink_400);
        assertEquals(pink, ((ColorDrawable) activity.binding.cameraSelfieButton.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.blue_400), ((ColorDrawable) activity.binding.cameraMainButton.getBackground()).getColor());
        activity.binding.cameraMainButton.performClick();
        assertTrue(readout(activity, "ISO: 100").contains("Rotation: 90°"));
        assertEquals(pink, ((ColorDrawable) activity.binding.cameraMainButton.getBackground()).getColor());
    }

    @Test
    public void helpMenuExplainsTheReadout() {
        PhotographyCameraActivity activity = open(true);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_item_photographycameratool_help));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.help), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.help_text_camera), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void withoutTheCameraPermissionItToastsAndCloses() {
        PhotographyCameraActivity activity = open(false);
        // Without the grant, opening requests the camera with code 1001. A denial answer then
        // toasts, finishes the screen and leaves the readout empty.
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(1001, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.camera_permission_required), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertFalse(activity.binding.infoText.getText().length() > 0);
    }
}
