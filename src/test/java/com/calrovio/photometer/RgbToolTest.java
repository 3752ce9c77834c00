/*
 * Drives the RGB tool under Robolectric, with a shadow for PDF pages. Each test reaches the tool
 * through the Pro route with the camera granted, presses its buttons, and checks several things:
 * the text views, the interval and logging state in tool.solar, the alarm's player and vibrator,
 * and the files written under Downloads. The export test relies on a captured photo being present
 * before a run is logged, because the CSV rows carry that photo's readings.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** The RGB tool, opened from Pro once purchased and the camera permitted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PdfPagesShadow.class)
public class RgbToolTest {

    /**
     * The camera must be granted before ProRoute.tool builds the activity. The final idle runs
     * what the tool posted while starting, so its views are settled when it is returned.
     */
    private static RgbTool open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RgbTool tool = ProRoute.tool(RgbTool.class, pro -> pro.proRgbButton).get();
        shadowOf(Looper.getMainLooper()).idle();
        return tool;
    }

    /** Switches the timed capture on and waits for the first photo's readings. */
    private static void capture(RgbTool tool) throws InterruptedException {
        tool.binding.materialButton.performClick();
        // Polls for up to 10 s in 50 ms steps. textTwo leaves "0" once the first photo's lux is
        // shown. A timeout returns quietly, so the asserts that follow report the failure.
        Screens.waitFor(() -> !tool.binding.textTwo.getText().toString().equals("0"));
    }

    /**
     * The dialog returned is the newest one after the positive button is pressed, such as the
     * result message, not the name dialog itself.
     */
    private static AlertDialog saveAs(String name) {
        Screens.answer(name);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void timedCaptureGivesExifLuxAverageColourLuminanceLightnessAndTemperature() throws Exception {
        RgbTool tool = open();
        capture(tool);
        // The back lens' photo: f/1.8, 1/100 s, ISO 100 in the EXIF, a scene of rgb(140, 120, 100), read back from the JPEG as
        // rgb(141, 120, 101).
        assertEquals("810.0", tool.binding.textTwo.getText().toString());
        // Every value is compared as the rendered string, so a change in rounding or number format
        // fails here even when the number is the same.
        assertEquals("141.0", tool.binding.textNineteen.getText().toString());
        assertEquals("120.0", tool.binding.textEighteen.getText().toString());
        assertEquals("101.0", tool.binding.textSeventeen.getText().toString());
        assertEquals("0.21", tool.binding.textSix.getText().toString());
        assertEquals("52.95", tool.binding.textTen.getText().toString());
        assertEquals("5367.0", tool.binding.textFive.getText().toString());
        // The swatch packs the read-back channels with full alpha: 0x8D, 0x78 and 0x65 are 141,
        // 120 and 101.
        assertEquals(0xFF8D7865, ((ColorDrawable) tool.binding.textOne.getBackground()).getColor());
        // The timer button is held for half a second after each press.
        assertFalse(tool.binding.materialButton.isEnabled());
        // Moving the looper clock 600 ms passes the 500 ms hold, so the posted re-enable runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(tool.binding.materialButton.isEnabled());
        assertEquals(View.GONE, tool.binding.fourthButton.getVisibility());
        // A second press of the timer button shows fourthButton, which the export test uses for
        // the photo PDF.
        tool.binding.materialButton.performClick();
        assertEquals(View.VISIBLE, tool.binding.fourthButton.getVisibility());
    }

    @Test
    public void intervalPresetsAndTheCustomInterval() {
        RgbTool tool = open();
        // firstButton opens cardOne, which holds the interval chips and the custom-interval
        // switch.
        tool.binding.firstButton.performClick();
        assertEquals(View.VISIBLE, tool.binding.cardOne.getVisibility());
        tool.binding.chipFive.performClick();
        assertEquals(5000, tool.solar.intervalMillis);
        // The chosen chip and an unchosen one are told apart by the drawable resource each
        // background was created from.
        assertEquals(2131230833, shadowOf(tool.binding.chipFive.getBackground()).getCreatedFromResId());
        assertEquals(2131230832, shadowOf(tool.binding.chipTwo.getBackground()).getCreatedFromResId());
        tool.binding.chipSix.performClick();
        assertEquals(60000, tool.solar.intervalMillis);
        tool.binding.firstSwitch.setChecked(true);
        assertEquals(View.VISIBLE, tool.binding.inputField.getVisibility());
        // Switching the custom interval off hides the field and returns the interval to 1000 ms,
        // not to the last preset of 60000.
        tool.binding.firstSwitch.setChecked(false);
        assertEquals(View.GONE, tool.binding.inputField.getVisibility());
        assertEquals(1000, tool.solar.intervalMillis);
    }

    @Test
    public void timedLoggingRunCountsDownAndAlarmsStopsAndResets() throws Exception {
        // The alarm's media reports a 60 s length and prepares at once, so it can be playing when
        // checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        RgbTool tool = open();
        tool.binding.firstButton.performClick();
        tool.binding.firstSwitch.setChecked(true);
        // A custom interval of "0.1" s logs every 100 ms, and the picker value 3 sets a
        // three-second timed run.
        tool.binding.inputField.setText("0.1");
        tool.binding.secondSwitch.setChecked(true);
        tool.binding.numberPickerThree.setValue(3);
        // A stopped timed run ends without the alarm.
        tool.binding.sixthButton.performClick();
        tool.binding.seventhButton.performClick();
        assertEquals(View.VISIBLE, tool.binding.sixthButton.getVisibility());
        // Five seconds is well past the 3 s end, yet a run stopped early leaves no player and no
        // vibration pattern.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(tool.mediaPlayer);
        assertNull(shadowOf(tool.vibrator).getPattern());
        // A 3 s run logs every 0.1 s and counts down each second.
        tool.binding.sixthButton.performClick();
        assertEquals(View.VISIBLE, tool.binding.materialCard.getVisibility());
        assertEquals(View.VISIBLE, tool.binding.seventhButton.getVisibility());
        // Logging runs on the tool's own timer threads, so real time has to pass; waitFor sleeps
        // between looper idles.
        Screens.waitFor(() -> tool.solar.rows.size() >= 3);
        assertTrue(tool.solar.rows.size() >= 3);
        assertEquals("3", tool.binding.textEleven.getText().toString());
        // After 1100 ms of looper time, the countdown has moved from 3 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("2", tool.binding.textEleven.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // At the end the logging stops and the alarm sounds and vibrates.
        assertEquals(View.GONE, tool.binding.seventhButton.getVisibility());
        assertEquals(View.VISIBLE, tool.binding.thirdButton.getVisibility());
        // The row count is re-read after 300 ms of real time. At 100 ms per row, about three more
        // rows would appear if logging had not stopped.
        int rows = tool.solar.rows.size();
        Screens.idle(300);
        assertEquals(rows, tool.solar.rows.size());
        assertTrue(tool.mediaPlayer.isPlaying());
        assertEquals(21, shadowOf(tool.vibrator).getPattern().length);
        // Back to the readings: the alarm ends and the countdown is cleared.
        tool.binding.fifthButton.performClick();
        assertNull(tool.mediaPlayer);
        assertTrue(shadowOf(tool.vibrator).isCancelled());
        assertEquals("0", tool.binding.textEleven.getText().toString());
        assertEquals(View.VISIBLE, tool.binding.cardTwo.getVisibility());
        assertEquals(View.GONE, tool.binding.materialCard.getVisibility());
    }

    @Test
    public void exportsTheRunAsCsvAndThePhotoAsPdfToDownloads() throws Exception {
        RgbTool tool = open();
        capture(tool);
        // The second press turns the timer off and shows fourthButton. sixthButton then starts a
        // run, and seventhButton stops it once at least one row exists.
        tool.binding.materialButton.performClick();
        tool.binding.sixthButton.performClick();
        Screens.waitFor(() -> !tool.solar.rows.isEmpty());
        tool.binding.seventhButton.performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Photometer PRO");
        tool.binding.thirdButton.performClick();
        AlertDialog done = saveAs("run");
        assertEquals(tool.getString(2131886353), shadowOf(done).getMessage().toString());
        List<String> csv = Files.readAllLines(new File(folder, "run.csv").toPath(), StandardCharsets.UTF_8);
        assertEquals("Timestamp, Estimated Lux (lx), luminance (lv), perceivedLightness , red, green, blue, seconds", csv.get(0));
        // The CSV holds one header line plus one line per logged row.
        assertEquals(1 + tool.solar.rows.size(), csv.size());
        // The first row carries the captured reading in header order (lux, luminance, lightness,
        // red, green, blue), between a timestamp and the seconds.
        assertTrue(csv.get(1), csv.get(1).contains(",810.0,0.21,52.95,141.0,120.0,101.0,"));
        tool.binding.fourthButton.performClick();
        saveAs("photo");
        assertEquals(tool.getString(R.string.loSaved), ShadowToast.getTextOfLatestToast());
        String pdf = new String(Files.readAllBytes(new File(folder, "photo.pdf").toPath()), StandardCharsets.US_ASCII);
        // The PDF has exactly one page, 595 by 842 points.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("/Count 1 ") && pdf.contains("/MediaBox [0 0 595 842]"));
    }

    @Test
    public void anEmptyNameOrNoPhotoIsRefused() {
        RgbTool tool = open();
        // With no photo captured, the PDF export is refused with the chooseLux toast and no
        // dialog.
        tool.binding.fourthButton.performClick();
        assertEquals(tool.getString(R.string.chooseLux), ShadowToast.getTextOfLatestToast());
        tool.binding.thirdButton.performClick();
        // An empty name gets an error message in the dialog shown after the name dialog closes.
        AlertDialog error = saveAs("");
        assertEquals(tool.getString(2131886355), shadowOf(error).getMessage().toString());
    }
}
