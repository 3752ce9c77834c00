package com.calrovio.photometer;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens the light tools hub and its tools the way the app does. */
final class Hub {
    /** The hub buttons of the ten rooms, in ToolConfig order (option1..option10). */
    static final int[] ROOM_BUTTONS = {R.id.button66, R.id.button67, R.id.button65, R.id.button68,
            R.id.button73, R.id.button69, R.id.button70, R.id.button72, R.id.button71, R.id.button74};

    private Hub() {
    }

    /** Starts MainActivity (with a light sensor) and taps Tools in its bottom navigation. */
    static LightMeasureTool open() {
        MainActivity main = MainActivityTest.start();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.select(navigation.getMenu().findItem(R.id.m3));
        return start(main, LightMeasureTool.class);
    }

    /** Taps a hub button and starts what it asks for. */
    static <T extends Activity> T tap(LightMeasureTool hub, int buttonId, Class<T> type) {
        hub.findViewById(buttonId).performClick();
        return start(hub, type);
    }

    /** Starts the screen that from started last, checked to be type. */
    static <T extends Activity> T start(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, ProRoute.next(from, type)).setup().get();
    }

    /** Opens one room preset from the hub; pausing the controller ends the room's update thread. */
    static ActivityController<UniversalToolActivity> room(ToolConfig config) {
        LightMeasureTool hub = open();
        hub.findViewById(ROOM_BUTTONS[config.ordinal()]).performClick();
        return Robolectric.buildActivity(UniversalToolActivity.class, ProRoute.next(hub, UniversalToolActivity.class)).setup();
    }
}
