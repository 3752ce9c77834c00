/*
 * Runs the PPFD calculator's clicks according to the mode passed in. Mode 0 selects the
 * lux-to-PPFD table (lastIndex 0) and mode 1 the reverse table (lastIndex 1), each relabelling the
 * screen from the "metric" preference. Mode 2 converts the typed value, and any other mode opens
 * the Insight screen. The conversion reads lastIndex for the direction and selectedIndex for one
 * of eleven factors. selectedIndex is read here but never set here. The result is stored in the
 * calculator's value field and then formatted into captionText.
 */
package com.calrovio.photometer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Locale;

public final class PpfdClickListener implements View.OnClickListener {
    public final int mode;
    public final CalculatorPPFD calculator;

    public PpfdClickListener(CalculatorPPFD calculatorPPFD, int i) {
        this.mode = i;
        this.calculator = calculatorPPFD;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CalculatorPPFD calculatorPPFD = this.calculator;
                // A metric preference of 1 picks the foot-candle input label; any other value
                // picks the lux label.
                if (calculatorPPFD.prefs.getInt("metric", 0) == 1) {
                    calculatorPPFD.binding.metricLabel.setText(R.string.someonepe2suit);
                } else {
                    calculatorPPFD.binding.metricLabel.setText(R.string.footcandle2someone);
                }
                calculatorPPFD.binding.actionButton.setText(R.string.irradiance);
                calculatorPPFD.lastIndex = 0;
                return;
            case 1:
                CalculatorPPFD calculatorPPFD2 = this.calculator;
                // In this direction the button names the output unit: foot-candles for metric 1,
                // lux otherwise. Mode 2 uses the same rule for the unit suffix it writes.
                int i = calculatorPPFD2.prefs.getInt("metric", 0);
                calculatorPPFD2.binding.metricLabel.setText(R.string.ppfd2suit);
                if (i == 1) {
                    calculatorPPFD2.binding.actionButton.setText(R.string.get_footcandles);
                } else {
                    calculatorPPFD2.binding.actionButton.setText(R.string.get_lux);
                }
                calculatorPPFD2.lastIndex = 1;
                return;
            case 2:
                CalculatorPPFD calculatorPPFD3 = this.calculator;
                int i2 = calculatorPPFD3.prefs.getInt("metric", 0);
                String charSequence = calculatorPPFD3.binding.valueInput.getText().toString();
                // Only empty text and a lone "." are rejected. A comma or other text reaches
                // Float.parseFloat, which throws NumberFormatException.
                if (!charSequence.matches("") && !charSequence.matches("^\\.$")) {
                    float parseFloat = Float.parseFloat(calculatorPPFD3.binding.valueInput.getText().toString());
                    if (i2 == 1) {
                        // With metric preference 1, the input is multiplied by 10.764 for the
                        // first table and divided by 10.764 for the reverse table.
                        parseFloat = calculatorPPFD3.lastIndex == 0 ? parseFloat * 10.764f : parseFloat / 10.764f;
                    }
                    // Forward table example: selectedIndex 0 with 1000 gives 1000 × 0.0185 = 18.5.
                    // With metric 1, an input of 100 first becomes 1076.4 and the result is
                    // 19.913.
                    if (calculatorPPFD3.lastIndex == 0) {
                        // These are independent ifs. A selectedIndex outside 0 to 10 leaves value
                        // unchanged, so the previous result is formatted again.
                        if (calculatorPPFD3.selectedIndex == 0) {
                            calculatorPPFD3.value = parseFloat * 0.0185f;
                        }
                        if (calculatorPPFD3.selectedIndex == 1) {
                            calculatorPPFD3.value = parseFloat * 0.0135f;
                        }
                        if (calculatorPPFD3.selectedIndex == 2) {
                            calculatorPPFD3.value = parseFloat * 0.0122f;
                        }
                        if (calculatorPPFD3.selectedIndex == 3) {
                            calculatorPPFD3.value = parseFloat * 0.013f;
                        }
                        if (calculatorPPFD3.selectedIndex == 4) {
                            calculatorPPFD3.value = parseFloat * 0.0141f;
                        }
                        if (calculatorPPFD3.selectedIndex == 5) {
                            calculatorPPFD3.value = parseFloat * 0.0154f;
                        }
                        if (calculatorPPFD3.selectedIndex == 6) {
                            calculatorPPFD3.value = parseFloat * 0.017f;
                        }
                        if (calculatorPPFD3.selectedIndex == 7) {
                            calculatorPPFD3.value = parseFloat * 0.0769f;
                        }
                        if (calculatorPPFD3.selectedIndex == 8) {
                            calculatorPPFD3.value = parseFloat * 0.116f;
                        }
                        if (calculatorPPFD3.selectedIndex == 9) {
                            calculatorPPFD3.value = parseFloat * 0.0887f;
                        }
                        if (calculatorPPFD3.selectedIndex == 10) {
                            calculatorPPFD3.value = parseFloat * 0.0257f;
                        }
                        // Locale.US keeps "." as the decimal separator whatever the device locale,
                        // and "%.3f" shows 18.5 as "18.500".
                        String format = String.format(Locale.US, "%.3f", Float.valueOf(calculatorPPFD3.value));
                        calculatorPPFD3.binding.captionText.setText(format + " (\u00b5mol/m2/s)");
                    }
                    // Neither block changes lastIndex, so at most one of them runs. Values other
                    // than 0 or 1 produce no caption.
                    if (calculatorPPFD3.lastIndex == 1) {
                        // Each factor is the reciprocal of the forward factor at the same index,
                        // to three decimals (1 / 0.0185 = 54.054). With metric 1, 18.5 is first
                        // divided by 10.764 and gives about 92.9, labelled footcandle.
                        if (calculatorPPFD3.selectedIndex == 0) {
                            calculatorPPFD3.value = parseFloat * 54.054f;
                        }
                        if (calculatorPPFD3.selectedIndex == 1) {
                            calculatorPPFD3.value = parseFloat * 74.074f;
                        }
                        if (calculatorPPFD3.selectedIndex == 2) {
                            calculatorPPFD3.value = parseFloat * 81.967f;
                        }
                        if (calculatorPPFD3.selectedIndex == 3) {
                            calculatorPPFD3.value = parseFloat * 76.923f;
                        }
                        if (calculatorPPFD3.selectedIndex == 4) {
                            calculatorPPFD3.value = parseFloat * 70.922f;
                        }
                        if (calculatorPPFD3.selectedIndex == 5) {
                            calculatorPPFD3.value = parseFloat * 64.935f;
                        }
                        if (calculatorPPFD3.selectedIndex == 6) {
                            calculatorPPFD3.value = parseFloat * 58.824f;
                        }
                        if (calculatorPPFD3.selectedIndex == 7) {
                            calculatorPPFD3.value = parseFloat * 13.004f;
                        }
                        if (calculatorPPFD3.selectedIndex == 8) {
                            calculatorPPFD3.value = parseFloat * 8.621f;
                        }
                        if (calculatorPPFD3.selectedIndex == 9) {
                            calculatorPPFD3.value = parseFloat * 11.274f;
                        }
                        if (calculatorPPFD3.selectedIndex == 10) {
                            calculatorPPFD3.value = parseFloat * 38.911f;
                        }
                        String format2 = String.format(Locale.US, "%.3f", Float.valueOf(calculatorPPFD3.value));
                        // The suffix follows the same metric preference that divided the input
                        // above, so the number and its unit agree.
                        if (i2 == 1) {
                            calculatorPPFD3.binding.captionText.setText(format2 + " (footcandle)");
                            return;
                        }
                        calculatorPPFD3.binding.captionText.setText(format2 + " (lux)");
                        return;
                    }
                    return;
                }
                return;
            default:
                int i3 = CalculatorPPFD.DEFAULT_UNIT;
                CalculatorPPFD calculatorPPFD4 = this.calculator;
                calculatorPPFD4.getClass();
                // Opens Insight with isArticle set to false and a fixed "url" extra. The default
                // activity transition is then replaced with a fade.
                Intent intent = new Intent(calculatorPPFD4, Insight.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isArticle", false);
                bundle.putString("url", "Ftu853Iwwzg");
                intent.putExtras(bundle);
                calculatorPPFD4.startActivity(intent);
                calculatorPPFD4.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
        }
    }
}
