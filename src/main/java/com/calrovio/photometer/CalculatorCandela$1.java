/*
 * Maps the conversion spinner's positions 0 and 1 onto the calculator's selectedUnit; any other
 * position leaves it as it was, and clearing the selection does nothing.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.AdapterView;

class CalculatorCandela$1 implements AdapterView.OnItemSelectedListener {
    public final CalculatorCandela calculator;

    public CalculatorCandela$1(CalculatorCandela calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Handle the selected item
        if (pos == 0) {
            calculator.selectedUnit = 0;
        } else if (pos == 1) {
            calculator.selectedUnit = 1;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Nothing to do
    }
}
