package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        Screens.addLightSensor();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        return Robolectric.buildActivity(target, next(pro, target)).setup().get();
    }

    /** A calculator, as a buyer opens it from Pro. */
    static <T extends Activity> T calculator(Class<T> target) {
        paid();
        Pro pro = pro();
        View button;
        if (target == CalculatorCandela.class) button = pro.binding.e;
        else if (target == CalculatorDaylightEstimator.class) button = pro.binding.f;
        else if (target == CalculatorExposure.class) button = pro.binding.g;
        else if (target == CalculatorFootCandle.class) button = pro.binding.h;
        else if (target == CalculatorLumen.class) button = pro.binding.i;
        else if (target == CalculatorPPFD.class) button = pro.binding.j;
        else button = pro.binding.k;
        return open(pro, button, target);
    }
}
