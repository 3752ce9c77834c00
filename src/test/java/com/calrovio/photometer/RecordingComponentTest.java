package com.calrovio.photometer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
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
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** The recording panel, as the room presets host it. */
@RunWith(RobolectricTestRunner.class)
public class RecordingComponentTest {
    private UniversalToolActivity room;
    private RecordingComponent panel;

    @Before
    public void openARoom() {
        Screens.addLightSensor();
        room = Hub.room(ToolConfig.BATHROOM);
        panel = room.recording;
        click(R.id.solar_timer_start);
    }

    private static void purchase() {
        RuntimeEnvironment.getApplication().getSharedPreferences("DonatePref", Context.MODE_PRIVATE)
                .edit().putBoolean("purchase", true).commit();
    }

    private void click(int id) {
        room.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    private void assertDonateOpened() {
        assertEquals(Donate.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a name into the open name dialog and confirms it. */
    private static void confirmName(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void intervalChipsOtherThanOneSecondNeedThePurchase() {
        assertEquals(View.VISIBLE, panel.pauseCard.getVisibility());
        click(R.id.chip5);
        assertDonateOpened();
        assertTrue(panel.chip1.isChecked());
        assertEquals(1000, room.solar.intervalMs);
        purchase();
        click(R.id.chip5);
        assertEquals(5000, room.solar.intervalMs);
    }

    @Test
    public void aCustomIntervalNeedsThePurchaseAndAValue() {
        click(R.id.solar_toggleswitch);
        assertDonateOpened();
        assertFalse(panel.autoSwitch.isChecked());
        purchase();
        click(R.id.solar_toggleswitch);
        assertEquals(View.VISIBLE, panel.titleField.getVisibility());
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
        Screens.sendLux(100f);
        click(R.id.solar_ti_stop);
        idle(500);
        Screens.sendLux(300f);
        idle(1000);
        Screens.sendLux(200f);
        idle(1000);
        click(R.id.solar_ti_start);
        idle(1100);
        // avrgVal shows the maximum, maxVal the minimum and minVal the average.
        assertEquals("3", text(R.id.count));
        assertEquals("300.00", text(R.id.avrgVal));
        assertEquals("100.00", text(R.id.maxVal));
        assertEquals("200.00", text(R.id.minVal));
        assertEquals("200.0", text(R.id.mdnVal));
        assertEquals(View.VISIBLE, panel.cancelButton.getVisibility());
        click(R.id.solar_cd_btn);
        idle(600);
        assertEquals("0", text(R.id.count));
        assertEquals(View.VISIBLE, panel.startCard.getVisibility());
    }

    @Test
    public void aTimedRunEndsSamplingWithTheAlarm() throws Exception {
        click(R.id.solar_td_toggleswitch);
        assertDonateOpened();
        purchase();
        click(R.id.solar_td_toggleswitch);
        panel.secondsPicker.setValue(2);
        click(R.id.solar_ti_stop);
        idle(200);
        assertEquals(View.VISIBLE, panel.secondsView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0", text(R.id.S));
        assertEquals(View.GONE, panel.progressBar.getVisibility());
        Vibrator vibrator = (Vibrator) room.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[] {0, 1000, 1000, 1000}, shadowOf(vibrator).getPattern());
        long samples = room.solar.getElapsedTime();
        idle(1200);
        assertEquals(samples, room.solar.getElapsedTime());
    }

    @Test
    public void csvExportNeedsThePurchaseAndANameAndWritesTheSamples() throws Exception {
        Screens.sendLux(123f);
        click(R.id.solar_ti_stop);
        idle(300);
        click(R.id.solar_ti_start);
        click(R.id.edtH);
        assertDonateOpened();
        purchase();
        click(R.id.edtH);
        confirmName("");
        assertEquals(room.getString(R.string.file_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        click(R.id.edtH);
        confirmName("bathroom");
        File csv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Photometer PRO/bathroom.csv");
        List<String> lines = Files.readAllLines(csv.toPath());
        assertEquals("Timestamp,Lux (lx),Foot-candle (fc),W/m2 (Solar Intensity),Magnetic position,Phone tilt,Seconds", lines.get(0));
        assertEquals("123.0", lines.get(1).split(",")[1]);
        assertEquals(room.getString(R.string.files_saved), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void savingToMemoryIsFreeBelowFiveRows() {
        SQLiteDatabase db = new PhotometerDBHelper(room).getWritableDatabase();
        for (int i = 0; i < 4; i++) {
            ContentValues row = new ContentValues();
            row.put("name", "old" + i);
            db.insert("assets", null, row);
        }
        click(R.id.edtM);
        confirmName("");
        assertEquals(room.getString(R.string.toast_db_empty), ShadowToast.getTextOfLatestToast());
        click(R.id.edtM);
        confirmName("desk");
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
        purchase();
        locationSwitch.performClick();
        assertEquals(100, shadowOf(room).getLastRequestedPermission().requestCode);
        assertFalse(locationSwitch.isChecked());
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationSwitch.performClick();
        assertTrue(locationSwitch.isChecked());
        assertEquals(View.VISIBLE, panel.noteView.getVisibility());
        assertEquals(1, room.prefs.getInt("switchst1", 0));
    }
}
