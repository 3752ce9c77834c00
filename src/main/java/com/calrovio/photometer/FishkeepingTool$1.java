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

        FishkeepingTool.updateResults(tool);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
