/*
 * Selects the lumen calculator's area formulas by setting lastSelection to 0, relabelling
 * metricLabel by the unit given, and setting the action button to the area label;
 * LumenCalcClickListener then reads lastSelection to choose its multiplying branches.
 */
package com.calrovio.photometer;

import android.view.View;

public final class LumenUnitClickListener implements View.OnClickListener {
    public final CalculatorLumen calculator;
    public final int unit;

    public LumenUnitClickListener(CalculatorLumen calculatorLumen, int i) {
        this.calculator = calculatorLumen;
        this.unit = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.unit;
        CalculatorLumen calculatorLumen = this.calculator;
        // Only unit 1 picks the first label; every other value, not just 0, picks the second.
        if (i == 1) {
            calculatorLumen.binding.metricLabel.setText(R.string.someonepe2suit);
        } else {
            calculatorLumen.binding.metricLabel.setText(R.string.footcandle2someone);
        }
        calculatorLumen.binding.actionButton.setText(R.string.area);
        calculatorLumen.lastSelection = 0;
    }
}
