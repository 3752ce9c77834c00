/*
 * Opens each of the seven Pro calculators as a buyer, types values into their inputs and checks
 * the formatted results. The tests also cover units, mode switches, empty fields that leave the
 * last result in place, decimal commas and the foot-candle preference. idle runs main-looper
 * tasks, such as spinner selection callbacks, before the next step.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The seven calculators, each opened from Pro by a buyer, computing from typed input. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Runs every main-looper task due now; needed after setSelection and at start, since selection
     * callbacks are posted and not run at once.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void candela() {
        CalculatorCandela c = ProRoute.tool(CalculatorCandela.class, pro -> pro.proCandelaButton).get();
        idle();
        c.binding.valueInput.setText("100");
        c.binding.distanceInput.setText("2");
        c.binding.secondActionButton.performClick();
        // 100 × 2² = 400, shown with three decimals.
        assertEquals("400.000", text(c.binding.resultText));
        c.binding.unitButton.performClick();
        c.binding.secondActionButton.performClick();
        // After the unit button the same inputs give 100 / 2² = 25.
        assertEquals("25.000", text(c.binding.resultText));
        c.binding.conversionSpinner.setSelection(1);
        idle();
        c.binding.secondActionButton.performClick();
        // 269.098 is 25 × 10.7639, rounded to three places.
        assertEquals("269.098", text(c.binding.resultText));
        // an empty distance computes nothing
        c.binding.distanceInput.setText("");
        c.binding.firstActionButton.performClick();
        c.binding.secondActionButton.performClick();
        assertEquals("269.098", text(c.binding.resultText));
    }

    @Test
    public void daylightEstimator() {
        CalculatorDaylightEstimator d = ProRoute.tool(CalculatorDaylightEstimator.class, pro -> pro.proDaylightButton).get();
        d.binding.closeButton.performClick();
        assertEquals("0 lux", text(d.binding.resultText));
        assertEquals("Very Dark", text(d.binding.qualityText));

        // the outdoor light from the sensor, once
        d.binding.sensorButton.performClick();
        Screens.sendLux(123.9f);
        // 123.9 shows as 123, so the sensor value is truncated, not rounded, when copied into the
        // field.
        assertEquals("123", text(d.binding.luxInput));
        assertEquals("Sensor updated successfully.", ShadowToast.getTextOfLatestToast());

        d.binding.luxInput.setText("10000");
        d.binding.windowWidthInput.setText("2");
        d.binding.windowHeightInput.setText("1.5");
        d.binding.distanceInput.setText("3");
        d.binding.closeButton.performClick();
        // The same inputs with glass type 2 and a distance of 0.2 give 12600 lux, and the quality
        // band moves from Comfortable Living Space to Very Bright Interior.
        assertEquals("450 lux", text(d.binding.resultText));
        assertEquals("Comfortable Living Space", text(d.binding.qualityText));
        d.binding.glassTypeSpinner.setSelection(2);
        d.binding.distanceInput.setText("0.2");
        d.binding.closeButton.performClick();
        assertEquals("12600 lux", text(d.binding.resultText));
        assertEquals("Very Bright Interior", text(d.binding.qualityText));
    }

    @Test
    public void exposure() {
        CalculatorExposure e = ProRoute.tool(CalculatorExposure.class, pro -> pro.proExposureButton).get();
        e.binding.apertureInput.setText("8");
        e.binding.shutterInput.setText("0.008");
        e.binding.calculateButton.performClick();
        // EV = log2(N² / t) = log2(64 / 0.008) = log2(8000) ≈ 12.97.
        assertEquals("12.97 EV", text(e.binding.baseEvText));
        assertEquals("12.97 EV", text(e.binding.evText));
        for (int i = 0; i < 6; i++) e.binding.isoUpButton.performClick();
        // Six presses move from ISO 100 to 400, so each press is a third of a stop (6 / 3 = 2
        // stops, 100 × 2² = 400).
        assertEquals("400", text(e.binding.isoText));
        e.binding.calculateButton.performClick();
        assertEquals("12.97 EV", text(e.binding.baseEvText));
        // The base EV stays at ISO 100, while the adjusted value drops by log2(400 / 100) = 2,
        // from 12.97 to 10.97.
        assertEquals("10.97 EV", text(e.binding.evText));
        // an empty shutter time computes nothing
        e.binding.shutterInput.setText("");
        e.binding.apertureInput.setText("2");
        e.binding.calculateButton.performClick();
        assertEquals("10.97 EV", text(e.binding.evText));
        // down to the lowest ISO hides the down button
        for (int i = 0; i < 12; i++) e.binding.isoDownButton.performClick();
        // Twelve third-stop presses from 400 are four stops, reaching exactly 25; at this lowest
        // ISO the down button is hidden.
        assertEquals("25", text(e.binding.isoText));
        assertEquals(View.INVISIBLE, e.binding.isoDownButton.getVisibility());
        // ISO 50 is one stop above ISO 100
        for (int i = 0; i < 3; i++) e.binding.isoUpButton.performClick();
        assertEquals("50", text(e.binding.isoText));
        e.binding.shutterInput.setText("0.008");
        e.binding.apertureInput.setText("8");
        e.binding.calculateButton.performClick();
        // Three presses from 25 go through 32 and 40 to 50, and at ISO 50 the EV is 12.97 + 1 =
        // 13.97.
        assertEquals("13.97 EV", text(e.binding.evText));
    }

    @Test
    public void footCandle() {
        CalculatorFootCandle f = ProRoute.tool(CalculatorFootCandle.class, pro -> pro.proFootCandleButton).get();
        f.binding.valueInput.setText("107.64");
        f.binding.convertButton.performClick();
        // 107.64 / 10.764 = 10.0, printed unformatted; "x1" marks the first direction.
        assertEquals("107.64x1 results in 10.0", text(f.binding.resultText));
        // The input is cleared after each conversion.
        assertEquals("", text(f.binding.valueInput));
        f.binding.footCandleButton.performClick();
        assertEquals("Foot Candles Selected", ShadowToast.getTextOfLatestToast());
        f.binding.valueInput.setText("10");
        f.binding.convertButton.performClick();
        // 10 × 10.764 printed straight from the double, hence 107.63999999999999.
        assertEquals("10x2 results in 107.63999999999999", text(f.binding.resultText));
        // an empty field converts nothing
        f.binding.convertButton.performClick();
        // Because the input was cleared after the previous conversion, this click finds an empty
        // field and the old result stays.
        assertEquals("10x2 results in 107.63999999999999", text(f.binding.resultText));
    }

    @Test
    public void lumen() {
        CalculatorLumen l = ProRoute.tool(CalculatorLumen.class, pro -> pro.proLumenButton).get();
        idle();
        l.binding.primaryInput.setText("2.5");
        l.binding.secondaryInput.setText("4");
        // The product 2.5 × 4 is filled in as soon as both fields change, without a click.
        assertEquals("10.000", text(l.binding.resultField));
        l.binding.extraInput.setText("4");
        l.binding.actionButton.performClick();
        // 10 × 4 = 40.0.
        assertEquals("40.0", text(l.binding.captionText));
        l.binding.metricButton.performClick();
        l.binding.actionButton.performClick();
        // After the metric button the same inputs give 4 / 10 = 0.4.
        assertEquals("0.4", text(l.binding.captionText));
        l.binding.systemButton.performClick();
        l.binding.unitSpinner.setSelection(1);
        idle();
        l.binding.resultField.setText("100");
        l.binding.extraInput.setText("10");
        l.binding.actionButton.performClick();
        // 92.904 is 1000 × 0.092904, here from 100 and 10.
        assertEquals("92.904", text(l.binding.captionText));
        // an empty value computes nothing
        l.binding.extraInput.setText("");
        l.binding.actionButton.performClick();
        assertEquals("92.904", text(l.binding.captionText));
        // the sphere mode shows the radius and computes its surface
        l.binding.modeSpinner.setSelection(1);
        idle();
        assertEquals(View.VISIBLE, l.binding.radiusInput.getVisibility());
        assertEquals(View.GONE, l.binding.primaryInput.getVisibility());
        l.binding.radiusInput.setText("2");
        // Radius 2 gives 4π · 2² = 16π ≈ 50.265.
        assertEquals("50.265", text(l.binding.resultField));
    }

    @Test
    public void ppfd() {
        CalculatorPPFD p = ProRoute.tool(CalculatorPPFD.class, pro -> pro.proPpfdButton).get();
        idle();
        p.binding.valueInput.setText("1000");
        p.binding.actionButton.performClick();
        // 1000 × 0.0185 = 18.5 for light source 0.
        assertEquals("18.500 (µmol/m2/s)", text(p.binding.captionText));
        p.binding.modeSpinner.setSelection(8);
        idle();
        p.binding.actionButton.performClick();
        // Light source 8 gives 1000 × 0.116 = 116.
        assertEquals("116.000 (µmol/m2/s)", text(p.binding.captionText));
        p.binding.metricButton.performClick();
        p.binding.modeSpinner.setSelection(10);
        idle();
        p.binding.valueInput.setText("25.7");
        p.binding.actionButton.performClick();
        // 25.7 back to lux gives 1000.013, close to but not exactly 1000.
        assertEquals("1000.013 (lux)", text(p.binding.captionText));
        // an empty value computes nothing
        p.binding.valueInput.setText("");
        p.binding.actionButton.performClick();
        assertEquals("1000.013 (lux)", text(p.binding.captionText));
        // back from the light that light source 8 gave above
        p.binding.modeSpinner.setSelection(8);
        idle();
        p.binding.valueInput.setText("116");
        p.binding.actionButton.performClick();
        // 1000.036 rather than 1000, so the way back does not exactly undo the 0.116 ratio seen
        // forward.
        assertEquals("1000.036 (lux)", text(p.binding.captionText));
        // the details card opens the video
        p.binding.detailsCard.performClick();
        Intent insight = ProRoute.next(p, Insight.class);
        assertFalse(insight.getBooleanExtra("isArticle", true));
        assertEquals("Ftu853Iwwzg", insight.getStringExtra("url"));
    }

    @Test
    public void watts() {
        CalculatorWatts w = ProRoute.tool(CalculatorWatts.class, pro -> pro.proWattsButton).get();
        idle();
        // The efficacy factor starts at 15 without any input.
        assertEquals(15f, w.efficacyFactor, 0f);
        w.binding.primaryInput.setText("4");
        w.binding.secondaryInput.setText("25");
        // 4 × 25 = 100 is filled in from the two inputs without a click.
        assertEquals("100.000", text(w.binding.valueInput));
        w.binding.areaInput.setText("10");
        w.binding.calcActionButton.performClick();
        // 100 × 10 / 15 = 66.667.
        assertEquals("66.667", text(w.binding.resultText));
        w.binding.metricButton2.performClick();
        w.binding.calcActionButton.performClick();
        // After the metric button the same inputs give 15 × 10 / 100 = 1.5.
        assertEquals("1.5", text(w.binding.resultText));
        w.binding.unitSpinner2.setSelection(1);
        idle();
        w.binding.calcActionButton.performClick();
        // 1.5 × 10.764 = 16.146 after switching the unit spinner.
        assertEquals("16.146", text(w.binding.resultText));
        // an empty area computes nothing
        w.binding.areaInput.setText("");
        w.binding.systemButton.performClick();
        w.binding.calcActionButton.performClick();
        assertEquals("16.146", text(w.binding.resultText));
    }

    @Test
    public void anAreaWithADecimalCommaComputes() {
        CalculatorWatts w = ProRoute.tool(CalculatorWatts.class, pro -> pro.proWattsButton).get();
        idle();
        w.binding.primaryInput.setText("4");
        w.binding.secondaryInput.setText("25");
        w.binding.areaInput.setText("10,0");
        w.binding.calcActionButton.performClick();
        // "10,0" is parsed as 10, giving the same 66.667 as "10"; the lumen field below parses
        // "4,0" as 4 the same way.
        assertEquals("66.667", text(w.binding.resultText));
        CalculatorLumen l = ProRoute.tool(CalculatorLumen.class, pro -> pro.proLumenButton).get();
        idle();
        l.binding.primaryInput.setText("2.5");
        l.binding.secondaryInput.setText("4");
        l.binding.extraInput.setText("4,0");
        l.binding.actionButton.performClick();
        assertEquals("40.0", text(l.binding.captionText));
    }

    @Test
    public void footCandleSettingConvertsTheEnteredLight() {
        // This stores "metric" = 1 before the calculator is opened, so it starts in the
        // foot-candle setting.
        RuntimeEnvironment.getApplication().getSharedPreferences("photometer_preferences", 0).edit().putInt("metric", 1).apply();
        CalculatorPPFD p = ProRoute.tool(CalculatorPPFD.class, pro -> pro.proPpfdButton).get();
        idle();
        assertEquals(p.getString(2131886449), text(p.binding.metricLabel));
        p.binding.valueInput.setText("1000");
        p.binding.actionButton.performClick();
        // 1000 foot-candles are 10764 lux, and 10764 × 0.0185 = 199.134.
        assertEquals("199.134 (µmol/m2/s)", text(p.binding.captionText));
        p.binding.metricButton.performClick();
        p.binding.valueInput.setText("10");
        p.binding.actionButton.performClick();
        // 10 / 0.0185 ≈ 540.54 lux, and 540.54 / 10.764 ≈ 50.217 foot-candles.
        assertEquals("50.217 (footcandle)", text(p.binding.captionText));
    }
}
