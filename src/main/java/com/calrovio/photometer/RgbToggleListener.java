/*
 * Switch listener for RgbTool: mode 0 shows or hides the interval options, and any other mode
 * shows or hides the statistics rows. Both branches read the switch state from RgbTool's binding
 * rather than from the isChecked argument.
 */
package com.calrovio.photometer;

import android.widget.CompoundButton;

public final class RgbToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final RgbTool tool;

    public RgbToggleListener(RgbTool rgbTool, int i) {
        this.mode = i;
        this.tool = rgbTool;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                RgbTool rgbTool = this.tool;
                if (rgbTool.binding.intervalSwitch.isChecked()) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so hidden views take no layout space.
                    rgbTool.binding.intervalOptions.setVisibility(0);
                    rgbTool.binding.intervalTitle.setVisibility(0);
                    return;
                }
                rgbTool.binding.intervalOptions.setVisibility(8);
                rgbTool.binding.intervalTitle.setVisibility(8);
                // Turning the interval switch off always falls back to the first interval option,
                // whatever was chosen before.
                rgbTool.selectInterval(true, false, false, false, false, false);
                return;
            default:
                RgbTool rgbTool2 = this.tool;
                if (rgbTool2.binding.statsSwitch.isChecked()) {
                    rgbTool2.binding.statsPanel.setVisibility(0);
                    rgbTool2.binding.sampleCountRow.setVisibility(0);
                    rgbTool2.binding.maxRow.setVisibility(0);
                    rgbTool2.binding.minRow.setVisibility(0);
                    rgbTool2.binding.averageRow.setVisibility(0);
                    rgbTool2.binding.medianRow.setVisibility(0);
                    // This listener only ever sets sampleCount to 1 or 0, matching whether the
                    // statistics rows are shown.
                    rgbTool2.sampleCount = 1;
                    return;
                }
                rgbTool2.binding.statsPanel.setVisibility(8);
                rgbTool2.binding.sampleCountRow.setVisibility(8);
                rgbTool2.binding.maxRow.setVisibility(8);
                rgbTool2.binding.minRow.setVisibility(8);
                rgbTool2.binding.averageRow.setVisibility(8);
                rgbTool2.binding.medianRow.setVisibility(8);
                rgbTool2.sampleCount = 0;
                return;
        }
    }
}
