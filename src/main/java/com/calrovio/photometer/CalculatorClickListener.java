/*
 * Handles the calculator's three button roles, chosen by the action code. Codes 0 and 1 set the
 * shared CalculatorCandela's calculation direction in defaultUnit and relabel the two fields. Any
 * other code reads the value and distance inputs, applies the formula picked by defaultUnit and
 * selectedUnit, and writes the result to three decimals.
 */
package com.calrovio.photometer;

import android.view.View;

import java.util.Locale;

public final class CalculatorClickListener implements View.OnClickListener {
    public final CalculatorCandela candela;
    public final int action;

    public CalculatorClickListener(CalculatorCandela candela, int action) {
        this.action = action;
        this.candela = candela;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                candela.defaultUnit = 0;

                // A metric preference of 1 picks the metric label; a missing key reads as 0 and
                // picks the feet label.
                if (candela.prefs.getInt("metric",0) == 1) {
                    candela.binding.candelaLabel.setText(R.string.candela);
                } else {
                    candela.binding.candelaLabel.setText(R.string.candela_ft);
                }

                candela.binding.illuminanceLabel.setText(R.string.illuminance);
                break;
            case 1:
                if (candela.prefs.getInt("metric",0) == 1) {
                    candela.binding.illuminanceLabel.setText(R.string.luminance);
                } else {
                    candela.binding.illuminanceLabel.setText(R.string.luminance_ft);
                }

                candela.binding.candelaLabel.setText(R.string.candela_microcandela);
                candela.defaultUnit = 1;
                break;

            default:
            // Any action other than 0 or 1 is treated as a compute request.
            String cdText = candela.binding.valueInput.getText().toString();
            String distanceText = candela.binding.distanceInput.getText().toString();
            // matches tests the whole string, so this rejects only an empty field or a field
            // holding just a dot. With either, the result text is left unchanged.
            if (!cdText.matches("")
                    && !cdText.matches("^\\.$")
                    && !distanceText.matches("")
                    && !distanceText.matches("^\\.$")) {
                float candelaFloat, footCandelaFloat, convert;

                candelaFloat = Float.parseFloat(candela.binding.valueInput.getText().toString());

                // Set Metric (Metric ? Convert : no-convert)
                footCandelaFloat = candelaFloat * (candela.prefs.getInt("metric",0) == 1 ? 10.764F : 1);

                // Get distance
                convert = Float.parseFloat(candela.binding.distanceInput.getText().toString());

                // Intensity from the entered value and the squared distance
                if(candela.defaultUnit == 1){
                    // Direction 1 multiplies by distance squared, and by 0.09290304 (0.3048
                    // squared) when selectedUnit is 1. Example: value 50, distance 3, metric off,
                    // selectedUnit 0 gives 450.000.
                    if (candela.selectedUnit == 0) candela.binding.resultText.setText(String.format(Locale.US,"%.3f", footCandelaFloat * convert * convert));
                    if (candela.selectedUnit == 1) candela.binding.resultText.setText(String.format(Locale.US,"%.3f", (float)(footCandelaFloat * 0.09290304 * convert * convert)));
                }

                // Illuminance from the entered intensity and the squared distance
                if(candela.defaultUnit == 0){
                    // Direction 0 divides by distance squared. Value 100, distance 2, metric off
                    // gives 25.000; with metric on, 1076.4 / 4 gives 269.100. A distance of 0
                    // yields Infinity or NaN in float arithmetic instead of throwing.
                    if (candela.selectedUnit == 0) candela.binding.resultText.setText(String.format(Locale.US,"%.3f", footCandelaFloat / (convert * convert)));
                    if (candela.selectedUnit == 1) candela.binding.resultText.setText(String.format(Locale.US,"%.3f", (float)(footCandelaFloat / (0.09290304 * convert * convert))));
                }

            }

        }
    }
}
