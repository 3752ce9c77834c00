package com.calrovio.photometer;

import android.app.Activity;
import android.view.View;

import com.calrovio.photometer.databinding.ActivityProBinding;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Function;

/**
 * Opens a tool as ToolLaunch does (Pro's button, as a paid user), but hands back the controller so
 * a test can pause the screen and end its update threads.
 */
final class ProTools {
    private ProTools() {
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type, Function<ActivityProBinding, View> button) {
        ProRoute.paid();
        Pro pro = ProRoute.pro();
        button.apply(pro.binding).performClick();
        return Robolectric.buildActivity(type, ProRoute.next(pro, type)).setup();
    }
}
