/*
 * Covers the main screen's links outward: sharing the reading, location tagging with a looked-up
 * address, measuring a camera picture, a Bluetooth LE scan, leaving through bottom navigation or
 * back, and the worker that reads articles from Firestore. Each test starts MainActivity with a
 * light sensor and triggers the feature through a view or a callback. It then checks the shadowed
 * system service, the preferences or the views for the result. The location test installs
 * RoomToolsTest.AddressGeocoder as a shadow so the address lookup returns a known address.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Share, location, camera, Bluetooth, navigation and the worker of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityServicesTest {

    @Test
    public void shareSendsTheReading() {
        MainActivity activity = MainActivityTest.start();
        Screens.sendLux(250);
        activity.binding.fifthButton.performClick();
        // The share goes through a chooser, so the send intent is read from its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The 250 lux reading appears in the text with two decimals and spaces around it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(" 250.00 "));
    }

    @Test
    @Config(shadows = RoomToolsTest.AddressGeocoder.class)
    public void locationSwitchAsksThePermissionThenTagsTheRecords() throws Exception {
        ProRoute.paid();
        MainActivity activity = MainActivityTest.start();
        activity.binding.locationSwitch.setChecked(true);
        // Turning the switch on without the permission stores switchst1 as 0.
        assertEquals(0, activity.prefs.getInt("switchst1", -1));
        // Granting the permission and delivering the result for request code 100 with 0,
        // PERMISSION_GRANTED, sets the stored state to 1 and shows the GPS text.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(100, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {0});
        assertEquals(1, activity.prefs.getInt("switchst1", -1));
        assertEquals(View.VISIBLE, activity.binding.gpsText.getVisibility());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.5);
        fix.setLongitude(13.25);
        fix.setTime(System.currentTimeMillis());
        // Time and elapsed realtime are set so the simulated location carries the current moment.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // the address is looked up off the UI thread, which posts the text before the last key
        Screens.waitFor(() -> activity.prefs.getString("longtitude1", null) != null);
        // Idling runs the posted text update, so gpsText is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 Main St, Springfield", activity.binding.gpsText.getText().toString());
        // adres1 keeps only the street, while the visible text shows the full address line.
        assertEquals("Main St", activity.prefs.getString("adres1", null));
        assertEquals("52.5", activity.prefs.getString("latitude1", null));
        // Turning the switch off sets the stored state back to 0.
        activity.binding.locationSwitch.setChecked(false);
        assertEquals(0, activity.prefs.getInt("switchst1", -1));
    }

    @Test
    public void cameraModeMeasuresTheCapturedPicture() throws Exception {
        MainActivity activity = MainActivityTest.start();
        // previewButton enters camera mode; the estimate arrives asynchronously, so the test waits
        // for "810.0".
        activity.binding.previewButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.previewLayout.getVisibility());
        Screens.waitFor(() -> activity.binding.estimatedLux.getText().toString().equals("810.0"));
        assertEquals("810.0", activity.binding.estimatedLux.getText().toString());
        // The red channel value must be within 3 of 140.
        assertTrue(Math.abs(Double.parseDouble(activity.binding.txtRed.getText().toString()) - 140) < 3);
        activity.binding.previewButton.performClick();
        assertEquals(View.GONE, activity.binding.previewLayout.getVisibility());
    }

    @Test
    public void bluetoothScanListsTheDevicesFound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        // The permissions are granted and the adapter enabled before the activity starts, so the
        // scan can begin.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity activity = MainActivityTest.start();
        activity.binding.eleventhButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.scanProgress.getVisibility());
        // Calls the activity's scan callback directly with one device at -60 dBm, then idles so
        // the list text posted to the main thread is applied.
        activity.scanCallback.onScanResult(1, new ScanResult(
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), null, -60, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.scanResults.getText().toString().contains("00:11:22:33:44:55 -60 dBm"));
        // After 11 seconds of idle time the progress indicator is hidden, so the scan has ended
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.GONE, activity.binding.scanProgress.getVisibility());
    }

    @Test
    public void theToolsTabLeavesTheMainScreenAndBackAsksBeforeExit() {
        // Hub.open, ProRoute.pro and SettingsTest.open go through the other ways out.
        MainActivity activity = MainActivityTest.start();
        // Selecting this menu item starts LightMeasureTool and finishes the main screen.
        activity.binding.bottomNavigation.select(activity.binding.bottomNavigation.getMenu().findItem(2131362483));
        assertEquals(LightMeasureTool.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = MainActivityTest.start();
        // Back does not leave at once; it shows a dialog, and its positive button finishes the
        // activity once the looper runs.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void workerReturnsTheArticles() {
        Map<String, Object> article = new HashMap<>();
        article.put("Title", "Light at work");
        article.put("GUID", "https://example.org/a1");
        // Seeds the articles collection with one document holding a Title and a GUID.
        FirebaseFirestore.getInstance().collection("articles").document("a1").set(article);
        // doWork runs synchronously here, and its output data holds Title and Url string arrays.
        ListenableWorker.Result result = new MainActivityWorker(RuntimeEnvironment.getApplication(),
                new WorkerParameters()).doWork();
        assertTrue(result.success);
        assertEquals("Light at work", result.outputData.getStringArray("Title")[0]);
        assertNotNull(result.outputData.getStringArray("Url"));
    }
}
