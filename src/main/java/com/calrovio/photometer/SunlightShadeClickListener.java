/*
 * Runs the sunlight/shade comparison according to the mode passed in. Modes 0 and 1 copy the
 * current lightLevel into sunlightLevel or shadeLevel, but only when isSensorReady() returns true.
 * Mode 2 compares the two captures, and any other mode clears both. Because the captures live in
 * nullable shared fields, mode 2 needs both taken first, in either order; otherwise it only shows
 * the capture-needed message. updateReadings is called after every change to these fields.
 */
package com.calrovio.photometer;

import android.view.View;

import java.util.Locale;

public final class SunlightShadeClickListener implements View.OnClickListener {
    public final int mode;
    public final SunlightShadeComparator comparator;

    public SunlightShadeClickListener(SunlightShadeComparator sunlightShadeComparator, int i) {
        this.mode = i;
        this.comparator = sunlightShadeComparator;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SunlightShadeComparator sunlightShadeComparator = this.comparator;
        switch (i) {
            case 0:
                int i3 = SunlightShadeComparator.defaultValue;
                // When the sensor is not ready the click does nothing, and the earlier capture and
                // messages stay as they were.
                if (sunlightShadeComparator.isSensorReady()) {
                    sunlightShadeComparator.sunlightLevel = sunlightShadeComparator.lightLevel;
                    sunlightShadeComparator.updateReadings();
                    sunlightShadeComparator.binding.messageText.setText(R.string.sunlight_secondary_title);
                    sunlightShadeComparator.binding.hintText.setText(sunlightShadeComparator.getString(R.string.sunlight_secondary_desc));
                    return;
                }
                return;
            case 1:
                int i4 = SunlightShadeComparator.defaultValue;
                if (sunlightShadeComparator.isSensorReady()) {
                    sunlightShadeComparator.shadeLevel = sunlightShadeComparator.lightLevel;
                    sunlightShadeComparator.updateReadings();
                    sunlightShadeComparator.binding.messageText.setText(R.string.shade_secondary_title);
                    sunlightShadeComparator.binding.hintText.setText(sunlightShadeComparator.getString(R.string.shade_secondary_desc));
                    return;
                }
                return;
            case 2:
                Float f = sunlightShadeComparator.sunlightLevel;
                if (f != null && sunlightShadeComparator.shadeLevel != null) {
                    // The absolute difference makes the shown gap positive even when shade reads
                    // brighter than sunlight.
                    float abs = Math.abs(f.floatValue() - sunlightShadeComparator.shadeLevel.floatValue());
                    // Shade as a percentage of sunlight, forced to 0 when sunlight is not positive
                    // so there is no division by zero. Example: sunlight 50000 and shade 10000
                    // give a difference of 40000 and 20.0%.
                    float floatValue = sunlightShadeComparator.sunlightLevel.floatValue() > 0.0f ? (sunlightShadeComparator.shadeLevel.floatValue() / sunlightShadeComparator.sunlightLevel.floatValue()) * 100.0f : 0.0f;
                    sunlightShadeComparator.binding.sunlightValueText.setText(sunlightShadeComparator.formatLux(sunlightShadeComparator.sunlightLevel.floatValue()) + " " + sunlightShadeComparator.unitLabel());
                    sunlightShadeComparator.binding.shadeValueText.setText(sunlightShadeComparator.formatLux(sunlightShadeComparator.shadeLevel.floatValue()) + " " + sunlightShadeComparator.unitLabel());
                    sunlightShadeComparator.binding.differenceText.setText(sunlightShadeComparator.formatLux(abs) + " " + sunlightShadeComparator.unitLabel());
                    // Locale.getDefault follows the device locale, so the percentage may show a
                    // comma, such as "20,0%".
                    sunlightShadeComparator.binding.percentText.setText(String.format(Locale.getDefault(), "%.1f%%", Float.valueOf(floatValue)));
                    // Order matters: zero sunlight is handled first, because its forced 0% would
                    // otherwise land in the full-sun band. Shade brighter than sunlight comes
                    // next, and only then the percentage bands.
                    if (sunlightShadeComparator.sunlightLevel.floatValue() == 0.0f) {
                        sunlightShadeComparator.binding.messageText.setText(R.string.sunlight_excellent_title);
                        sunlightShadeComparator.binding.hintText.setText(R.string.sunlight_excellent_desc);
                        return;
                    } else if (sunlightShadeComparator.shadeLevel.floatValue() > sunlightShadeComparator.sunlightLevel.floatValue()) {
                        sunlightShadeComparator.binding.messageText.setText(R.string.unusual_readings_title);
                        // Here the percentage exceeds 100. For example, sunlight 1000 and shade
                        // 1500 put "150.0" into the message.
                        sunlightShadeComparator.binding.hintText.setText(sunlightShadeComparator.getString(R.string.unusual_readings_desc_format, String.format(Locale.getDefault(), "%.1f", Float.valueOf(floatValue))));
                        return;
                    } else if (floatValue < 10.0f) {
                        sunlightShadeComparator.binding.messageText.setText(R.string.category_full_sun_title);
                        sunlightShadeComparator.binding.hintText.setText(R.string.category_full_sun_desc);
                        return;
                    } else if (floatValue < 40.0f) {
                        sunlightShadeComparator.binding.messageText.setText(R.string.category_partial_sun_title);
                        sunlightShadeComparator.binding.hintText.setText(R.string.category_partial_sun_desc);
                        return;
                    } else {
                        sunlightShadeComparator.binding.messageText.setText(R.string.category_shade_title);
                        sunlightShadeComparator.binding.hintText.setText(sunlightShadeComparator.getString(R.string.category_shade_desc_format, String.format(Locale.getDefault(), "%.1f", Float.valueOf(floatValue))));
                        return;
                    }
                }
                // Reached whenever either capture is null; the fields are left untouched.
                sunlightShadeComparator.binding.messageText.setText(R.string.capture_needed_title);
                sunlightShadeComparator.binding.hintText.setText(R.string.capture_needed_desc);
                return;
            default:
                // Both captures are cleared before updateReadings, so that call sees them as null.
                sunlightShadeComparator.sunlightLevel = null;
                sunlightShadeComparator.shadeLevel = null;
                sunlightShadeComparator.updateReadings();
                sunlightShadeComparator.binding.messageText.setText(R.string.reset_state_title);
                sunlightShadeComparator.binding.hintText.setText(R.string.reset_state_desc);
                return;
        }
    }
}
