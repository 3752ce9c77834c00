/*
 * Tests for the greenhouse tool check several behaviours. A lux reading becomes PPFD and hourly
 * and daily mols for the chosen light source, a recorded run exports to CSV in the public
 * Downloads folder, and the compass listener follows pause and resume. A simulated GPS fix is also
 * geocoded into an address. Each test opens the tool through open(), which keeps the controller
 * for tearDown to pause. The geocoding test installs the AddressGeocoder shadow from RoomToolsTest
 * and checks where the lookup ran and what address text reached the preferences and the recorder.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GreenhouseToolTest {
    /**
     * Set by open(), which each test here calls, and paused after every test.
     */
    private ActivityController<GreenhouseTool> controller;

    @After
    public void tearDown() {
        controller.pause();
    }

    private GreenhouseTool open() {
        controller = ProRoute.tool(GreenhouseTool.class, pro -> pro.proGreenhouseButton);
        return controller.get();
    }

    @Test
    public void ppfdAndMolsFollowTheChosenLightSource() {
        GreenhouseTool tool = open();
        Screens.sendLux(10000);
        assertEquals("10000", tool.binding.luxValue.getText().toString());
        // Sunlight: 10000 lx × 0.0185 = 185 µmol/m²/s, × 3600 s = 0.666 mol/h, × 24 = 15.984 mol/d.
        assertEquals("185.00", tool.binding.ppfdValue.getText().toString());
        assertEquals("0.6660", tool.binding.molsPerHourValue.getText().toString());
        assertEquals("15.9840", tool.binding.molsPerDayValue.getText().toString());

        tool.binding.lightSourceSpinner.setSelection(3);
        // The idle lets the spinner's selection reach the tool before unitIndex and the PPFD label
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // High-pressure sodium: × 0.0122.
        assertEquals(3, tool.solar.unitIndex);
        assertEquals("122.00", tool.binding.ppfdValue.getText().toString());
    }

    @Test
    public void theRecordedRunExportsWithTheLightSourceColumns() throws Exception {
        GreenhouseTool tool = open();
        Screens.sendLux(10000);
        tool.findViewById(R.id.solar_ti_stop).performClick();
        // Waits for the first sample row, then ends the run so that the export has data.
        Screens.waitFor(() -> !tool.solar.rows.isEmpty());
        tool.findViewById(R.id.solar_ti_start).performClick();
        // The file is read on the very next line, so the export runs within setLabel.
        tool.solar.setLabel("greenhouse.csv");
        List<String> lines = Files.readAllLines(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "Photometer PRO/greenhouse.csv").toPath());
        assertTrue(lines.get(0).contains("LightSource, PPFD, Mols/h, Mols/d"));
        // The row holds the light source name followed by the PPFD of 185 from above, printed as a
        // double.
        assertTrue(lines.get(1).contains(",Sunlight,185.0,"));
    }

    @Test
    public void pausingStopsTheCompassAndResumingStartsItAgain() {
        Sensor accelerometer = Screens.addAccelerometer();
        GreenhouseTool tool = open();
        controller.pause();
        assertFalse(shadowOf(Screens.sensorManager()).hasListener(tool.solar.listener, accelerometer));
        controller.resume();
        assertTrue(shadowOf(Screens.sensorManager()).hasListener(tool.solar.listener, accelerometer));
    }

    @Test
    @Config(shadows = RoomToolsTest.AddressGeocoder.class)
    public void aGpsFixIsGeocodedOffTheUiThread() throws Exception {
        // Location permission is granted before the tool opens so that it can request location
        // updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GreenhouseTool tool = open();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.5);
        fix.setLongitude(13.25);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) tool.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Waits until the fix has been handled and its coordinates stored under the key spelled
        // "longtitude1", then idles so that results posted to the main thread are applied.
        Screens.waitFor(() -> tool.preferences.getString("longtitude1", null) != null);
        shadowOf(Looper.getMainLooper()).idle();

        // The shadow records the thread that ran the lookup, which must not be the main looper's
        // thread.
        assertNotSame(Looper.getMainLooper().getThread(), RoomToolsTest.AddressGeocoder.lookupThread);
        assertEquals("Main St", tool.preferences.getString("adres1", null));
        assertEquals("1 Main St, Springfield", tool.recorder.pendingText);
    }
}
