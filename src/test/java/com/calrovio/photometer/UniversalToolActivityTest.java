/*
 * Opens each room of the universal light tool from the hub and checks its description, its three
 * ratings against that room's thresholds, the foot-candle display, the live chart and its reset,
 * CSV export of a street containing a comma, and removal of the location listener when the room is
 * left. The first test loops over the ToolConfig values, so it also covers any new value.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Environment;
import android.widget.TextView;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UniversalToolActivityTest {
    /**
     * Reads any TextView by id, for views that the tests reach without the binding.
     */
    private static String text(UniversalToolActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachRoomRatesTheLightByItsOwnThresholds() {
        for (ToolConfig config : ToolConfig.values()) {
            UniversalToolActivity room = Hub.room(config).get();
            assertEquals(room.getString(config.descriptionRes), text(room, R.id.descriptionText));
            // Each room is rated at three readings. One above luxHigh rates good, luxHigh itself
            // rates mid, and luxLow rates low, so good needs a reading strictly above the high
            // bound.
            Screens.sendLux(config.luxHigh + 1);
            assertEquals(String.valueOf(config.luxHigh + 1), text(room, R.id.luxText));
            assertEquals(room.getString(R.string.status_good_light), text(room, R.id.statusText));
            Screens.sendLux(config.luxHigh);
            assertEquals(room.getString(R.string.status_mid_light), text(room, R.id.statusText));
            Screens.sendLux(config.luxLow);
            assertEquals(room.getString(R.string.status_low_light), text(room, R.id.statusText));
            // Afterwards the room's preference key holds luxLow, the last reading sent, within
            // 0.01.
            assertEquals(config.luxLow, room.prefs.getFloat(config.prefKey, -1f), 0.01f);
        }
    }

    @Test
    public void footCandleModeShowsAndRatesInFootCandles() {
        RuntimeEnvironment.getApplication().getSharedPreferences("photometer_preferences", Context.MODE_PRIVATE)
                .edit().putInt("metric", 1).commit();
        UniversalToolActivity room = Hub.room(ToolConfig.OFFICE).get();
        assertEquals(room.getString(R.string.foot_), text(room, R.id.unitText));
        Screens.sendLux(440f);
        // 440 lx is 40.88 fc, above the fc high of 40; 430 lx (39.95 fc) is not.
        assertEquals("40", text(room, R.id.luxText));
        assertEquals(room.getString(R.string.status_good_light), text(room, R.id.statusText));
        Screens.sendLux(430f);
        assertEquals(room.getString(R.string.status_mid_light), text(room, R.id.statusText));
    }

    @Test
    public void theChartGainsAPointEachSecondAndResetEmptiesIt() throws Exception {
        UniversalToolActivity room = Hub.room(ToolConfig.KITCHEN).get();
        Screens.sendLux(320f);
        // Entries arrive over time, so the test waits for two before reading the last point, which
        // must carry the 320 lx reading.
        Screens.waitFor(() -> ((ChartData) room.chart.getData()).getEntryCount() >= 2);
        ChartData data = room.chart.getData();
        assertTrue(data.getEntryCount() >= 2);
        List<Entry> points = data.getDataSetByIndex(0).o;
        assertEquals(320f, points.get(points.size() - 1).y, 0.01f);
        // Per the test name, the action button resets the chart. The entry count is then read from
        // the chart afresh.
        room.findViewById(R.id.actionButton).performClick();
        assertEquals(0, ((ChartData) room.chart.getData()).getEntryCount());
    }

    @Test
    public void aStreetWithACommaStaysInItsCsvColumn() throws Exception {
        ActivityController<UniversalToolActivity> controller = Hub.room(ToolConfig.OFFICE);
        UniversalSolar solar = controller.get().solar;
        // the location switch is on and the last fix stored a street with a comma
        solar.prefs.edit().putInt("switchst1", 1).putString("adres1", "Main St, 5").putString("city1", "Springfield").commit();
        Screens.sendLux(300f);
        // The test stops recording, waits for a stored row, starts recording again and pauses the
        // activity before setLabel. After that, street.csv is read from Downloads under Photometer
        // PRO.
        solar.stopRecording();
        Screens.waitFor(() -> !solar.rows.isEmpty());
        solar.startRecording();
        controller.pause();
        solar.setLabel("street.csv");
        File csv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Photometer PRO/street.csv");
        // The comma inside the street is written as a space, so "Main St, 5" appears as "Main St
        // 5" between its neighbouring commas on the second line.
        assertTrue(Files.readAllLines(csv.toPath()).get(1).contains(",Main St  5,Springfield,"));
    }

    @Test
    public void leavingTheRoomStopsItsGpsUpdates() {
        // Fine-location permission is granted first so the room registers itself for location
        // updates, which leaving the room must undo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<UniversalToolActivity> room = Hub.room(ToolConfig.KITCHEN);
        LocationManager locations = (LocationManager) room.get().getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(locations).getLocationUpdateListeners().contains(room.get()));
        room.pause().stop().destroy();
        assertFalse(shadowOf(locations).getLocationUpdateListeners().contains(room.get()));
    }
}
