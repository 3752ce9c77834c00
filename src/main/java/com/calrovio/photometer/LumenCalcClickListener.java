/*
 * Runs the lumen calculator's clicks. Mode 0 selects the lux formulas by setting lastSelection to
 * 1 and labels the action button from the "metric" preference. Any other mode computes a result
 * from resultField and extraInput and writes it to captionText. Which of four formulas runs
 * depends on lastSelection and the calculator's unitIndex. LumenUnitClickListener sets
 * lastSelection to 0, so the labels and the formula stay in step only through these shared fields.
 */
package com.calrovio.photometer;

import android.view.View;

public final class LumenCalcClickListener implements View.OnClickListener {
    public final int mode;
    public final CalculatorLumen calculator;

    public LumenCalcClickListener(CalculatorLumen calculatorLumen, int i) {
        this.mode = i;
        this.calculator = calculatorLumen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CalculatorLumen calculatorLumen = this.calculator;
                // A metric preference of 1 labels the button for foot-candles; any other stored
                // value, including the default 0, labels it for lux.
                if (calculatorLumen.prefs.getInt("metric", 0) == 1) {
                    calculatorLumen.binding.actionButton.setText(R.string.get_footcandles);
                } else {
                    calculatorLumen.binding.actionButton.setText(R.string.get_lux);
                }
                calculatorLumen.binding.metricLabel.setText(R.string.lux);
                calculatorLumen.lastSelection = 1;
                return;
            default:
                CalculatorLumen calculatorLumen2 = this.calculator;
                int i = calculatorLumen2.prefs.getInt("metric", 0);
                String charSequence = calculatorLumen2.binding.resultField.getText().toString();
                String charSequence2 = calculatorLumen2.binding.extraInput.getText().toString();
                // Neither field may be empty or a lone "." or ","; otherwise nothing is computed.
                if (!charSequence2.matches("") && !charSequence2.matches("^[.,]$") && !charSequence.matches("") && !charSequence.matches("^[.,]$")) {
                    // Both fields accept a comma as the decimal separator.
                    Float valueOf = Float.valueOf(calculatorLumen2.binding.resultField.getText().toString().replace(",", "."));
                    float parseFloat = Float.parseFloat(calculatorLumen2.binding.extraInput.getText().toString().replace(",", "."));
                    if (i == 1) {
                        // With metric preference 1, the extra input is multiplied by 10.764 before
                        // any formula runs.
                        parseFloat *= 10.764f;
                    }
                    // If lastSelection or unitIndex holds anything other than 0 or 1, no branch
                    // matches and captionText keeps its previous text.
                    int i2 = calculatorLumen2.lastSelection;
                    if (i2 == 0 && calculatorLumen2.unitIndex == 0) {
                        // Product rounded up, not to nearest, at three decimals: resultField 2 and
                        // extraInput 50 give ceil(100000) / 1000 = 100.0.
                        calculatorLumen2.binding.captionText.setText(String.valueOf(Math.ceil(parseFloat * valueOf.floatValue() * 1000.0f) / 1000.0d));
                    } else if (i2 == 0 && calculatorLumen2.unitIndex == 1) {
                        // Same product scaled by 0.09290304: resultField 2 and extraInput 50 give
                        // ceil(9290.304) / 1000 = 9.291.
                        calculatorLumen2.binding.captionText.setText(String.valueOf(Math.ceil(parseFloat * 0.09290304d * valueOf.floatValue() * 1000.0d) / 1000.0d));
                    } else if (i2 == 1 && calculatorLumen2.unitIndex == 0) {
                        // Division of extraInput by resultField: 500 and 4 give ceil(125000) /
                        // 1000 = 125.0. A resultField of 0 is float division, so the caption shows
                        // Infinity or NaN rather than throwing.
                        calculatorLumen2.binding.captionText.setText(String.valueOf(Math.ceil((parseFloat * 1000.0f) / valueOf.floatValue()) / 1000.0d));
                    } else if (i2 == 1 && calculatorLumen2.unitIndex == 1) {
                        // Here 10.76391 multiplies before the division: extraInput 1 and
                        // resultField 1 give ceil(10763.91) / 1000 = 10.764.
                        calculatorLumen2.binding.captionText.setText(String.valueOf(Math.ceil((parseFloat * 10.76391d) * 1000.0d / valueOf.floatValue()) / 1000.0d));
                    }
                }
                return;
        }
    }
}
