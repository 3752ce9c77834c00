/*
 * Robolectric tests drive the contrast-and-shadow tool, opened through the Pro screen. They feed
 * it light readings, tap its record, export and chart-reset controls, and then read the labels it
 * fills. Each test opens the tool with open(), which stores the activity controller so that
 * tearDown can pause it. A recorded run passes through the tool's solar helper, and the tests wait
 * on its sample list, rows and sample count before ending the run.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.os.Environment;

import com.github.mikephil.charting.data.ChartData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContrastAndShadowToolTest {
    /**
     * Set by open() and paused in tearDown. Each test here calls open() first, because tearDown
     * would otherwise pause a null controller.
     */
    private ActivityController<ContrastAndShadowTool> controller;

    @After
    public void tearDown() {
        controller.pause();
    }

    private ContrastAndShadowTool open() {
        controller = ProRoute.tool(ContrastAndShadowTool.class, pro -> pro.proContrastButton);
        return controller.get();
    }

    @Test
    public void statusChartAndContrastFromARecordedRun() throws Exception {
        ContrastAndShadowTool tool = open();
        Screens.sendLux(400);
        assertEquals("400", tool.binding.luxValue.getText().toString());
        assertEquals("lx", tool.binding.unitLabel.getText().toString());
        assertEquals("Sunlight", tool.binding.lightStatus.getText().toString());

        // A run of two samples, 400 lx then 100 lx: the panel starts it, its first tick is at once.
        tool.findViewById(R.id.solar_ti_stop).performClick();
        // Waits until the first tick has stored the 400 lx sample before the reading changes, so
        // the run holds one sample of each value and sampleCount ends at 2.
        Screens.waitFor(() -> tool.solar.luxValues.size() >= 1);
        Screens.sendLux(100);
        assertEquals("Artificial light", tool.binding.lightStatus.getText().toString());
        Screens.waitFor(() -> tool.solar.luxValues.size() >= 2);
        tool.findViewById(R.id.solar_ti_start).performClick();
        // the screen shows the statistics every 500 ms
        Screens.waitFor(() -> tool.binding.ratioValue.getText().toString().equals("4.00 : 1"));
        assertEquals(2, tool.solar.sampleCount);
        assertEquals("0.75", tool.binding.contrastValue.getText().toString());
        assertEquals("4.00 : 1", tool.binding.ratioValue.getText().toString());
        assertEquals("0.40", tool.binding.shadowValue.getText().toString());

        // The chart gained points from LUXv3; its reset button clears them.
        ChartData data = tool.chart.getData();
        // The same ChartData object is checked after the reset button, so the zero count shows
        // that its data sets were emptied in place.
        assertTrue(data.getEntryCount() > 0);
        tool.binding.actionButton.performClick();
        assertEquals(0, data.dataSets.size());
    }

    @Test
    public void exportSavesTheRowsAndAnEmptyNameGetsTheErrorDialog() throws Exception {
        ContrastAndShadowTool tool = open();
        Screens.sendLux(250);
        tool.findViewById(R.id.solar_ti_stop).performClick();
        Screens.waitFor(() -> !tool.solar.rows.isEmpty());
        tool.findViewById(R.id.solar_ti_start).performClick();

        tool.findViewById(R.id.edtH).performClick();
        Screens.answer("contrast");
        assertEquals(tool.getString(R.string.saved),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        File csv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Photometer PRO/contrast.csv");
        List<String> lines = Files.readAllLines(csv.toPath());
        assertTrue(lines.get(0).startsWith("Timestamp,Lux (lx)"));
        assertTrue(lines.get(1).contains(",250.0,"));

        tool.findViewById(R.id.edtH).performClick();
        Screens.answer("");
        assertEquals(tool.getString(R.string.error_saving),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void pausingStopsTheCompassAndResumingStartsItAgain() {
        // The accelerometer is added before open() so that the tool finds it when it registers its
        // compass listener.
        Sensor accelerometer = Screens.addAccelerometer();
        ContrastAndShadowTool tool = open();
        controller.pause();
        // Checks the listener field on the solar helper, the object the tool registers with the
        // sensor manager.
        assertFalse(shadowOf(Screens.sensorManager()).hasListener(tool.solar.gyroscopeSensorListener, accelerometer));
        controller.resume();
        assertTrue(shadowOf(Screens.sensorManager()).hasListener(tool.solar.gyroscopeSensorListener, accelerometer));
    }
}
