package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProScratchTest {
    @Test
    public void all() throws Exception {
        CalculatorCandela c = Robolectric.buildActivity(CalculatorCandela.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        c.binding.valueInput.setText("100"); c.binding.distanceInput.setText("2");
        c.binding.secondActionButton.performClick();
        assertEquals("400.000", c.binding.resultText.getText().toString());
        Screens.savePng(c, new java.io.File("/tmp/pro/candela.png"));
        CalculatorWatts w = Robolectric.buildActivity(CalculatorWatts.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        w.binding.valueInput.setText("100"); w.binding.areaInput.setText("10");
        w.binding.d.performClick();
        assertEquals("66.667", w.binding.resultText.getText().toString());
        Screens.savePng(w, new java.io.File("/tmp/pro/watts.png"));
        CalculatorLumen l = Robolectric.buildActivity(CalculatorLumen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.savePng(l, new java.io.File("/tmp/pro/lumen.png"));
        CalculatorExposure e = Robolectric.buildActivity(CalculatorExposure.class).setup().get();
        e.binding.apertureInput.setText("8"); e.binding.shutterInput.setText("0.008");
        e.binding.calculateButton.performClick();
        assertEquals("12.97 EV", e.binding.evText.getText().toString());
        Screens.savePng(e, new java.io.File("/tmp/pro/exposure.png"));
        CalculatorFootCandle f = Robolectric.buildActivity(CalculatorFootCandle.class).setup().get();
        f.binding.valueInput.setText("100"); f.binding.convertButton.performClick();
        assertEquals("100x1 results in 9.29022668153103", f.binding.resultText.getText().toString());
        Screens.savePng(f, new java.io.File("/tmp/pro/footcandle.png"));
        CalculatorDaylightEstimator d = Robolectric.buildActivity(CalculatorDaylightEstimator.class).setup().get();
        d.binding.luxInput.setText("10000"); d.binding.windowWidthInput.setText("2"); d.binding.windowHeightInput.setText("1.5"); d.binding.distanceInput.setText("3");
        d.binding.closeButton.performClick();
        assertEquals("450 lux", d.binding.resultText.getText().toString());
        Screens.savePng(d, new java.io.File("/tmp/pro/daylight.png"));
        Donate dn = Robolectric.buildActivity(Donate.class).setup().get();
        Screens.savePng(dn, new java.io.File("/tmp/pro/donate.png"));
        System.out.println("DONATE " + Screens.texts(dn));
        dn.finish();
    }
}
