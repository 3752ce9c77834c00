/*
 * Lets the user edit the CO2 amount directly: on each change it parses co2AmountInput and rewrites
 * scaledAmountText and rangeText from that value alone, with the same unit ranges as
 * FishkeepingTool.updateResults. It also runs whenever updateResults writes co2AmountInput,
 * because setText fires text watchers.
 */
package com.calrovio.photometer;

import android.text.Editable;
import android.text.TextWatcher;

class FishkeepingTool$5 implements TextWatcher {
    public final FishkeepingTool tool;

    public FishkeepingTool$5(FishkeepingTool tool) {
        this.tool = tool;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() != 0 && !tool.binding.co2AmountInput.getText().toString().matches("^\\.$")) {
            // Parsed directly as a double, so an amount such as "0.1" keeps its typed value.
            double d = Double.parseDouble(tool.binding.co2AmountInput.getText().toString());
            // Example: an amount of 250 shows 0.25.
            tool.binding.scaledAmountText.setText(String.valueOf(d / 1000));
            double CO2LowerRange;
            double CO2HigherRange;

            // Example with d = 100: unit 0 gives "1.0 - 2.0", unit 1 gives "2.0 - 4.0" and unit 2
            // gives ">4.0"; any other selectedUnit leaves rangeText unchanged.
            if (tool.selectedUnit == 0) {
                CO2LowerRange = d / 100;
                CO2HigherRange = d / 50;
                tool.binding.rangeText.setText((CO2LowerRange + " - " + CO2HigherRange));
            } else if (tool.selectedUnit == 1) {
                CO2LowerRange = d / 50;
                CO2HigherRange = d / 25;
                tool.binding.rangeText.setText((CO2LowerRange + " - " + CO2HigherRange));
            } else if (tool.selectedUnit == 2) {
                CO2LowerRange = d / 25;
                tool.binding.rangeText.setText((">" + CO2LowerRange));
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
