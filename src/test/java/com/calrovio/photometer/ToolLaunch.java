package com.calrovio.photometer;

import android.app.Activity;
import android.view.View;

import com.calrovio.photometer.databinding.ActivityProBinding;

import java.util.function.Function;

/** Opens a sensor tool the way the app does: from Pro, through its button, as a paid user. */
final class ToolLaunch {
    private ToolLaunch() {
    }

    static <T extends Activity> T open(Class<T> tool, Function<ActivityProBinding, View> button) {
        ProRoute.paid();
        Pro pro = ProRoute.pro();
        return ProRoute.open(pro, button.apply(pro.binding), tool);
    }
}
