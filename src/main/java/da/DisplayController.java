/*
 * Subclass of common.DisplayController that adds nothing; its constructor passes the activity,
 * root view and sensor helper straight to the parent.
 */
package da;

import android.app.Activity;
import android.view.View;

import com.calrovio.photometer.ISensorHelper;

/** The same recording panel as common.DisplayController. */
public class DisplayController extends common.DisplayController {

    public DisplayController(Activity activity, View rootView, ISensorHelper sensorHelper) {
        super(activity, rootView, sensorHelper);
    }
}
