/*
 * Checks that selecting item m4 in the hub's bottom navigation starts Pro, and item m1 starts
 * MainActivity, with the hub finishing each time; a fresh hub is opened for the second case
 * because the first is already finishing.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightMeasureToolTest {
    /** The hub's buttons are gone through by the tests of what they open (Hub.tap, Hub.room). */
    @Test
    public void theBottomNavigationLeavesTheHubForProOrTheMainScreen() {
        LightMeasureTool hub = Hub.open();
        BottomNavigationView navigation = hub.findViewById(R.id.bottom_navigation);
        navigation.select(navigation.getMenu().findItem(R.id.m4));
        // getNextStartedActivity takes the oldest recorded start, so this reads the start caused
        // by the selection just made.
        assertEquals(Pro.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hub.isFinishing());

        hub = Hub.open();
        navigation = hub.findViewById(R.id.bottom_navigation);
        navigation.select(navigation.getMenu().findItem(R.id.m1));
        assertEquals(MainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }
}
