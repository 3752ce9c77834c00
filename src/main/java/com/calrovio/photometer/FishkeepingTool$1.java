package com.calrovio.photometer;

import android.view.View;
import android.widget.AdapterView;

class FishkeepingTool$1 implements AdapterView.OnItemSelectedListener {
    public final FishkeepingTool tool;
    public FishkeepingTool$1(FishkeepingTool tool) {
        this.tool = tool;
    }

    /**
     * Positions 0-2 map to the same unit index. Any other position keeps the old unit but still
     * recomputes.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
        if (i == 0) tool.selectedUnit = 0;
        else if (i == 1) tool.selectedUnit = 1;
        else if (i == 2) tool.selectedUnit = 2;

        // The spinner reports position 0 at its first layout, while the fields are still empty:
        // the text watchers' check of the three fields keeps updateResults from parsing "".
        String volume_str = tool.binding.volumeInput.getText().toString();
        String co2_str = tool.binding.co2Input.getText().toString();
        String kh_str = tool.binding.khInput.getText().toString();
        if (!volume_str.matches("") && !volume_str.matches("^\\.$") && !co2_str.matches("")
                && !co2_str.matches("^\\.$") && !kh_str.matches("") && !kh_str.matches("^\\.$"))
            FishkeepingTool.updateResults(tool);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
