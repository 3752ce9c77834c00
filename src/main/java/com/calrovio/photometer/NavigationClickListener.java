/*
 * Handles three navigation buttons on LightMeasureTool, with the constructor's index choosing
 * which screen opens.
 */
package com.calrovio.photometer;

import android.content.Intent;
import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int index;
    public final LightMeasureTool lightMeasureTool;

    public NavigationClickListener(LightMeasureTool lightMeasureTool, int index) {
        this.index = index;
        this.lightMeasureTool = lightMeasureTool;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        LightMeasureTool lightMeasureTool = this.lightMeasureTool;
        switch (i) {
            case 0:
                int i2 = LightMeasureTool.defaultValue;
                // Index 0 goes through the host's own openActivity instead of startActivity, and
                // no fade is set here.
                lightMeasureTool.openActivity(new Intent(lightMeasureTool, PlantsIndoorTool.class));
                return;
            case 1:
                int i3 = LightMeasureTool.defaultValue;
                // Index 1 opens InfoActivity, and the fade pair is set right after startActivity
                // so it applies to this transition.
                lightMeasureTool.startActivity(new Intent(lightMeasureTool, InfoActivity.class));
                lightMeasureTool.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            default:
                int i4 = LightMeasureTool.defaultValue;
                // Any index other than 0 or 1 opens Memory with the same platform fade pair.
                lightMeasureTool.startActivity(new Intent(lightMeasureTool, Memory.class));
                lightMeasureTool.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
        }
    }
}
