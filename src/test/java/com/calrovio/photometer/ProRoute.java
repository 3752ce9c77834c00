package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calrovio.photometer.databinding.ActivityProBinding;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Function;

/** The way the app reaches Pro and what Pro opens. */
final class ProRoute {
    private ProRoute() {
    }

    /** A buyer, as far as the purchase check reads it (set here, among the tests, only). */
    static void paid() {
        RuntimeEnvironment.getApplication().getSharedPreferences("DonatePref", 0).edit().putBoolean("purchase", true).apply();
    }

    /** MainActivity, then its bottom navigation's Pro item. */
    static Pro pro() {
        MainActivity main = MainActivityTest.start();
        main.binding.bottomNavigation.select(main.binding.bottomNavigation.getMenu().findItem(R.id.m4));
        return Robolectric.buildActivity(Pro.class, next(main, Pro.class)).setup().get();
    }

    /** The intent the activity started last, checked to open target. */
    static Intent next(Activity activity, Class<?> target) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks a button of Pro and opens the screen it starts. */
    static <T extends Activity> T open(Pro pro, View button, Class<T> target) {
        button.performClick();
        return Hub.start(pro, target);
    }

    /**
     * A tool as a buyer opens it: Pro's button, then the screen it starts. The controller lets a
     * test pause the screen and end its update threads.
     */
    static <T extends Activity> ActivityController<T> tool(Class<T> type, Function<ActivityProBinding, View> button) {
        paid();
        Pro pro = pro();
        button.apply(pro.binding).performClick();
        return Robolectric.buildActivity(type, next(pro, type)).setup();
    }
}
