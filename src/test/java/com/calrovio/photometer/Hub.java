package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;

/** Opens the light tools hub and its tools the way the app does. */
final class Hub {
    /** The hub buttons of the ten rooms, in ToolConfig order (option1..option10). */
    static final int[] ROOM_BUTTONS = {R.id.button66, R.id.button67, R.id.button65, R.id.button68,
            R.id.button73, R.id.button69, R.id.button70, R.id.button72, R.id.button71, R.id.button74};

    private Hub() {
    }

    /** Starts MainActivity and taps Tools in its bottom navigation. */
    static LightMeasureTool open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.select(navigation.getMenu().findItem(R.id.m3));
        return start(main, LightMeasureTool.class);
    }

    /** Taps a hub button and starts what it asks for. */
    static <T extends Activity> T tap(LightMeasureTool hub, int buttonId, Class<T> type) {
        hub.findViewById(buttonId).performClick();
        return start(hub, type);
    }

    static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens one room preset from the hub. */
    static UniversalToolActivity room(ToolConfig config) {
        return tap(open(), ROOM_BUTTONS[config.ordinal()], UniversalToolActivity.class);
    }
}
