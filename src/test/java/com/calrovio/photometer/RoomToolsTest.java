/*
 * Runs the same six tests once per room tool in the parameter table, each tool started directly
 * with a light sensor added. Readings are injected with Screens.sendLux, which calls the
 * registered light listeners and then idles. Chart, recording and address results come from the
 * tools' own threads, so they are awaited with Screens.waitFor. The unit is switched through the
 * preferences file named by R.string.prefs_file. After each test the controller is paused, which
 * stops those threads. A nested Geocoder shadow supplies one fixed address for the location test.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The nine room tools, each started directly: the same jobs, each tool through its own classes. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RoomToolsTest {

    /**
     * Each run is labelled by its tool class. Rows follow the constructor's order: tool, lux
     * description, foot-candle description, a "good" reading, and the chart's reset button. A good
     * reading of 0 skips the "good" band check, and the workshop tool resets its chart from a
     * different view.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> tools() {
        // tool, description in lux and in fc, a reading rated "good" (0: the tool has no such band),
        // the chart's reset button
        return Arrays.asList(new Object[][] {
            {KitchenTool.class, R.string.tool_kitchen_desc, R.string.tool_kitchen_desc_f, 500f, R.id.button47},
            {BathroomTool.class, R.string.tool_bathroom_desc, R.string.tool_bathroom_desc_f, 200f, R.id.button47},
            {AquascapeTool.class, R.string.aquascape_desc, R.string.aquascape_desc_f, 500f, R.id.button47},
            {DinnerTool.class, R.string.tool_dinning_desc, R.string.tool_dinning_desc_f, 250f, R.id.button47},
            {HotelRoomTool.class, R.string.tool_hotel_desc, R.string.tool_hotel_desc_f, 300f, R.id.button47},
            {ReadingTool.class, R.string.tool_reading_desc, R.string.tool_reading_desc_f, 350f, R.id.button47},
            {SchoolClassroomTool.class, R.string.sch_3, R.string.sch_3_f, 0f, R.id.button47},
            {StairwaysTool.class, R.string.tool_stairways_desc, R.string.tool_stairways_desc_f, 250f, R.id.button47},
            {WorkshopTool.class, R.string.wor_3, R.string.wor_3_f, 800f, R.id.actionButton},
        });
    }

    private final Class<? extends Activity> tool;
    private final int descLux, descFc, resetButton;
    private final float goodLux;
    /**
     * Both are set by start() in each test; the controller stays null if a test fails before
     * starting, which pause() allows for.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    public RoomToolsTest(Class<? extends Activity> tool, int descLux, int descFc, float goodLux, int resetButton) {
        this.tool = tool;
        this.descLux = descLux;
        this.descFc = descFc;
        this.goodLux = goodLux;
        this.resetButton = resetButton;
    }

    /** Pausing ends the tool's update threads, which would otherwise post into later tests. */
    @After
    public void pause() {
        if (controller != null) controller.pause();
    }

    @Test
    public void showsLiveReadingWithRatingAndDescriptionInLuxOrFootCandles() {
        start();
        assertEquals("lx", text(R.id.main_info4));
        // 5000 lx is rated with the office-desk strings, which every tool here shares; 10 lx is
        // rated bad.
        Screens.sendLux(5000f);
        assertEquals("5000", text(R.id.textView36));
        assertEquals(string(R.string.tool_office_desk_perfect), text(R.id.textView39));
        assertEquals(string(descLux), text(R.id.textView20));
        if (goodLux > 0) {
            Screens.sendLux(goodLux);
            assertEquals(string(R.string.tool_office_desk_good), text(R.id.textView39));
        }
        Screens.sendLux(10f);
        assertEquals(string(R.string.tool_office_desk_bad), text(R.id.textView39));

        // commit writes synchronously, so the very next reading is already converted.
        prefs().edit().putInt("metric", 1).commit();
        // 1076.4 lx divided by 10.764 is 100 fc, shown as "100", and the description switches to
        // the foot-candle text.
        Screens.sendLux(1076.4f);
        assertEquals("100", text(R.id.textView36));
        assertEquals(string(descFc), text(R.id.textView20));
    }

    @Test
    public void chartGetsTheReadingEachSecondAndResets() throws Exception {
        start();
        Screens.sendLux(300f);
        LineChart chart = activity.findViewById(R.id.luxChart);
        // The chart takes the current reading on a timer rather than on each sensor event, so the
        // point is awaited.
        Screens.waitFor(() -> lastPoint(chart) == 300f);
        assertEquals(300f, lastPoint(chart), 0.01f);

        // The reset empties the chart at once. The next timer tick starts a new data set whose
        // first point is the unchanged reading of 300.
        click(resetButton);
        assertNull(chart.<ChartData>getData().getDataSetByIndex(0));
        Screens.waitFor(() -> chart.<ChartData>getData().getDataSetByIndex(0) != null);
        LineDataSet after = chart.<ChartData>getData().getDataSetByIndex(0);
        assertNotNull(after);
        assertEquals(300f, after.o.get(0).y, 0.01f);
    }

    @Test
    public void recordingPanelShowsStatisticsInTheChosenUnitAfterAPause() throws Exception {
        // The unit is set before the tool starts, so the panel opens in foot-candles.
        prefs().edit().putInt("metric", 1).commit();
        start();
        // A pause and resume restart the tool's threads; the recording must still work afterwards.
        controller.pause().resume();
        Screens.sendLux(200f);
        // This click starts collecting, as the count rising above 0 shows.
        click(R.id.solar_ti_stop);
        Screens.waitFor(() -> text(R.id.count).matches("[1-9]\\d*"));
        assertNotEquals("0", text(R.id.count));
        // 200 lx is 18.58 fc; the panel shows the maximum under avrgVal and the minimum under maxVal.
        assertEquals("18.58", text(R.id.avrgVal));
        assertEquals("18.58", text(R.id.maxVal));
        // The median is parsed and compared with a tolerance rather than as text.
        assertEquals(18.58f, Float.parseFloat(text(R.id.mdnVal)), 0.01f);

        // This pair of clicks clears the recording, bringing the count back to "0".
        click(R.id.solar_ti_start);
        click(R.id.solar_cd_btn);
        Screens.waitFor(() -> text(R.id.count).equals("0"));
        assertEquals("0", text(R.id.count));
    }

    @Test
    public void exportsCsvOnlyWhenPurchasedAndSavesToMemoryFree() throws Exception {
        start();
        Screens.sendLux(300f);
        click(R.id.edtH);
        // Without a purchase, the CSV export opens the Donate screen instead of a name dialog.
        assertEquals(Donate.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ProRoute.paid();
        click(R.id.solar_ti_stop);
        Screens.waitFor(() -> text(R.id.count).matches("[1-9]\\d*"));
        click(R.id.edtH);
        Screens.answer("room");
        File csv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Photometer PRO/room.csv");
        List<String> lines = Files.readAllLines(csv.toPath());
        assertEquals("Timestamp, Lux (lx), Foot-candle (fc), W/m2 (Solar Intensity), Magnetic position, Phone tilt", lines.get(0));
        // The second column of the first data row is the lux value, written with one decimal.
        assertEquals("300.0", lines.get(1).split(",")[1]);
        assertEquals(string(R.string.files_saved), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // With the purchase flag cleared again, saving to memory still works, so this path has no
        // purchase check.
        activity.getSharedPreferences("DonatePref", Context.MODE_PRIVATE).edit().putBoolean("purchase", false).commit();
        Screens.idle(600);
        click(R.id.edtM);
        Screens.answer("desk");
        PhotometerDBHelper db = new PhotometerDBHelper(activity);
        // Exactly one row named "desk" must hold the maximum, stored as text with two decimals:
        // 300 becomes "300.00".
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(),
                "assets", "name = ? AND maxvalue = ?", new String[] {"desk", "300.00"}));
        db.close();
    }

    @Test
    @Config(shadows = AddressGeocoder.class)
    public void storesTheGpsAddressWhenLocationIsGranted() throws Exception {
        // Location must be granted before start, so the tool asks for fixes when it begins.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.5);
        fix.setLongitude(13.25);
        // The fix gets the current wall time and elapsed realtime, so it carries up-to-date
        // timestamps.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // the address is looked up off the UI thread, which posts the text before the last key
        Screens.waitFor(() -> prefs().getString("longtitude1", null) != null);
        // The address text is posted before the last key is written, so the looper is idled once
        // more to show it.
        shadowOf(Looper.getMainLooper()).idle();

        // The note joins the geocoder's first address line with the coordinates.
        assertEquals("1 Main St, Springfield\nLatitude: 52.5\nLongitude: 13.25", text(R.id.solar_timer_note));
        SharedPreferences prefs = prefs();
        assertEquals("Main St", prefs.getString("adres1", null));
        assertEquals("Springfield", prefs.getString("city1", null));
        assertEquals("52.5", prefs.getString("latitude1", null));
        // The key is spelled "longtitude1" as the tool stores it; correcting it here alone would
        // read null.
        assertEquals("13.25", prefs.getString("longtitude1", null));
    }

    @Test
    public void pausingStopsTheTiltSensorsAndResumingStartsThemAgain() {
        SensorManager manager = Screens.sensorManager();
        // The accelerometer is added before start, so the tool registers a listener for it.
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        start();
        controller.pause();
        // After a pause, no listener may remain on the accelerometer; after a resume, at least one
        // must be back.
        assertTrue(shadowOf(manager).getListeners().stream().noneMatch(l -> shadowOf(manager).hasListener(l, accelerometer)));
        controller.resume();
        assertTrue(shadowOf(manager).getListeners().stream().anyMatch(l -> shadowOf(manager).hasListener(l, accelerometer)));
    }

    /** A geocoder that knows one street. */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        /**
         * Holds the thread that ran the latest lookup. It is volatile because the lookup runs off
         * the UI thread and the test may read it from another.
         */
        static volatile Thread lookupThread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            lookupThread = Thread.currentThread();
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "1 Main St, Springfield");
            address.setThoroughfare("Main St");
            address.setLocality("Springfield");
            return Collections.singletonList(address);
        }
    }

    /** The chart's newest point, -1 while it has none. */
    private static float lastPoint(LineChart chart) {
        LineDataSet set = chart.<ChartData>getData().getDataSetByIndex(0);
        // -1 is never a reading these tests send, so waitFor keeps polling while the chart is
        // empty.
        return set == null || set.o.isEmpty() ? -1 : set.o.get(set.o.size() - 1).y;
    }

    private void start() {
        // The sensor must exist before setup(), which takes the activity through create, start and
        // resume.
        Screens.addLightSensor();
        controller = Robolectric.buildActivity(tool).setup();
        activity = controller.get();
    }

    private SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.prefs_file), Context.MODE_PRIVATE);
    }

    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        // Idling after the click runs any posted UI work before the next assert reads the views.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
