/*
 * Handles the foot-candle calculator's clicks according to the mode passed in. Modes 0 and 1 set
 * the calculator's unitIndex and relabel its convert button and unit text. Any other mode converts
 * the typed value. The conversion reads unitIndex, so the direction it uses is whichever unit
 * button was clicked last.
 */
package com.calrovio.photometer;

import android.view.View;

public final class FootCandleClickListener implements View.OnClickListener {
    public final int mode;
    public final CalculatorFootCandle calculator;

    public FootCandleClickListener(CalculatorFootCandle calculatorFootCandle, int i) {
        this.mode = i;
        this.calculator = calculatorFootCandle;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CalculatorFootCandle calculatorFootCandle = this.calculator;
                calculatorFootCandle.unitIndex = 0;
                calculatorFootCandle.binding.convertButton.setText(R.string.get_footcandles);
                calculatorFootCandle.binding.unitText.setText(R.string.footcandle2someone);
                return;
            case 1:
                CalculatorFootCandle calculatorFootCandle2 = this.calculator;
                calculatorFootCandle2.unitIndex = 1;
                calculatorFootCandle2.binding.unitText.setText(R.string.someonepe2suit);
                calculatorFootCandle2.binding.convertButton.setText(R.string.get_lux);
                return;
            default:
                CalculatorFootCandle calculatorFootCandle3 = this.calculator;
                String charSequence = calculatorFootCandle3.binding.valueInput.getText().toString();
                // Only the empty string and a lone "." are filtered out. Any other text goes
                // straight to Float.parseFloat, which throws NumberFormatException on text it
                // cannot parse.
                if (!charSequence.matches("") && !charSequence.matches("^\\.$")) {
                    float parseFloat = Float.parseFloat(calculatorFootCandle3.binding.valueInput.getText().toString());
                    // With unitIndex 1 the input is multiplied by 10.764; with any other value it
                    // is divided. For example, 100 gives 1076.4 or about 9.2902.
                    float f = calculatorFootCandle3.unitIndex == 1 ? parseFloat * 10.764f : parseFloat / 10.764f;
                    // Rounds to the nearest thousandth: 9.2902 becomes 9290.2, then 9290 after
                    // Math.round, then 9.29 after the division.
                    calculatorFootCandle3.binding.resultText.setText(String.valueOf(Math.round(f * 1000.0f) / 1000.0f));
                    return;
                }
                return;
        }
    }
}
