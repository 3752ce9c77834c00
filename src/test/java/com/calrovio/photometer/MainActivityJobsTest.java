/*
 * Exercises the main screen's jobs beyond the live reading: timed sampling with statistics, the
 * median, interval presets gated by the purchase, a countdown ending in an alarm, CSV export and
 * saving readings to the local database. Each test starts MainActivity through
 * MainActivityTest.start, which adds a light sensor first. Tests then drive it through its bound
 * views and the Screens helpers that send lux, wait on conditions, idle the looper and answer name
 * prompts. ProRoute.paid is called first where the paid path is under test.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** The main screen's other jobs, through the views MainActivity wires. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {

    @Test
    public void samplingFillsTheStatisticsAndStopsAndResets() throws Exception {
        ProRoute.paid();
        MainActivity activity = MainActivityTest.start();
        Screens.sendLux(500);
        activity.binding.intervalSwitch.setChecked(true);
        // A 0.05 interval gives several samples within a short wait.
        activity.binding.intervalInput.setText("0.05");
        activity.binding.startButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.statisticsLayout.getVisibility());
        // Samples arrive asynchronously, so the test polls with waitFor instead of asserting at
        // once.
        Screens.waitFor(() -> activity.photometer.sampleCount >= 3);
        activity.binding.stopButton.performClick();
        // The count text is updated after stop, so the test waits until it shows 3 or more; the
        // pattern accepts one digit from 3 to 9 or any number with two or more digits.
        Screens.waitFor(() -> activity.binding.sampleCountText.getText().toString().matches("[3-9]|\\d\\d+"));
        assertTrue(Integer.parseInt(activity.binding.sampleCountText.getText().toString()) >= 3);
        // Every sample is 500 lux, so max and median are both 500, shown with two decimals.
        assertEquals("500.00", activity.binding.maxText.getText().toString());
        assertEquals("500.00", activity.binding.medianText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.startButton.getVisibility());
        // fourthButton resets the statistics; idle(600) lets the reset's posted work run before
        // the count is read.
        activity.binding.fourthButton.performClick();
        Screens.idle(600);
        assertEquals("0", activity.binding.sampleCountText.getText().toString());

        // Reset while sampling stops the measuring, so the cleared statistics stay cleared
        activity.binding.startButton.performClick();
        Screens.waitFor(() -> activity.photometer.sampleCount >= 1);
        // The reset comes while sampling runs, and the later 700 lux reading must not reach the
        // statistics, so after stop the count and maxLux are still 0.
        activity.binding.fourthButton.performClick();
        Screens.sendLux(700);
        Screens.idle(600);
        activity.binding.stopButton.performClick();
        assertEquals(0, activity.photometer.sampleCount);
        assertEquals(0f, activity.photometer.maxLux, 0f);
    }

    @Test
    public void medianIsTheMiddleValueOrTheMeanOfTheTwoMiddleOnes() {
        MainActivity activity = MainActivityTest.start();
        // Filling sortedLuxValues directly and running one update pass tests the median without
        // the sensor.
        activity.photometer.sortedLuxValues.add(100f);
        activity.photometer.sortedLuxValues.add(200f);
        activity.photometer.sortedLuxValues.add(600f);
        new MainActivityUpdateRunnable(activity, 1).run();
        // With three values the median is the middle one, 200; with four values 100, 200, 600 and
        // 700 it is the mean of 200 and 600, which is 400.
        assertEquals("200.00", activity.binding.medianText.getText().toString());
        activity.photometer.sortedLuxValues.add(700f);
        new MainActivityUpdateRunnable(activity, 1).run();
        assertEquals("400.00", activity.binding.medianText.getText().toString());
    }

    @Test
    public void presetsAbove1sNeedThePurchaseAndBadIntervalsAreRejected() {
        MainActivity activity = MainActivityTest.start();
        // Unpaid, chipTwo leaves the interval at 1000 ms and shows the premium dialog; after
        // ProRoute.paid the same chip sets 2000 ms.
        activity.binding.chipTwo.performClick();
        assertEquals(1000, activity.photometer.intervalMs);
        assertEquals(activity.getString(R.string.premium_feature), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ProRoute.paid();
        activity.binding.chipTwo.performClick();
        assertEquals(2000, activity.photometer.intervalMs);
        activity.binding.intervalSwitch.setChecked(true);
        // "." does not parse as a number, so start shows the toast and the start button stays
        // visible, meaning sampling did not begin.
        activity.binding.intervalInput.setText(".");
        activity.binding.startButton.performClick();
        assertEquals("You need to enter correct value", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.binding.startButton.getVisibility());
    }

    @Test
    public void countdownEndsSamplingWithTheAlarm() {
        ProRoute.paid();
        // Every data source gets 1000 ms media info, so the alarm player can prepare and play
        // whatever sound it opens.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity activity = MainActivityTest.start();
        activity.binding.statsSwitch.setChecked(true);
        // A 2 second countdown is set; idling the main looper for 3 seconds runs it past its end,
        // where sampling stops, the device vibrates and the alarm plays.
        activity.binding.secondsPicker.setValue(2);
        activity.binding.startButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.countdownSecondsText.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, activity.binding.startButton.getVisibility());
        assertEquals(View.GONE, activity.binding.recordingLayout.getVisibility());
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void freeUserExportsTheCsvAfterTheAdAndAnEmptyNameGetsTheError() throws Exception {
        MainActivity activity = MainActivityTest.start();
        Screens.sendLux(420);
        activity.binding.startButton.performClick();
        Screens.waitFor(() -> activity.photometer.sampleCount >= 1);
        activity.binding.stopButton.performClick();
        // ninthButton exports the samples as CSV under the name given in the prompt, here run1.
        activity.binding.ninthButton.performClick();
        Screens.answer("run1");
        // The file is written under "Photometer PRO" in the public Downloads folder and named
        // after the answer plus .csv.
        File csv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Photometer PRO/run1.csv");
        List<String> lines = Files.readAllLines(csv.toPath());
        assertTrue(lines.get(0).startsWith("Timestamp, Lux (lx)"));
        // The second column of the first data row holds the 420 lux reading as "420.0".
        assertEquals("420.0", lines.get(1).split(",")[1]);

        activity.binding.ninthButton.performClick();
        // An empty name is refused and the info dialog is shown.
        Screens.answer("");
        assertEquals(activity.getString(R.string.info_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void saveToMemoryAddsARowAndFreeUsersStopAtFive() {
        MainActivity activity = MainActivityTest.start();
        // Five saves with distinct names fill the assets table up to the free limit.
        for (int i = 1; i <= 5; i++) {
            activity.binding.tenthButton.performClick();
            Screens.answer("desk " + i);
        }
        PhotometerDBHelper db = new PhotometerDBHelper(activity);
        assertEquals(5, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "assets"));
        // A sixth save only shows the db_msg3 dialog, and the row count stays at 5.
        activity.binding.tenthButton.performClick();
        assertEquals(activity.getString(R.string.db_msg3), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(5, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "assets"));
    }
}
