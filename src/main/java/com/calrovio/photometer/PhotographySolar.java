/*
 * Turns light-sensor readings into exposure settings for the meter screen. onSensorChanged applies
 * the stored calibration offset and percentage to the raw lux, then updateExposure calls
 * computeEv. computeEv derives EV from lux, shifts it by the selected ISO into evOffset and,
 * depending on meteringMode, solves either for the shutter time at the current f-number or for the
 * f-number at the current shutter ratio. setEvLevel maps a stepped level to an f-number and saves
 * both in the tool's preferences, where restoreSettings reads them back. updateIso keeps the ISO
 * step buttons consistent with isoIndex.
 */
package com.calrovio.photometer;

import static java.lang.Math.log;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class PhotographySolar implements SensorEventListener {
    public final PhotographyTool tool;
    public float lux;
    /**
     * Last shutter string shown; updateShutter leaves it unchanged when N² equals 2^evOffset.
     */
    public String shutterText = "1 s";
    public double evValue;
    public double evOffset;
    public final SensorManager sensorManager;
    public final SharedPreferences prefs;
    public final Sensor lightSensor;
    public float lightLevel = 13;
    /**
     * Exposure time in seconds, computed as N²/2^evOffset by updateShutter and read by
     * updateAperture when it solves for the f-number.
     */
    public float shutterRatio = 1;
    public float apertureNumber = 2.0F;
    public float evLevel = 16;
    public float apertureStops = 0;

    /**
     * shutterSpeeds and shutterTimes are parallel lists of 25 entries each, from 1/8000 s to 2048
     * s, so a label and its time in seconds share an index.
     */
    public final ArrayList<String> shutterSpeeds = new ArrayList<String>(Arrays.asList("1/8000 s", "1/4000 s",
            "1/2000 s", "1/1000 s", "1/500 s", "1/250 s", "1/125 s", "1/60 s", "1/30 s", "1/15 s", "1/8 s", "1/4 s", "1/2 s", "1 s", "2 s", "4 s", "8 s", "16 s", "32 s", "64 s", "128 s",
            "256 s", "512 s", "1024 s", "2048 s"));
    public final ArrayList<Float> shutterTimes = new ArrayList<>(Arrays.asList((float) 1 / 8000, (float) 1 / 4000, (float) 1 / 2000, (float) 1 / 1000, (float) 1 / 500, (float) 1 / 250, (float) 1 / 125, (float) 1 / 60, (float) 1 / 30, (float) 1 / 15, (float) 1 / 8, (float) 1 / 4, (float) 1 / 2, (float) 1, (float) 2, (float) 4, (float) 8, (float) 16, (float) 32, (float) 64, (float) 128, (float) 256, (float) 512, (float) 1024, (float) 2048));

    /**
     * Index into isoValues; 6 selects ISO 80, and the index must stay within 0 to 39.
     */
    public int isoIndex = 6;
    public int meteringMode = 0;
    public int exposureMode = 0;

    public float footCandles = 0;

    public int displayMode = 0;

    /**
     * The sensor may be absent, in which case lightSensor stays null and a snackbar says so, while
     * the measure button listener is still installed.
     */
    public PhotographySolar(SensorManager sensorManager, PhotographyTool tool) {
        prefs = tool.preferences;
        this.sensorManager = sensorManager;
        this.tool = tool;
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        if (lightSensor != null) {
            lux = 0;
        } else {
            final View contextView = tool.binding.evText;
            Snackbar.make(contextView, contextView.getResources().getText(R.string.no_solar), Snackbar.LENGTH_LONG)
                    .show();
        }
        tool.binding.measureButton.setOnClickListener(new SolarClickListener(this, 0));
    }

    /**
     * Called from computeEv when meteringMode is 1, after evOffset is set; it overwrites
     * apertureNumber, which updateShutter also reads.
     */
    public final void updateAperture() {
        double evC = evOffset;
        // Stops of the shutter time, e.g. ratio 4 gives 2. With evOffset 0 that gives N = 2^(2/2), so
        // f/2.0 (N squared = t * 2^EV).
        float shutterTime = (float) (log(shutterRatio) / log(2));
        apertureNumber = (float) Math.pow(2, (evC + shutterTime) / 2);
        String result = String.format(Locale.US, "%.1f", apertureNumber);
        tool.binding.apertureText.setText(result);
    }

    public final void updateShutter() {
        // Squares the f-number through powers of two, N² = 2^(2·log2 N), and compares it with
        // 2^evOffset; their ratio is the exposure time in seconds. For N = 2 and evOffset 4, 4 <
        // 16 gives 16/4 = 4, shown as 1/4 s.
        float aperture = (float) Math.pow(2, (float) (log(apertureNumber) / log(2)) * 2);
        float exps = (float) Math.pow(2, evOffset);
        shutterRatio = aperture / exps;
        // When both sides are equal neither branch runs, so shutterText keeps its previous value
        // although shutterRatio becomes 1.
        if (aperture < exps) {
            String result = String.format(Locale.US, "%.0f", exps / aperture);
            // A reciprocal that rounds to 1 is shown as a whole second rather than as 1/1 s.
            if (result.equals("1")) shutterText = "1 s";
            else shutterText = "1/"+result+" s";
        } else if (aperture > exps) {
            String result = String.format(Locale.US, "%.0f", shutterRatio);
            shutterText = result + " s";
        }
        tool.binding.shutterView.setText(shutterText);
    }

    public final void updateExposure() {
        SharedPreferences preferences = prefs;
        int metric = preferences.getInt("metric", 0);
        // Only exposure mode 0 refreshes the readouts; other modes leave them untouched.
        if (exposureMode == 0) {
            String t = "";
            String v = "";
            computeEv();
            // t and v keep only the integer part, e.g. 6.64 gives 6. With lux 0 the EV is
            // -Infinity, so the text has no dot, t stays empty, parsing throws, and the gauge
            // falls back to 0.
            String r = String.format(Locale.US, "%.2f", evValue).replaceAll(",", ".");
            if (r.indexOf(".") > 0) {
                t = r.substring(0, r.indexOf("."));
            }
            String w = String.format(Locale.US, "%.2f", lux).replaceAll(",", ".");
            if (w.indexOf(".") > 0) {
                v = w.substring(0, w.indexOf("."));
            }
            String ret = String.format(Locale.US, "%.2f", evValue);
            tool.binding.evText.setText("EV  " + ret);
            // footCandles is refreshed only when metric is 1, and it comes from the uncalibrated
            // reading.
            if (metric == 1) {
                tool.binding.lightText.setText("FootCandles  " + String.format("%.2f", footCandles));
            } else {
                tool.binding.lightText.setText("LUX  " + v);
            }
            try {
                tool.binding.evGauge.setValue(Double.parseDouble(t));
            } catch (Exception ignore) {
                tool.binding.evGauge.setValue(0.0);
            }
        }
    }

    public final void setEvLevel(float d) {
        evLevel = d;
        // Eight levels make one stop, so N = 2^(d/16). Level 16 gives f/2.0, the lower bound -16
        // gives 0.5 and the upper bound 128 gives 256, which is where the step buttons hide.
        apertureStops = d / 8;
        if (d <= -16) {
            tool.binding.evDecreaseButton.setVisibility(View.INVISIBLE);
        } else {
            tool.binding.evDecreaseButton.setVisibility(View.VISIBLE);
        }
        if (evLevel >= 128) {
            tool.binding.evIncreaseButton.setVisibility(View.INVISIBLE);
        } else {
            tool.binding.evIncreaseButton.setVisibility(View.VISIBLE);
        }

        double apertureFactor = Math.pow(2, 0.5 * apertureStops);
        apertureNumber = (float) apertureFactor;
        prefs.edit().putFloat("numerF", apertureNumber).apply();
        String result = String.format(Locale.US, "%.1f", apertureNumber);
        // Values under 2 get two decimals, so level -8 (N ≈ 0.707) shows 0.71 instead of 0.7.
        if (apertureNumber < 2) {
            result = String.format(Locale.US, "%.2f", apertureNumber);
        }
        tool.binding.apertureText.setText(result);
        // Both numerF and levell are saved so that restoreSettings can rebuild the same aperture.
        prefs.edit().putFloat("levell", d).apply();
    }

    public final void updateIso() {
        // isoIndex must already be inside isoValues, or get throws.
        tool.binding.isoText.setText(String.valueOf(isoValues.get(isoIndex)));
        computeEv();
        int lasIndex = isoValues.size() - 1;

        // The single-step buttons hide at the two ends of the 40-entry list, indexes 0 and 39.
        if (isoIndex <= 0) {
            tool.binding.isoIncreaseButton.setVisibility(View.VISIBLE);
            tool.binding.isoDecreaseButton.setVisibility(View.INVISIBLE);
        } else if (isoIndex >= lasIndex) {
            tool.binding.isoIncreaseButton.setVisibility(View.INVISIBLE);
            tool.binding.isoDecreaseButton.setVisibility(View.VISIBLE);
        } else {
            tool.binding.isoIncreaseButton.setVisibility(View.VISIBLE);
            tool.binding.isoDecreaseButton.setVisibility(View.VISIBLE);
        }

        // The five-step decrease hides at indexes up to 4 and the five-step increase from index 35
        // on, where a move of five would leave 0 to 39.
        if (isoIndex <= 4) {
            tool.binding.isoIncreaseFiveButton.setVisibility(View.VISIBLE);
            tool.binding.isoDecreaseFiveButton.setVisibility(View.INVISIBLE);
        } else if (isoIndex >= lasIndex - 4) {
            tool.binding.isoIncreaseFiveButton.setVisibility(View.INVISIBLE);
            tool.binding.isoDecreaseFiveButton.setVisibility(View.VISIBLE);
        } else {
            tool.binding.isoIncreaseFiveButton.setVisibility(View.VISIBLE);
            tool.binding.isoDecreaseFiveButton.setVisibility(View.VISIBLE);
        }
    }

    public final void restoreSettings() {
        SharedPreferences preferences = prefs;
        // setEvLevel runs first and writes numerF, so the read that follows returns that level's
        // f-number rather than an older one.
        setEvLevel(preferences.getFloat("levell", 16));
        apertureNumber = preferences.getFloat("numerF", 2f);
        computeEv();
    }

    public final void computeEv() {
        // In display mode 1, evValue is not recomputed from lux; a slider listener is installed
        // instead, and the previous evValue is used below.
        if (displayMode == 1) {
            tool.binding.valueSlider.setOnValueChangedListener(new MenuItemSelectListener(this, 2));
        } else {
            // Gives EV at ISO 100 from illuminance, log2(lux·100/250) = log2(lux/2.5), so 250 lux
            // gives log2(100) ≈ 6.64.
            evValue = log(lux / 2.5) / log(2);
        }
        // Shifts EV by log2(ISO/100), rounded to thirds of a stop. For example, ISO 400 adds 2, so
        // 250 lux gives evOffset ≈ 8.64, and at f/2.0 updateShutter shows 1/100 s. Every isoValues
        // entry has a branch; an added entry without one would leave evOffset from the previous
        // call.
        int isoActual = isoValues.get(isoIndex);
        if (isoActual == 5) {
            evOffset = evValue - 4.32;
        }
        if (isoActual == 25) {
            evOffset = evValue - 2.0;
        }
        if (isoActual == 32) {
            evOffset = evValue - 1.67;
        }
        if (isoActual == 40) {
            evOffset = evValue - 1.33;
        }
        if (isoActual == 50) {
            evOffset = evValue - 1.0;
        }
        if (isoActual == 64) {
            evOffset = evValue - 0.67;
        }
        if (isoActual == 80) {
            evOffset = evValue - 0.33;
        }
        if (isoActual == 100) {
            evOffset = evValue;
        }
        if (isoActual == 125) {
            evOffset = evValue + 0.33;
        }
        if (isoActual == 160) {
            evOffset = evValue + 0.67;
        }
        if (isoActual == 200) {
            evOffset = evValue + 1.0;
        }
        if (isoActual == 250) {
            evOffset = evValue + 1.33;
        }
        if (isoActual == 320) {
            evOffset = evValue + 1.67;
        }
        if (isoActual == 400) {
            evOffset = evValue + 2.0;
        }
        if (isoActual == 500) {
            evOffset = evValue + 2.33;
        }
        if (isoActual == 640) {
            evOffset = evValue + 2.67;
        }
        if (isoActual == 800) {
            evOffset = evValue + 3.0;
        }
        if (isoActual == 1000) {
            evOffset = evValue + 3.33;
        }
        if (isoActual == 1250) {
            evOffset = evValue + 3.67;
        }
        if (isoActual == 1600) {
            evOffset = evValue + 4.0;
        }
        if (isoActual == 2000) {
            evOffset = evValue + 4.33;
        }
        if (isoActual == 2500) {
            evOffset = evValue + 4.67;
        }
        if (isoActual == 3200) {
            evOffset = evValue + 5.0;
        }
        if (isoActual == 4000) {
            evOffset = evValue + 5.33;
        }
        if (isoActual == 5000) {
            evOffset = evValue + 5.67;
        }
        if (isoActual == 6400) {
            evOffset = evValue + 6.0;
        }
        if (isoActual == 8000) {
            evOffset = evValue + 6.33;
        }
        if (isoActual == 10000) {
            evOffset = evValue + 6.67;
        }
        if (isoActual == 12800) {
            evOffset = evValue + 7.0;
        }
        if (isoActual == 16000) {
            evOffset = evValue + 7.33;
        }
        if (isoActual == 20000) {
            evOffset = evValue + 7.67;
        }
        if (isoActual == 25600) {
            evOffset = evValue + 8.0;
        }
        if (isoActual == 32000) {
            evOffset = evValue + 8.33;
        }
        if (isoActual == 40000) {
            evOffset = evValue + 8.67;
        }
        if (isoActual == 51200) {
            evOffset = evValue + 9.0;
        }
        if (isoActual == 64000) {
            evOffset = evValue + 9.33;
        }
        if (isoActual == 80000) {
            evOffset = evValue + 9.67;
        }
        if (isoActual == 102400) {
            evOffset = evValue + 10.0;
        }
        if (isoActual == 204800) {
            evOffset = evValue + 11.0;
        }
        if (isoActual == 409600) {
            evOffset = evValue + 12.0;
        }
        // A meteringMode other than 0 or 1 updates neither readout.
        if (meteringMode == 0) updateShutter();
        if (meteringMode == 1) updateAperture();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        SharedPreferences preferences = prefs;
        int metric = preferences.getInt("metric", 0);
        if (tool == null) return;
        if (metric == 1) {
            // The sensor value is in lux, and one foot-candle is 10.764 lux.
            footCandles = sensorEvent.values[0] / 10.764f;
        }
        lux = sensorEvent.values[0];
        // The offset is added before the percentage multiplier is applied, e.g. a reading of 100
        // with offset 20 and multiplier 150 gives 180 lux. An enabled multiplier with no stored
        // value uses 0 and zeroes the reading.
        boolean calibrated = preferences.getBoolean("CALIBRATED_MODE", false);
        boolean calibratedMultiplier = preferences.getBoolean("CALIBRATED_MODE_MULTIPLIER", false);
        if (calibrated) {
            int calibrationVal = preferences.getInt("CALIBRATION_VAL", 0);
            lux += calibrationVal;
        }
        if (calibratedMultiplier) {
            int calibrationVal = preferences.getInt("CALIBRATION_VAL_MULTIPLIER", 0);
            lux = (lux * calibrationVal) * 0.01f;
        }
        updateExposure();
    }
    /**
     * Forty ISO steps: 5, then thirds of a stop from 25 to 102400, then full stops up to 409600.
     * isoIndex selects one, and computeEv matches each by value.
     */
    public final ArrayList<Integer> isoValues = new ArrayList<Integer>(Arrays.asList(
            5, 25, 32, 40, 50, 64, 80, 100,
            125, 160, 200, 250, 320, 400, 500, 640,
            800, 1000, 1250, 1600, 2000, 2500, 3200, 4000,
            5000, 6400, 8000, 10000, 12800, 16000, 20000, 25600,
            32000, 40000, 51200, 64000, 80000, 102400, 204800, 409600));
}
