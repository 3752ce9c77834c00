/*
 * Opens the task-type planner from the Pro screen and steps through it. First come the intro card
 * and task buttons, then two sample inputs whose hints follow the unit setting, then a calculate
 * button that shows a sum and an average in a result card. Restart returns to empty inputs. Input
 * that does not parse shows a toast and leaves the result untouched.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The task-type planner as the code wires it, opened from Pro as a paid user. */
@RunWith(RobolectricTestRunner.class)
public class TaskTypesActivityTest {

    @Test
    public void anyTaskLeadsToTheSamplesWhoseSumAndAverageAreShown() {
        TaskTypesActivity activity = ProRoute.tool(TaskTypesActivity.class, pro -> pro.proTaskTypesButton).get();
        assertEquals(View.GONE, activity.binding.calculateButton.getVisibility());
        assertEquals(View.GONE, activity.binding.backButton.getVisibility());

        // Choosing a task hides the intro and shows calculate. The metre hints come from the
        // default unit setting.
        activity.binding.seventhTaskButton.performClick();
        assertEquals(View.GONE, activity.binding.introCard.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.calculateButton.getVisibility());
        assertEquals("Width (m)", activity.binding.firstSampleInput.getHint().toString());
        assertEquals("Length (m)", activity.binding.secondSampleInput.getHint().toString());

        activity.binding.firstSampleInput.setText("200");
        activity.binding.secondSampleInput.setText("300");
        activity.binding.calculateButton.performClick();
        // The sum is 200 + 300 = 500.0 and the average is 500 / 2 = 250.0. After a result, the
        // calculate button stays hidden until restart.
        assertEquals("500.0", activity.binding.summaryText.getText().toString());
        assertEquals("250.0", activity.binding.resultValueText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.resultCard.getVisibility());
        assertEquals(View.GONE, activity.binding.calculateButton.getVisibility());

        activity.binding.restartButton.performClick();
        assertEquals("", activity.binding.firstSampleInput.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.calculateButton.getVisibility());
        assertEquals(View.GONE, activity.binding.resultCard.getVisibility());
    }

    @Test
    public void nonNumericInputGetsTheValidationErrorAndFeetHintsFollowTheUnitSetting() {
        // A stored 1 under the metric key switches the hints to feet.
        RuntimeEnvironment.getApplication().getSharedPreferences("photometer_preferences", Context.MODE_PRIVATE)
                .edit().putInt("metric", 1).commit();
        TaskTypesActivity activity = ProRoute.tool(TaskTypesActivity.class, pro -> pro.proTaskTypesButton).get();
        activity.binding.firstTaskButton.performClick();
        assertEquals("Width (ft)", activity.binding.firstSampleInput.getHint().toString());
        assertEquals("Length (ft)", activity.binding.secondSampleInput.getHint().toString());

        activity.binding.firstSampleInput.setText("12");
        activity.binding.secondSampleInput.setText("abc");
        activity.binding.calculateButton.performClick();
        // The toast is checked only after the main looper runs its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter a number in both fields.", ShadowToast.getTextOfLatestToast());
        // The summary keeps its initial "0", so nothing was computed from the half-valid input.
        assertEquals("0", activity.binding.summaryText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.calculateButton.getVisibility());
    }
}
