/*
 * Connects a ReadingTool to its 51 layout views and releases them again. The constructor finds
 * each view by id inside the root view passed in and writes it into the target's field. unbind
 * clears the binding's target reference and then nulls every one of those fields. Compared with
 * PlantsIndoorTool_ViewBinding, it adds solarValue, description and buttonresetgraph and has no
 * spinner or list, while sharing most id-to-field pairs. Calls must come in the order construct,
 * then unbind once; a second unbind throws.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.shawnlin.numberpicker.NumberPicker;

import binding.ViewUtils;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every view bound here through one
 * unbind call.
 */
public class ReadingTool_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; set to null by unbind, and that null is what the repeat
   * check tests.
   */
  private ReadingTool target;

  /**
   * target must be non-null, since each line assigns one of its fields. Each lookup passes source,
   * an id, a text naming the field, and the class the view should have.
   */
  public ReadingTool_ViewBinding(ReadingTool target, View source) {
    this.target = target;

    // Uses the same textView36 and halfGauge ids as PlantsIndoorTool_ViewBinding, so both targets
    // read the same id names for their main reading.
    target.currentValue = ViewUtils.findViewAsType(source, R.id.textView36, "field 'currentValue'", TextView.class);
    // solarValue (textView39) and description (textView20) are bound only in this binding, not in
    // the other tool bindings.
    target.solarValue = ViewUtils.findViewAsType(source, R.id.textView39, "field 'solarValue'", TextView.class);
    target.halfGauge = ViewUtils.findViewAsType(source, R.id.halfGauge, "field 'halfGauge'", HalfGauge.class);
    target.metrictext = ViewUtils.findViewAsType(source, R.id.main_info4, "field 'metrictext'", TextView.class);
    target.description = ViewUtils.findViewAsType(source, R.id.textView20, "field 'description'", TextView.class);
    target.card_view_board = ViewUtils.findViewAsType(source, R.id.card_view_board, "field 'card_view_board'", CardView.class);
    // The hour, minute and second texts, the remaining-time texts and the four timer labels use
    // the same textView160 to textView171 and textView193 ids as the plant and RGB tools.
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
    // minimalvaluetext comes from textView173 here and in the other two tool bindings, though here
    // it is bound before the pickers instead of after the frequency field.
    target.minimalvaluetext = ViewUtils.findViewAsType(source, R.id.textView173, "field 'minimalvaluetext'", TextView.class);
    // These pickers are the shawnlin library NumberPicker, not the platform widget of the same
    // simple name.
    target.numberPickerHours = ViewUtils.findViewAsType(source, R.id.number_picker_hours, "field 'numberPickerHours'", NumberPicker.class);
    target.numberPickerMinutes = ViewUtils.findViewAsType(source, R.id.number_picker_minutes, "field 'numberPickerMinutes'", NumberPicker.class);
    target.numberPickerSeconds = ViewUtils.findViewAsType(source, R.id.number_picker_seconds, "field 'numberPickerSeconds'", NumberPicker.class);
    target.timeswitch = ViewUtils.findViewAsType(source, R.id.switch_time, "field 'timeswitch'", Switch.class);
    target.switch_gps = ViewUtils.findViewAsType(source, R.id.switch2, "field 'switch_gps'", Switch.class);
    target.card_view_start = ViewUtils.findViewAsType(source, R.id.cardView12, "field 'card_view_start'", CardView.class);
    target.csv_button = ViewUtils.findViewAsType(source, R.id.csv_button, "field 'csv_button'", Button.class);
    // buttonresetgraph on button47 has no counterpart in the other bindings; a target without this
    // field would not compile against this line.
    target.buttonresetgraph = ViewUtils.findViewAsType(source, R.id.button47, "field 'buttonresetgraph'", Button.class);
    // The interval buttons follow the consecutive ids button18 to button23 for 1, 2, 5, 10, 30 and
    // 60 seconds.
    target.button_1s = ViewUtils.findViewAsType(source, R.id.button18, "field 'button_1s'", Button.class);
    target.button_2s = ViewUtils.findViewAsType(source, R.id.button19, "field 'button_2s'", Button.class);
    target.button_5s = ViewUtils.findViewAsType(source, R.id.button20, "field 'button_5s'", Button.class);
    target.button_10s = ViewUtils.findViewAsType(source, R.id.button21, "field 'button_10s'", Button.class);
    target.button_30s = ViewUtils.findViewAsType(source, R.id.button22, "field 'button_30s'", Button.class);
    target.button_60s = ViewUtils.findViewAsType(source, R.id.button23, "field 'button_60s'", Button.class);
    target.action_button = ViewUtils.findViewAsType(source, R.id.actionButton, "field 'action_button'", Button.class);
    // samples_number_text (textView9) and samples_number (textView10) are separate views, so label
    // and count can be set independently.
    target.samples_number_text = ViewUtils.findViewAsType(source, R.id.textView9, "field 'samples_number_text'", TextView.class);
    target.start_measurement_button = ViewUtils.findViewAsType(source, R.id.button24, "field 'start_measurement_button'", Button.class);
    target.reset_measurements = ViewUtils.findViewAsType(source, R.id.button29, "field 'reset_measurements'", Button.class);
    target.samples_number = ViewUtils.findViewAsType(source, R.id.textView10, "field 'samples_number'", TextView.class);
    // The min, average and max values use textView5, textView4 and textView3, and their labels
    // textView6, textView7 and textView8. The two sets are not in matching order.
    target.max_light_value = ViewUtils.findViewAsType(source, R.id.textView3, "field 'max_light_value'", TextView.class);
    target.min_light_value = ViewUtils.findViewAsType(source, R.id.textView5, "field 'min_light_value'", TextView.class);
    target.ave_light_value = ViewUtils.findViewAsType(source, R.id.textView4, "field 'ave_light_value'", TextView.class);
    target.min_light_value_label = ViewUtils.findViewAsType(source, R.id.textView6, "field 'min_light_value_label'", TextView.class);
    target.ave_light_value_label = ViewUtils.findViewAsType(source, R.id.textView7, "field 'ave_light_value_label'", TextView.class);
    target.max_light_value_label = ViewUtils.findViewAsType(source, R.id.textView8, "field 'max_light_value_label'", TextView.class);
    target.stop_measurements = ViewUtils.findViewAsType(source, R.id.button27, "field 'stop_measurements'", Button.class);
    // The frequency switch and its EditText come from switch4 and editText4, the same ids the
    // plant and RGB tools use.
    target.switch_frequency = ViewUtils.findViewAsType(source, R.id.switch4, "field 'switch_frequency'", Switch.class);
    target.text_frequency = ViewUtils.findViewAsType(source, R.id.editText4, "field 'text_frequency'", EditText.class);
    // measurement_progress is the only ProgressBar in this binding, found under the plain id
    // progressBar.
    target.measurement_progress = ViewUtils.findViewAsType(source, R.id.progressBar, "field 'measurement_progress'", ProgressBar.class);
    target.card_view_right_board = ViewUtils.findViewAsType(source, R.id.card_view_right_board, "field 'card_view_right_board'", CardView.class);
    target.store_button = ViewUtils.findViewAsType(source, R.id.store_button, "field 'store_button'", Button.class);
    target.mediantext = ViewUtils.findViewAsType(source, R.id.textView114, "field 'mediantext'", TextView.class);
    // mediantext and medianvalue close the list. They use textView114 and textView117, as in
    // PlantsIndoorTool_ViewBinding.
    target.medianvalue = ViewUtils.findViewAsType(source, R.id.textView117, "field 'medianvalue'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taken into a local so the binding's own field can be cleared before the views are released.
    ReadingTool target = this.target;
    // Stops a second unbind with a clear message, instead of a null reference failure on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the binding holds no reference to the ReadingTool, and any further unbind call
    // stops at the check above.
    this.target = null;

    // Sets all 51 fields from the constructor back to null, in the same order, so the tool no
    // longer reaches views of the released layout. A field added above needs a line here too.
    target.currentValue = null;
    target.solarValue = null;
    target.halfGauge = null;
    target.metrictext = null;
    target.description = null;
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
    target.minimalvaluetext = null;
    target.numberPickerHours = null;
    target.numberPickerMinutes = null;
    target.numberPickerSeconds = null;
    target.timeswitch = null;
    target.switch_gps = null;
    target.card_view_start = null;
    target.csv_button = null;
    target.buttonresetgraph = null;
    target.button_1s = null;
    target.button_2s = null;
    target.button_5s = null;
    target.button_10s = null;
    target.button_30s = null;
    target.button_60s = null;
    target.action_button = null;
    target.samples_number_text = null;
    target.start_measurement_button = null;
    target.reset_measurements = null;
    target.samples_number = null;
    target.max_light_value = null;
    target.min_light_value = null;
    target.ave_light_value = null;
    target.min_light_value_label = null;
    target.ave_light_value_label = null;
    target.max_light_value_label = null;
    target.stop_measurements = null;
    target.switch_frequency = null;
    target.text_frequency = null;
    target.measurement_progress = null;
    target.card_view_right_board = null;
    target.store_button = null;
    target.mediantext = null;
    // Last field cleared. After this, nothing in the target filled by this binding still refers to
    // a view.
    target.medianvalue = null;
  }
}
