/*
 * Connects a PlantsIndoorTool to the views of its layout, and later cuts that connection. The
 * constructor looks up 50 views by resource id inside the given root view and stores each one in a
 * field of the target. unbind sets those same 50 fields back to null and drops the binding's own
 * reference to the target. The constructor must run first, and unbind works only once per binding,
 * because a second call finds the target already cleared and throws. Most id names differ from the
 * field names, so the field-to-view mapping has to be read from these lines rather than guessed
 * from the names.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.shawnlin.numberpicker.NumberPicker;

import binding.ViewUtils;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this one object and release every bound
 * view with a single unbind call.
 */
public class PlantsIndoorTool_ViewBinding implements Unbinder {
  /**
   * The bound owner. It is non-null from construction until unbind, and its null value is what
   * marks this binding as already released.
   */
  private PlantsIndoorTool target;

  /**
   * target must be non-null, because every lookup writes into one of its fields. source is the
   * root view searched for each id. Each lookup passes the id, a text naming the field being
   * filled, and the class the view is expected to have. The result is assigned directly to a
   * non-private field of the target.
   */
  public PlantsIndoorTool_ViewBinding(PlantsIndoorTool target, View source) {
    // Stored before any lookup, so that unbind can later reach the same object and clear what
    // these lines fill.
    this.target = target;

    // The live value display comes from textView36, not from an id named after currentValue.
    // ReadingTool_ViewBinding binds the same id name to its own currentValue field.
    target.currentValue = ViewUtils.findViewAsType(source, R.id.textView36, "field 'currentValue'", TextView.class);
    // HalfGauge comes from a gauge library outside the platform. The target field must be declared
    // as that type or a supertype for this assignment to compile.
    target.halfGauge = ViewUtils.findViewAsType(source, R.id.halfGauge, "field 'halfGauge'", HalfGauge.class);
    target.metrictext = ViewUtils.findViewAsType(source, R.id.main_info4, "field 'metrictext'", TextView.class);
    target.card_view_board = ViewUtils.findViewAsType(source, R.id.card_view_board, "field 'card_view_board'", CardView.class);
    // From here to textView171 the code fills two sets of hour, minute and second texts plus four
    // timer labels. All of them come from plainly numbered text views, so the id is the only link
    // to the element on screen.
    target.hourtext = ViewUtils.findViewAsType(source, R.id.textView160, "field 'hourtext'", TextView.class);
    target.minuttext = ViewUtils.findViewAsType(source, R.id.textView164, "field 'minuttext'", TextView.class);
    target.secoundtext = ViewUtils.findViewAsType(source, R.id.textView193, "field 'secoundtext'", TextView.class);
    target.hleft = ViewUtils.findViewAsType(source, R.id.textView166, "field 'hleft'", TextView.class);
    target.minleft = ViewUtils.findViewAsType(source, R.id.textView168, "field 'minleft'", TextView.class);
    target.secleft = ViewUtils.findViewAsType(source, R.id.textView170, "field 'secleft'", TextView.class);
    target.timertext1 = ViewUtils.findViewAsType(source, R.id.textView165, "field 'timertext1'", TextView.class);
    target.timertext2 = ViewUtils.findViewAsType(source, R.id.textView167, "field 'timertext2'", TextView.class);
    target.timertext3 = ViewUtils.findViewAsType(source, R.id.textView169, "field 'timertext3'", TextView.class);
    target.timertext4 = ViewUtils.findViewAsType(source, R.id.textView171, "field 'timertext4'", TextView.class);
    target.gpstext = ViewUtils.findViewAsType(source, R.id.textView182, "field 'gpstext'", TextView.class);
    // These three pickers are the NumberPicker from the shawnlin library, not
    // android.widget.NumberPicker. Code that uses these fields must therefore call that library's
    // API.
    target.numberPickerHours = ViewUtils.findViewAsType(source, R.id.number_picker_hours, "field 'numberPickerHours'", NumberPicker.class);
    target.numberPickerMinutes = ViewUtils.findViewAsType(source, R.id.number_picker_minutes, "field 'numberPickerMinutes'", NumberPicker.class);
    target.numberPickerSeconds = ViewUtils.findViewAsType(source, R.id.number_picker_seconds, "field 'numberPickerSeconds'", NumberPicker.class);
    target.timeswitch = ViewUtils.findViewAsType(source, R.id.switch_time, "field 'timeswitch'", Switch.class);
    target.switch_gps = ViewUtils.findViewAsType(source, R.id.switch2, "field 'switch_gps'", Switch.class);
    target.card_view_start = ViewUtils.findViewAsType(source, R.id.cardView12, "field 'card_view_start'", CardView.class);
    target.csv_button = ViewUtils.findViewAsType(source, R.id.csv_button, "field 'csv_button'", Button.class);
    // The six interval buttons map to the consecutive ids button18 to button23, in the order 1, 2,
    // 5, 10, 30 and 60 seconds. ReadingTool_ViewBinding and RgbTool_ViewBinding use the same ids
    // for the same field names.
    target.button_1s = ViewUtils.findViewAsType(source, R.id.button18, "field 'button_1s'", Button.class);
    target.button_2s = ViewUtils.findViewAsType(source, R.id.button19, "field 'button_2s'", Button.class);
    target.button_5s = ViewUtils.findViewAsType(source, R.id.button20, "field 'button_5s'", Button.class);
    target.button_10s = ViewUtils.findViewAsType(source, R.id.button21, "field 'button_10s'", Button.class);
    target.button_30s = ViewUtils.findViewAsType(source, R.id.button22, "field 'button_30s'", Button.class);
    target.button_60s = ViewUtils.findViewAsType(source, R.id.button23, "field 'button_60s'", Button.class);
    target.action_button = ViewUtils.findViewAsType(source, R.id.actionButton, "field 'action_button'", Button.class);
    target.samples_number_text = ViewUtils.findViewAsType(source, R.id.textView9, "field 'samples_number_text'", TextView.class);
    target.start_measurement_button = ViewUtils.findViewAsType(source, R.id.button24, "field 'start_measurement_button'", Button.class);
    target.switch_frequency = ViewUtils.findViewAsType(source, R.id.switch4, "field 'switch_frequency'", Switch.class);
    // text_frequency is typed as an EditText, so it accepts typed input, unlike the TextView
    // fields around it.
    target.text_frequency = ViewUtils.findViewAsType(source, R.id.editText4, "field 'text_frequency'", EditText.class);
    target.minimalvaluetext = ViewUtils.findViewAsType(source, R.id.textView173, "field 'minimalvaluetext'", TextView.class);
    target.reset_measurements = ViewUtils.findViewAsType(source, R.id.button29, "field 'reset_measurements'", Button.class);
    target.samples_number = ViewUtils.findViewAsType(source, R.id.textView10, "field 'samples_number'", TextView.class);
    // The value texts and their labels use ids in different orders. Max is textView3, average
    // textView4 and min textView5, while the labels run min textView6, average textView7 and max
    // textView8.
    target.max_light_value = ViewUtils.findViewAsType(source, R.id.textView3, "field 'max_light_value'", TextView.class);
    target.min_light_value = ViewUtils.findViewAsType(source, R.id.textView5, "field 'min_light_value'", TextView.class);
    target.ave_light_value = ViewUtils.findViewAsType(source, R.id.textView4, "field 'ave_light_value'", TextView.class);
    target.min_light_value_label = ViewUtils.findViewAsType(source, R.id.textView6, "field 'min_light_value_label'", TextView.class);
    target.ave_light_value_label = ViewUtils.findViewAsType(source, R.id.textView7, "field 'ave_light_value_label'", TextView.class);
    target.max_light_value_label = ViewUtils.findViewAsType(source, R.id.textView8, "field 'max_light_value_label'", TextView.class);
    target.stop_measurements = ViewUtils.findViewAsType(source, R.id.button27, "field 'stop_measurements'", Button.class);
    target.measurement_progress = ViewUtils.findViewAsType(source, R.id.progressBar, "field 'measurement_progress'", ProgressBar.class);
    target.card_view_right_board = ViewUtils.findViewAsType(source, R.id.card_view_right_board, "field 'card_view_right_board'", CardView.class);
    // Unlike the three other bindings, this one also fills a Spinner and a ListView. Any list or
    // selection logic in the target depends on these two lookups.
    target.spinnerPlants = ViewUtils.findViewAsType(source, R.id.spinnerplants, "field 'spinnerPlants'", Spinner.class);
    target.plantList = ViewUtils.findViewAsType(source, R.id.plantList, "field 'plantList'", ListView.class);
    target.store_button = ViewUtils.findViewAsType(source, R.id.store_button, "field 'store_button'", Button.class);
    target.mediantext = ViewUtils.findViewAsType(source, R.id.textView114, "field 'mediantext'", TextView.class);
    target.medianvalue = ViewUtils.findViewAsType(source, R.id.textView117, "field 'medianvalue'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, so the field can be cleared before the target's views are released.
    PlantsIndoorTool target = this.target;
    // A repeated unbind fails here with a clear message, instead of failing later on a null
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer keeps the owner reachable, and any
    // later call stops at the check above.
    this.target = null;

    // Every field the constructor fills is set back to null, 50 in all, so the owner stops
    // referencing views of a layout that is being discarded. Any field added to the constructor
    // needs a matching line here, or it keeps its view after unbind.
    target.currentValue = null;
    target.halfGauge = null;
    target.metrictext = null;
    target.card_view_board = null;
    target.hourtext = null;
    target.minuttext = null;
    target.secoundtext = null;
    target.hleft = null;
    target.minleft = null;
    target.secleft = null;
    target.timertext1 = null;
    target.timertext2 = null;
    target.timertext3 = null;
    target.timertext4 = null;
    target.gpstext = null;
    target.numberPickerHours = null;
    target.numberPickerMinutes = null;
    target.numberPickerSeconds = null;
    target.timeswitch = null;
    target.switch_gps = null;
    target.card_view_start = null;
    target.csv_button = null;
    target.button_1s = null;
    target.button_2s = null;
    target.button_5s = null;
    target.button_10s = null;
    target.button_30s = null;
    target.button_60s = null;
    target.action_button = null;
    target.samples_number_text = null;
    target.start_measurement_button = null;
    target.switch_frequency = null;
    target.text_frequency = null;
    target.minimalvaluetext = null;
    target.reset_measurements = null;
    target.samples_number = null;
    target.max_light_value = null;
    target.min_light_value = null;
    target.ave_light_value = null;
    target.min_light_value_label = null;
    target.ave_light_value_label = null;
    target.max_light_value_label = null;
    target.stop_measurements = null;
    target.measurement_progress = null;
    target.card_view_right_board = null;
    target.spinnerPlants = null;
    target.plantList = null;
    target.store_button = null;
    target.mediantext = null;
    target.medianvalue = null;
  }
}
