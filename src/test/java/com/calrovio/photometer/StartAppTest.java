package com.calrovio.photometer;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The start command (README): opens the activity named by -Dactivity (MainActivity by default) on a
 * device with a light sensor, feeds it -Dlux (250 by default), prints the texts on screen and
 * saves target/screen-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @Test
    public void startsAndShowsTheReading() throws Exception {
        String name = System.getProperty("activity", "MainActivity");
        float lux = Float.parseFloat(System.getProperty("lux", "250"));
        Screens.addLightSensor();
        Class<? extends Activity> type =
                Class.forName("com.calrovio.photometer." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        Screens.sendLux(lux);
        List<String> texts = Screens.texts(activity);
        System.out.println("== " + name + " at " + lux + " lx:");
        for (String text : texts) System.out.println(text);
        File png = new File(System.getProperty("build.dir", "target"), "screen-" + name + ".png");
        Screens.savePng(activity, png);
        System.out.println("== saved " + png);
        assertFalse(texts.isEmpty());
    }
}
