/*
 * Watches the KH field: every non-empty edit reads volume, CO2 and KH again and recomputes through
 * FishkeepingTool.updateResults only when none is blank or just ".", the two partial inputs that
 * Float.parseFloat rejects.
 */
package com.calrovio.photometer;

import android.text.Editable;
import android.text.TextWatcher;

class FishkeepingTool$4 implements TextWatcher {
    public final FishkeepingTool tool;

    public FishkeepingTool$4(FishkeepingTool tool) {
        this.tool = tool;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // An edit that empties this field does nothing, so the outputs keep their last values.
        if (s.length() != 0) {
            String volume_str = tool.binding.volumeInput.getText().toString();
            String co2_str = tool.binding.co2Input.getText().toString();
            String kh_str = tool.binding.khInput.getText().toString();
            if (!volume_str.matches(""))
                if (!volume_str.matches("^\\.$"))
                    if (!co2_str.matches(""))
                        if (!co2_str.matches("^\\.$"))
                            if (!kh_str.matches(""))
                                if (!kh_str.matches("^\\.$"))
                                    FishkeepingTool.updateResults(tool);

        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
