/*
 * Handles three buttons of the exposure calculator, chosen by action. Action 0 computes an
 * exposure value from the aperture and shutter inputs; 1 moves to the next ISO in ISOArray and any
 * other value to the previous one. Both ISO steps call adjustForIso after changing selectedIndex.
 * They then show or hide the up and down buttons so the index can't be stepped past either end.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public final class ExposureStepListener implements View.OnClickListener {
    public final int action;
    public final CalculatorExposure exposure;

    public ExposureStepListener(CalculatorExposure calculatorExposure, int action) {
        this.action = action;
        this.exposure = calculatorExposure;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                CalculatorExposure host = this.exposure;
                String f = host.binding.apertureInput.getText().toString();
                String o = host.binding.shutterInput.getText().toString();
                // Empty text or a lone dot would make parseFloat throw, so the calculation is
                // skipped for them.
                if (!f.matches("") && !f.matches("^\\.$")
                        && !o.matches("") && !o.matches("^\\.$")) {
                    float apertureValue = Float.parseFloat(host.binding.apertureInput.getText().toString());
                    float shutterSpeed = Float.parseFloat(host.binding.shutterInput.getText().toString());
                    // EV is log2 of aperture squared over shutter time. For f/8 at 0.008 s, 64 /
                    // 0.008 = 8000 and log2 8000 is about 12.97. A shutter of 0 gives an infinite
                    // EV.
                    host.exposureValue = (double) Math.log(apertureValue * apertureValue / shutterSpeed) / Math.log(2.0);
                    // baseValue keeps the value before the ISO step, while evText shows
                    // exposureValue as it stands after adjustForIso.
                    host.baseValue = host.exposureValue;
                    host.adjustForIso();
                    host.binding.baseEvText.setText(String.format(Locale.US, "%.2f", host.baseValue) + " EV");
                    host.binding.evText.setText(String.format(Locale.US, "%.2f", host.exposureValue) + " EV");
                }
                return;
            case 1:
                CalculatorExposure host1 = this.exposure;
                // The index rises before any bounds check. Hiding the up button at the last index
                // is what keeps it inside ISOArray.
                host1.selectedIndex++;
                host1.binding.isoText.setText(String.valueOf(host1.ISOArray.get(host1.selectedIndex)));
                host1.adjustForIso();
                ArrayList b = host1.ISOArray;
                // At the last index only the down button stays visible.
                if (host1.selectedIndex >= b.size() - 1) {
                    host1.binding.isoUpButton.setVisibility(View.INVISIBLE);
                    host1.binding.isoDownButton.setVisibility(View.VISIBLE);
                } else {
                    host1.binding.isoUpButton.setVisibility(View.VISIBLE);
                    host1.binding.isoDownButton.setVisibility(View.VISIBLE);
                }
                return;
            default:
                CalculatorExposure host3 = this.exposure;
                // Decrements before reading ISOArray. Hiding the down button at index 0 keeps the
                // index from going negative.
                host3.selectedIndex--;
                host3.binding.isoText.setText(String.valueOf(host3.ISOArray.get(host3.selectedIndex)));
                host3.adjustForIso();
                if (host3.selectedIndex <= 0) {
                    host3.binding.isoDownButton.setVisibility(View.INVISIBLE);
                    host3.binding.isoUpButton.setVisibility(View.VISIBLE);
                } else {
                    host3.binding.isoDownButton.setVisibility(View.VISIBLE);
                    host3.binding.isoUpButton.setVisibility(View.VISIBLE);
                }
        }
    }
}
