package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calrovio.photometer.databinding.ActivityProBinding;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Function;

/** Opens a tool the way the app does: from Pro, as a paid user, on a device with a light sensor. */
final class ToolLaunch {
    private ToolLaunch() {
    }

    static <T extends Activity> T open(Class<T> tool, Function<ActivityProBinding, View> button) {
        Screens.addLightSensor();
        RuntimeEnvironment.getApplication().getSharedPreferences("DonatePref", Context.MODE_PRIVATE)
                .edit().putBoolean("purchase", true).commit();
        Pro pro = Robolectric.buildActivity(Pro.class).setup().get();
        button.apply(pro.binding).performClick();
        Intent intent = shadowOf(pro).getNextStartedActivity();
        assertEquals(tool.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(tool, intent).setup().get();
    }
}
