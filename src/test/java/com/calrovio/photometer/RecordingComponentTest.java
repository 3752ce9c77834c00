/*
 * Drives the recording panel inside the bathroom room preset built by Hub.room. The @Before step
 * keeps the controller, the room and its recording panel, then clicks solar_timer_start; @After
 * pauses the room. Paid features are first tried without the purchase, where the click opens
 * Donate. They are tried again after ProRoute.paid, which shows that the purchase is read at each
 * click. The tests cover the interval chips, the custom interval, sampling with its statistics and
 * reset, a timed run, CSV export, saving to the measurement table and the location switch.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** The recording panel, as the room presets host it. */
@RunWith(RobolectricTestRunner.class)
public class RecordingComponentTest {
    private ActivityController<UniversalToolActivity> controller;
    private UniversalToolActivity room;
    private RecordingComponent panel;

    @Before
    public void openARoom() {
        controller = Hub.room(ToolConfig.BATHROOM);
        room = controller.get();
        panel = room.recording;
        // Every test starts with the panel opened by this click, which is why the chip test finds
        // the pause card already visible.
        click(R.id.solar_timer_start);
    }

    /** Pausing ends the room's update thread, which would otherwise post into later tests. */
    @After
    public void pause() {
        controller.pause();
    }

    private void click(int id) {
        room.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the queue, so each call checks exactly one click.
     */
    private void assertDonateOpened() {
        assertEquals(Donate.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void intervalChipsOtherThanOneSecondNeedThePurchase() {
        assertEquals(View.VISIBLE, panel.pauseCard.getVisibility());
        // Unpaid, the 5-second chip leaves the 1-second chip checked and the interval at 1000 ms.
        click(R.id.chip5);
        assertDonateOpened();
        assertTrue(panel.chip1.isChecked());
        assertEquals(1000, room.solar.intervalMs);
        ProRoute.paid();
        click(R.id.chip5);
        assertEquals(5000, room.solar.intervalMs);
    }

    @Test
    public void aCustomIntervalNeedsThePurchaseAndAValue() {
        click(R.id.solar_toggleswitch);
        assertDonateOpened();
        assertFalse(panel.autoSwitch.isChecked());
        ProRoute.paid();
        click(R.id.solar_toggleswitch);
        assertEquals(View.VISIBLE, panel.titleField.getVisibility());
        // With the custom field empty, start toasts interval_needed and keeps the progress card
        // hidden. Once "2.5" seconds is entered, it becomes 2500 ms.
        click(R.id.solar_ti_stop);
        assertEquals(room.getString(R.string.interval_needed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, panel.progressCard.getVisibility());
        panel.titleField.setText("2.5");
        click(R.id.solar_ti_stop);
        assertEquals(2500, room.solar.intervalMs);
        assertEquals(View.VISIBLE, panel.progressCard.getVisibility());
    }

    @Test
    public void startSamplesEverySecondStopHoldsAndResetClears() throws Exception {
        // The reading is sent before start because the first sample is taken at once. With samples
        // 100, 300 and 200, the count is 3, the maximum 300, the minimum 100, and both average and
        // median 200.
        Screens.sendLux(100f);
        click(R.id.solar_ti_stop);
        // the first sample is taken at once, the next ones a second apart
        Screens.waitFor(() -> room.solar.luxSamples.size() >= 1);
        Screens.sendLux(300f);
        Screens.waitFor(() -> room.solar.luxSamples.size() >= 2);
        Screens.sendLux(200f);
        Screens.waitFor(() -> room.solar.luxSamples.size() >= 3);
        click(R.id.solar_ti_start);
        Screens.waitFor(() -> text(R.id.count).equals("3"));
        // avrgVal shows the maximum, maxVal the minimum and minVal the average.
        assertEquals("3", text(R.id.count));
        assertEquals("300.00", text(R.id.avrgVal));
        assertEquals("100.00", text(R.id.maxVal));
        assertEquals("200.00", text(R.id.minVal));
        assertEquals("200.0", text(R.id.mdnVal));
        assertEquals(View.VISIBLE, panel.cancelButton.getVisibility());
        // Reset brings the count back to 0 and shows the start card again, and the idle lets its
        // posted steps run.
        click(R.id.solar_cd_btn);
        Screens.idle(600);
        assertEquals("0", text(R.id.count));
        assertEquals(View.VISIBLE, panel.startCard.getVisibility());
    }

    @Test
    public void aTimedRunEndsSamplingWithTheAlarm() throws Exception {
        click(R.id.solar_td_toggleswitch);
        assertDonateOpened();
        ProRoute.paid();
        click(R.id.solar_td_toggleswitch);
        // This is a two-second run. After three seconds of main-looper time, the countdown shows
        // 0, the progress bar is gone and the vibrator has the pattern off 0, on 1000, off 1000,
        // on 1000 ms.
        panel.secondsPicker.setValue(2);
        click(R.id.solar_ti_stop);
        Screens.idle(200);
        assertEquals(View.VISIBLE, panel.secondsView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0", text(R.id.S));
        assertEquals(View.GONE, panel.progressBar.getVisibility());
        Vibrator vibrator = (Vibrator) room.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[] {0, 1000, 1000, 1000}, shadowOf(vibrator).getPattern());
        // The elapsed time stays the same over the next 1.2 s, so sampling stopped with the alarm.
        long samples = room.solar.getElapsedTime();
        Screens.idle(1200);
        assertEquals(samples, room.solar.getElapsedTime());
    }

    @Test
    public void csvExportNeedsThePurchaseAndANameAndWritesTheSamples() throws Exception {
        Screens.sendLux(123f);
        click(R.id.solar_ti_stop);
        // Waiting for at least one row makes sure the file gets a data line.
        Screens.waitFor(() -> !room.solar.rows.isEmpty());
        click(R.id.solar_ti_start);
        click(R.id.edtH);
        assertDonateOpened();
        ProRoute.paid();
        click(R.id.edtH);
        // An empty file name gives the file_error dialog. "bathroom" writes bathroom.csv in the
        // Photometer PRO folder of Downloads; its header names seven columns, and its first data
        // line has the lux, 123.0, in the second column.
        Screens.answer("");
        assertEquals(room.getString(R.string.file_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        click(R.id.edtH);
        Screens.answer("bathroom");
        File csv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Photometer PRO/bathroom.csv");
        List<String> lines = Files.readAllLines(csv.toPath());
        assertEquals("Timestamp,Lux (lx),Foot-candle (fc),W/m2 (Solar Intensity),Magnetic position,Phone tilt,Seconds", lines.get(0));
        assertEquals("123.0", lines.get(1).split(",")[1]);
        assertEquals(room.getString(R.string.files_saved), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void savingToMemoryIsFreeBelowFiveRows() {
        // Four rows holding only a name put the table just under five. The name dialog then
        // rejects an empty answer with toast_db_empty.
        SQLiteDatabase db = new PhotometerDBHelper(room).getWritableDatabase();
        for (int i = 0; i < 4; i++) {
            ContentValues row = new ContentValues();
            row.put("name", "old" + i);
            db.insert("assets", null, row);
        }
        click(R.id.edtM);
        Screens.answer("");
        assertEquals(room.getString(R.string.toast_db_empty), ShadowToast.getTextOfLatestToast());
        click(R.id.edtM);
        // The fifth row is saved as desk with location_enabled "no", because the location switch
        // is off. With five rows, the next attempt shows the low_mem dialog instead.
        Screens.answer("desk");
        assertEquals(5, DatabaseUtils.queryNumEntries(db, "assets"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "assets", "name = ? AND location_enabled = ?", new String[] {"desk", "no"}));
        click(R.id.edtM);
        assertEquals(room.getString(R.string.low_mem), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        db.close();
    }

    @Test
    public void theLocationSwitchNeedsThePurchaseAndThePermission() {
        CompoundButton locationSwitch = room.findViewById(R.id.sorlar_s_toggleswitch);
        locationSwitch.performClick();
        assertDonateOpened();
        ProRoute.paid();
        locationSwitch.performClick();
        // A buyer without the location permission gets a request with code 100, and the switch
        // stays off. Once ACCESS_FINE_LOCATION is granted, the switch turns on, shows the note and
        // stores 1 under switchst1.
        assertEquals(100, shadowOf(room).getLastRequestedPermission().requestCode);
        assertFalse(locationSwitch.isChecked());
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationSwitch.performClick();
        assertTrue(locationSwitch.isChecked());
        assertEquals(View.VISIBLE, panel.noteView.getVisibility());
        assertEquals(1, room.prefs.getInt("switchst1", 0));
    }
}
