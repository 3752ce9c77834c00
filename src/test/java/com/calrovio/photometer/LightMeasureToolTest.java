package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightMeasureToolTest {
    @Test
    public void theToolsTabOpensTheHubWhoseButtonsOpenEveryTool() {
        Screens.addLightSensor();
        LightMeasureTool hub = Hub.open();
        for (ToolConfig config : ToolConfig.values()) {
            hub.findViewById(Hub.ROOM_BUTTONS[config.ordinal()]).performClick();
            Intent intent = shadowOf(hub).getNextStartedActivity();
            assertEquals(UniversalToolActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(config.name(), intent.getStringExtra("TOOL_MODE"));
        }
        int[] others = {R.id.button75, R.id.button76, R.id.button78};
        Class<?>[] targets = {PlantsIndoorTool.class, InfoActivity.class, Memory.class};
        for (int i = 0; i < others.length; i++) {
            hub.findViewById(others[i]).performClick();
            assertEquals(targets[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }

        BottomNavigationView navigation = hub.findViewById(R.id.bottom_navigation);
        navigation.select(navigation.getMenu().findItem(R.id.m4));
        assertEquals(Pro.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void theMeterTabGoesBackToTheMainScreen() {
        LightMeasureTool hub = Hub.open();
        BottomNavigationView navigation = hub.findViewById(R.id.bottom_navigation);
        navigation.select(navigation.getMenu().findItem(R.id.m1));
        assertEquals(MainActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }
}
