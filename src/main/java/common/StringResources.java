/*
 * Maps the app's R.string ids to static int constants so screens can read them by their own names.
 * Most lines give a single id several aliases in different naming styles, so every alias in a
 * group yields the same id. To point a group at another string, change every alias on its line, or
 * screens using the other names will still get the old id.
 */
package common;

import com.calrovio.photometer.R;

/** The room tools' string ids, under the names their screens use. */
public class StringResources {
    /**
     * Each title id here has exactly one name, while the groups below give one id several names.
     */
    public static final int kitchenToolTitle = R.string.kitchen_title;
    public static final int bathroom_title = R.string.bathroom_title;
    public static final int aquascape_title = R.string.aq_title;
    public static final int dinner_tool_title = R.string.dinner_title;
    public static final int hotel_room_tool_title = R.string.hotel_title;
    public static final int readingToolTitle = R.string.read_title;
    public static final int J1 = R.string.school_title;
    public static final int d2 = R.string.stair_title;
    public static final int Z2 = R.string.ws_title;
    // The preferences file shared with the settings screen and the recording panel.
    public static final int preferenceFile = R.string.prefs_file, preference_file_key = R.string.prefs_file,
            preference_file = R.string.prefs_file, q1 = R.string.prefs_file;
    /**
     * Four names share the foot_ id and the next line's four share lt, so moving a screen from one
     * group's name to the other's changes the string it reads.
     */
    public static final int metricUnit = R.string.foot_, unit_foot_candles = R.string.foot_,
            metric_unit = R.string.foot_, t0 = R.string.foot_;
    public static final int defaultUnit = R.string.lt, unit_lux = R.string.lt, default_unit = R.string.lt,
            Q0 = R.string.lt;
    public static final int chartDescription = R.string.chart_description,
            chart_description = R.string.chart_description, P0 = R.string.chart_description;
    public static final int dialogTitle = R.string.info_title, dialog_title = R.string.info_title,
            n = R.string.info_title;
    // The first dialog tells that the CSV file is saved, the second that it could not be.
    public static final int firstDialogMessage = R.string.files_saved, first_dialog_message = R.string.files_saved,
            info_message = R.string.files_saved, a0 = R.string.files_saved;
    /**
     * All four names, disclaimer_message among them, resolve to this one id, so when changing what
     * a screen shows, go by the id and not the name.
     */
    public static final int secondDialogMessage = R.string.file_error, second_dialog_message = R.string.file_error,
            disclaimer_message = R.string.file_error, b0 = R.string.file_error;
    public static final int dialogButton = R.string.btn_ok, dialog_button = R.string.btn_ok, ok = R.string.btn_ok,
            l = R.string.btn_ok;
}
