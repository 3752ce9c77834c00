package com.calrovio.photometer;

import android.app.Activity;

import org.robolectric.Robolectric;

/** Opens a tool on a device with a light sensor. */
final class ToolLaunch {
    private ToolLaunch() {
    }

    static <T extends Activity> T open(Class<T> tool) {
        Screens.addLightSensor();
        return Robolectric.buildActivity(tool).setup().get();
    }
}
