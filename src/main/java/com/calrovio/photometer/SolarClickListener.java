/*
 * Handles three solar meter buttons by mode. Mode 0 toggles exposureMode between 0 and 1 and
 * relabels the freeze button. Mode 1 shows the exposure panel and sets displayMode 1 with evValue
 * 1.0. Any other mode shows the manual panel, sets displayMode 0 and moves the exposure slider to
 * 1.
 */
package com.calrovio.photometer;

import android.view.View;

/**
 * Click handler for the solar meter panel buttons
 */
public final class SolarClickListener implements View.OnClickListener{

    public final PhotographySolar solar;
    public final int mode;

    public SolarClickListener(PhotographySolar solar, int mode) {
        this.mode = mode;
        this.solar = solar;
    }


    @Override
    public void onClick(View v) {
        switch (this.mode){
            case 0:
                // toggle freeze
                if (solar.exposureMode == 0) {
                    // lock / freeze
                    solar.tool.binding.freezeButton.setText("UNFREEZE");
                    solar.exposureMode = 1;
                } else {
                    // unlock / unfreeze
                    solar.tool.binding.freezeButton.setText("FREEZE");
                    solar.exposureMode = 0;
                }
                break;
            case 1:
                // select EV mode
                solar.tool.binding.exposurePanel.setVisibility(View.VISIBLE);
                // GONE removes the hidden panel from the layout, so only the chosen panel takes up
                // space.
                solar.tool.binding.manualPanel.setVisibility(View.GONE);
                solar.displayMode = 1;
                solar.evValue = 1.0;
                break;
            default:
                // select manual mode
                solar.tool.binding.exposurePanel.setVisibility(View.GONE);
                solar.tool.binding.manualPanel.setVisibility(View.VISIBLE);
                solar.displayMode = 0;
                // Entering manual mode always puts the exposure slider back to 1.
                solar.tool.binding.exposureSlider.setValue(1);
                break;
        }
    }
}
