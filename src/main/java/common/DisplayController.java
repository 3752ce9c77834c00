/*
 * Gives the recording panel several aliases. Each metric setter calls updateReadings with the
 * flag, and each location setter writes the text into noteView. Each address setter only stores
 * the string in pendingText, and pause, stopUpdates and stop all call stopAlarm.
 */
package common;

import android.app.Activity;
import android.view.View;

import com.calrovio.photometer.ISensorHelper;
import com.calrovio.photometer.RecordingComponent;

/** The recording panel (RecordingComponent) under the names the room tools call it. */
public class DisplayController extends RecordingComponent {

    /**
     * Passes its arguments unchanged to RecordingComponent and adds no state of its own.
     */
    public DisplayController(Activity activity, View rootView, ISensorHelper sensorHelper) {
        super(activity, rootView, sensorHelper);
    }

    public void setMetric(boolean metric) { updateReadings(metric); }

    public void setMetricUnit(boolean metric) { updateReadings(metric); }

    public void setMetricUnits(boolean metric) { updateReadings(metric); }

    public void setLocationInfo(String text) { noteView.setText(text); }

    public void setLocationDetails(String text) { noteView.setText(text); }

    public void setLocationText(String text) { noteView.setText(text); }

    public void setAddress(String address) { pendingText = address; }

    public void setAddressLine(String address) { pendingText = address; }

    public void pause() { stopAlarm(); }

    public void stopUpdates() { stopAlarm(); }

    public void stop() { stopAlarm(); }
}
