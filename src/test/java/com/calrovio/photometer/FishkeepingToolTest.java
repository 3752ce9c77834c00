/*
 * Tests for the CO2 calculator type volume, CO2 and KH values and read back the computed amount,
 * the scaled amount and the range, which text watchers recompute on every change. The Before
 * method opens the tool and idles the main looper, so the spinner's first selection at position 0
 * has fired before any test types. Each later spinner change needs another idle before its effect
 * can be read.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The CO2 calculator, opened from Pro as a paid user. */
@RunWith(RobolectricTestRunner.class)
public class FishkeepingToolTest {
    private FishkeepingTool tool;

    @Before
    public void open() {
        tool = ProRoute.tool(FishkeepingTool.class, pro -> pro.proFishkeepingButton).get();
        // the spinner reports position 0 at its first layout, with every field still empty
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String volume, String co2, String kh) {
        tool.binding.volumeInput.setText(volume);
        tool.binding.co2Input.setText(co2);
        tool.binding.khInput.setText(kh);
    }

    @Test
    public void computesTheAmountAndRangeFromTypedValues() {
        assertEquals(0, tool.selectedUnit);
        type("50", "2", "3");
        // Matches 50 × 2 × 3 = 300, with the scaled amount 300 / 1000 = 0.3. At unit 0 the range
        // runs from 300 / 100 to twice that.
        assertEquals("300.0", tool.binding.co2AmountInput.getText().toString());
        assertEquals("0.3", tool.binding.scaledAmountText.getText().toString());
        assertEquals("3.0 - 6.0", tool.binding.rangeText.getText().toString());

        tool.binding.unitSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // At unit 2 the range is only a lower bound: 300 gives >12.0 and, further down, 100 gives
        // >4.0, both the amount × 0.04.
        assertEquals(">12.0", tool.binding.rangeText.getText().toString());

        // an amount typed by hand gives the scaled amount and range on its own
        tool.binding.co2AmountInput.setText("100");
        assertEquals("0.1", tool.binding.scaledAmountText.getText().toString());
        assertEquals(">4.0", tool.binding.rangeText.getText().toString());
    }

    @Test
    public void decimalInputsGiveTheAmountsWithoutFloatDigits() {
        type("1.1", "1", "1");
        assertEquals("1.1", tool.binding.co2AmountInput.getText().toString());
        assertEquals("0.0011", tool.binding.scaledAmountText.getText().toString());

        tool.binding.co2AmountInput.setText("0.1");
        // 0.1 / 1000 prints as 1.0E-4 because Double.toString switches to scientific form for
        // values below 10^-3. The range follows the unit 0 rule: 0.1 / 100 up to twice that.
        assertEquals("1.0E-4", tool.binding.scaledAmountText.getText().toString());
        assertEquals("0.001 - 0.002", tool.binding.rangeText.getText().toString());
    }

    @Test
    public void emptyOrPartialFieldsLeaveTheResultsAlone() {
        type("50", ".", "3");
        tool.binding.unitSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The lone "." is not a number, so the amount stays empty, and the range stays 0.0 even
        // after the unit changes.
        assertEquals("", tool.binding.co2AmountInput.getText().toString());
        assertEquals("0.0", tool.binding.rangeText.getText().toString());

        // a zero input gives a zero amount, whose own watcher then sets the range from it
        type("50", "0", "3");
        assertEquals("0.0", tool.binding.co2AmountInput.getText().toString());
        assertEquals("0.0", tool.binding.scaledAmountText.getText().toString());
        assertEquals("0.0 - 0.0", tool.binding.rangeText.getText().toString());
    }
}
