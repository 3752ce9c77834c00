/*
 * Handles three kinds of click on the watts calculator, chosen by mode. Modes 0 and 1 pick the
 * conversion direction: they relabel the two unit fields and write CalculatorWatts.selection. Any
 * other mode reads the value and area inputs and writes a rounded result. The conversion depends
 * on the earlier direction click, because selection and the calculator's subject together pick one
 * of four formulas. The "metric" preference is read again on each click and decides both the unit
 * labels and whether the area is rescaled.
 */
package com.calrovio.photometer;

import android.view.View;

public final class CalculatorClickListener2 implements View.OnClickListener {
    /**
     * Modes 0 and 1 choose a direction; every other value runs the calculation.
     */
    public final int mode;
    public final CalculatorWatts calculator;

    public CalculatorClickListener2(CalculatorWatts calculatorWatts, int mode) {
        this.mode = mode;
        this.calculator = calculatorWatts;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CalculatorWatts calculatorWatts = this.calculator;
                // With metric 1 the first field gets the lux label, otherwise label_fc; the second
                // field is set to watts either way.
                if (calculatorWatts.prefs.getInt("metric", 0) == 1) {
                    calculatorWatts.binding.firstUnit.setText(R.string.label_lux);
                } else {
                    calculatorWatts.binding.firstUnit.setText(R.string.label_fc);
                }
                calculatorWatts.binding.secondUnit.setText(R.string.label_watts);
                // Selection 0 sends the next calculation to the branches that multiply area by
                // value and divide by efficacyFactor.
                calculatorWatts.selection = 0;
                return;
            }
            case 1: {
                CalculatorWatts calculatorWatts = this.calculator;
                if (calculatorWatts.prefs.getInt("metric", 0) == 1) {
                    calculatorWatts.binding.secondUnit.setText(R.string.label_candela);
                } else {
                    calculatorWatts.binding.secondUnit.setText(R.string.label_candela_small);
                }
                calculatorWatts.binding.firstUnit.setText(R.string.label_lumens);
                calculatorWatts.selection = 1;
                return;
            }
            default: {
                CalculatorWatts calculatorWatts = this.calculator;
                int metric = calculatorWatts.prefs.getInt("metric", 0);
                String valueText = calculatorWatts.binding.valueInput.getText().toString().replace(",", ".");
                String areaText = calculatorWatts.binding.areaInput.getText().toString().replace(",", ".");
                // Only empty text and a lone dot are filtered here; for those the result text is
                // left as it was.
                if (!areaText.matches("") && !areaText.matches("^\\.$") && !valueText.matches("") && !valueText.matches("^\\.$")) {
                    // Decimal commas are accepted in both fields by turning them into dots.
                    float value = Float.parseFloat(calculatorWatts.binding.valueInput.getText().toString().replace(",", "."));
                    float area = Float.parseFloat(calculatorWatts.binding.areaInput.getText().toString().replace(",", "."));
                    if (metric == 1) {
                        // With metric on, the area is scaled before any formula runs, so an area
                        // of 10 becomes 107.64.
                        area *= 10.764f;
                    }
                    int selection = calculatorWatts.selection;
                    if (selection == 0 && calculatorWatts.subject == 0) {
                        // Rounds up to three decimals. For example, area 3, value 7 and
                        // efficacyFactor 9 give 21 / 9 = 2.3333; times 1000 that is 2333.33, which
                        // ceils to 2334 and divides back to 2.334.
                        calculatorWatts.binding.resultText.setText(String.valueOf(Math.ceil(area * value / calculatorWatts.efficacyFactor * 1000.0f) / 1000.0d));
                        return;
                    } else if (selection == 0 && calculatorWatts.subject == 1) {
                        // Same as the branch above, but the area is first multiplied by
                        // 0.09290304, which is close to 1 / 10.76391, so with metric on the two
                        // factors nearly cancel.
                        calculatorWatts.binding.resultText.setText(String.valueOf(Math.ceil((((0.09290304d * area) * value) / calculatorWatts.efficacyFactor) * 1000.0d) / 1000.0d));
                        return;
                    } else if (selection == 1 && calculatorWatts.subject == 0) {
                        // Inverse direction: area divided by value, times efficacyFactor. For
                        // example, area 2, value 4 and efficacy 10 give 2000 / 4 * 10 = 5000,
                        // which becomes 5.0. A value of 0 gives Infinity in the text rather than
                        // an exception, since float division does not throw.
                        calculatorWatts.binding.resultText.setText(String.valueOf(Math.ceil(area * 1000.0f / value * calculatorWatts.efficacyFactor) / 1000.0d));
                        return;
                    } else if (selection == 1 && calculatorWatts.subject == 1) {
                        // Like the branch above, with the area also multiplied by 10.76391.
                        calculatorWatts.binding.resultText.setText(String.valueOf(Math.ceil(area * 10.76391d * 1000.0d / value * calculatorWatts.efficacyFactor) / 1000.0d));
                        return;
                    } else {
                        // Any other combination of selection and subject writes nothing.
                        return;
                    }
                }
                return;
            }
        }
    }
}
