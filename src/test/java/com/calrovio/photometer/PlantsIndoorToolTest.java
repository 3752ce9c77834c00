/*
 * Drives the indoor-plants screen opened through the hub. The mode spinner's choice sets the three
 * bands of the HalfGauge. Readings sent by Screens.sendLux show in lux, or in foot-candles once
 * "metric" is 1. The plant list shows the plant names with the group headers in bold.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.ekn.gruzer.gaugelibrary.Range;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlantsIndoorToolTest {
    private static PlantsIndoorTool open() {
        return Hub.tap(Hub.open(), R.id.button75, PlantsIndoorTool.class);
    }

    /** The bounds of the three bands the gauge got last. */
    private static double[] lastBands(PlantsIndoorTool tool) {
        // The gauge's range list is read as it stands, and only its last three entries are used.
        List<Range> ranges = ((HalfGauge) tool.findViewById(R.id.gauge)).getRanges();
        List<Range> last = ranges.subList(ranges.size() - 3, ranges.size());
        // The result is the first band's start followed by each band's end, so {0, 10000, 20000,
        // 50000} stands for 0-10000, up to 20000 and up to 50000. The starts of the second and
        // third bands are not checked.
        return new double[] {last.get(0).a, last.get(0).b, last.get(1).b, last.get(2).b};
    }

    @Test
    public void theModeSpinnerSetsTheGaugeBands() {
        PlantsIndoorTool tool = open();
        assertArrayEquals(new double[] {0, 10000, 20000, 50000}, lastBands(tool), 0);
        Spinner modes = tool.findViewById(R.id.modeSpinner);
        modes.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new double[] {0, 1000, 1500, 2500}, lastBands(tool), 0);
        // Exactly three ranges after the change shows that the spinner replaces the bands rather
        // than adding to them.
        assertEquals(3, ((HalfGauge) tool.findViewById(R.id.gauge)).getRanges().size());
    }

    @Test
    public void theReadingShowsInLuxOrFootCandles() {
        PlantsIndoorTool tool = open();
        Screens.sendLux(5000f);
        assertEquals("5000", ((TextView) tool.findViewById(R.id.luxValue)).getText().toString());
        assertEquals(tool.getString(R.string.lux), ((TextView) tool.findViewById(R.id.unitText)).getText().toString());
        RuntimeEnvironment.getApplication().getSharedPreferences("photometer_preferences", Context.MODE_PRIVATE)
                .edit().putInt("metric", 1).commit();
        Screens.sendLux(5000f);
        // 5000 lx / 10.764 = 464.5, which is shown as 465.
        assertEquals("465", ((TextView) tool.findViewById(R.id.luxValue)).getText().toString());
    }

    @Test
    public void thePlantGuideListsThePlantsUnderBoldGroupHeaders() {
        PlantsIndoorTool tool = open();
        ListView list = tool.findViewById(R.id.plantsList);
        String[] names = tool.getResources().getStringArray(R.array.plants_names);
        assertEquals(names.length, list.getAdapter().getCount());
        for (int position : new int[] {0, 10, 26, 27}) {
            // getView with no recycled view builds each row afresh. Positions 0, 10 and 26 are
            // headers and must be bold, while 27 is a plant and must not be; a null typeface
            // counts as not bold.
            TextView row = (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.options);
            assertEquals(names[position], row.getText().toString());
            Typeface face = row.getTypeface();
            assertEquals(position != 27, face != null && face.getStyle() == Typeface.BOLD);
        }
    }
}
