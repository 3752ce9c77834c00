/*
 * Connects a HotelRoomTool's widget fields to views found by id under a root view, and releases
 * them on request. The constructor fills 51 fields through the lookup helper, giving each call an
 * id, a label quoting the field and the widget class. unbind() nulls those same 51 fields and
 * forgets the target, and it throws if run a second time. These 51 fields and ids are the same
 * ones KitchenTool_ViewBinding binds, listed in a different order.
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
 * Implements Butter Knife's Unbinder, so whoever keeps this object can release the bound views
 * with a single unbind() call. One binder belongs to one HotelRoomTool.
 */
public class HotelRoomTool_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind(). Its null state is the guard that
   * turns a second unbind() into an exception.
   */
  private HotelRoomTool target;

  /**
   * Every lookup searches under source. Because the assignments write target.field directly, each
   * of these fields must be accessible from this class in the same package.
   */
  public HotelRoomTool_ViewBinding(HotelRoomTool target, View source) {
    // Must be kept before the lookups so that unbind() can reach the same target later.
    this.target = target;

    // No lookup here uses another's result, so the order of these lines can change freely. What
    // must stay is that unbind() clears the same set of fields.
    target.currentValue = ViewUtils.findRequiredView(source, R.id.textView36, "field 'currentValue'", TextView.class);
    // solarValue (textView39) sits next to currentValue (textView36). This pair and description
    // are present here and in the kitchen binder, but not in the greenhouse one.
    target.solarValue = ViewUtils.findRequiredView(source, R.id.textView39, "field 'solarValue'", TextView.class);
    target.halfGauge = ViewUtils.findRequiredView(source, R.id.halfGauge, "field 'halfGauge'", HalfGauge.class);
    target.metrictext = ViewUtils.findRequiredView(source, R.id.main_info4, "field 'metrictext'", TextView.class);
    target.description = ViewUtils.findRequiredView(source, R.id.textView20, "field 'description'", TextView.class);
    // buttonresetgraph is found at button47. Its field name is the only link to the button's
    // purpose shown here.
    target.buttonresetgraph = ViewUtils.findRequiredView(source, R.id.button47, "field 'buttonresetgraph'", Button.class);
    target.card_view_board = ViewUtils.findRequiredView(source, R.id.card_view_board, "field 'card_view_board'", CardView.class);
    // The time display fields follow ids that skip around: hourtext textView160, minuttext
    // textView164 and secoundtext textView193. Check the layout by id, not by field order.
    target.hourtext = ViewUtils.findRequiredView(source, R.id.textView160, "field 'hourtext'", TextView.class);
    target.minuttext = ViewUtils.findRequiredView(source, R.id.textView164, "field 'minuttext'", TextView.class);
    target.secoundtext = ViewUtils.findRequiredView(source, R.id.textView193, "field 'secoundtext'", TextView.class);
    target.hleft = ViewUtils.findRequiredView(source, R.id.textView166, "field 'hleft'", TextView.class);
    target.minleft = ViewUtils.findRequiredView(source, R.id.textView168, "field 'minleft'", TextView.class);
    target.secleft = ViewUtils.findRequiredView(source, R.id.textView170, "field 'secleft'", TextView.class);
    target.timertext1 = ViewUtils.findRequiredView(source, R.id.textView165, "field 'timertext1'", TextView.class);
    target.timertext2 = ViewUtils.findRequiredView(source, R.id.textView167, "field 'timertext2'", TextView.class);
    target.timertext3 = ViewUtils.findRequiredView(source, R.id.textView169, "field 'timertext3'", TextView.class);
    target.timertext4 = ViewUtils.findRequiredView(source, R.id.textView171, "field 'timertext4'", TextView.class);
    target.gpstext = ViewUtils.findRequiredView(source, R.id.textView182, "field 'gpstext'", TextView.class);
    target.minimalvaluetext = ViewUtils.findRequiredView(source, R.id.textView173, "field 'minimalvaluetext'", TextView.class);
    // These NumberPicker fields need the com.shawnlin.numberpicker widget in the layout at these
    // three ids.
    target.numberPickerHours = ViewUtils.findRequiredView(source, R.id.number_picker_hours, "field 'numberPickerHours'", NumberPicker.class);
    target.numberPickerMinutes = ViewUtils.findRequiredView(source, R.id.number_picker_minutes, "field 'numberPickerMinutes'", NumberPicker.class);
    target.numberPickerSeconds = ViewUtils.findRequiredView(source, R.id.number_picker_seconds, "field 'numberPickerSeconds'", NumberPicker.class);
    // Three switches are bound from unrelated ids: timeswitch from switch_time, switch_frequency
    // from switch4 and switch_gps from switch2. The id number does not give their order on screen.
    target.timeswitch = ViewUtils.findRequiredView(source, R.id.switch_time, "field 'timeswitch'", Switch.class);
    target.switch_frequency = ViewUtils.findRequiredView(source, R.id.switch4, "field 'switch_frequency'", Switch.class);
    target.text_frequency = ViewUtils.findRequiredView(source, R.id.editText4, "field 'text_frequency'", EditText.class);
    target.switch_gps = ViewUtils.findRequiredView(source, R.id.switch2, "field 'switch_gps'", Switch.class);
    target.card_view_start = ViewUtils.findRequiredView(source, R.id.cardView12, "field 'card_view_start'", CardView.class);
    target.csv_button = ViewUtils.findRequiredView(source, R.id.csv_button, "field 'csv_button'", Button.class);
    // Ids button18 to button23 map in order to the 1, 2, 5, 10, 30 and 60 second button fields.
    target.button_1s = ViewUtils.findRequiredView(source, R.id.button18, "field 'button_1s'", Button.class);
    target.button_2s = ViewUtils.findRequiredView(source, R.id.button19, "field 'button_2s'", Button.class);
    target.button_5s = ViewUtils.findRequiredView(source, R.id.button20, "field 'button_5s'", Button.class);
    target.button_10s = ViewUtils.findRequiredView(source, R.id.button21, "field 'button_10s'", Button.class);
    target.button_30s = ViewUtils.findRequiredView(source, R.id.button22, "field 'button_30s'", Button.class);
    target.button_60s = ViewUtils.findRequiredView(source, R.id.button23, "field 'button_60s'", Button.class);
    target.action_button = ViewUtils.findRequiredView(source, R.id.actionButton, "field 'action_button'", Button.class);
    target.samples_number_text = ViewUtils.findRequiredView(source, R.id.textView9, "field 'samples_number_text'", TextView.class);
    target.start_measurement_button = ViewUtils.findRequiredView(source, R.id.button24, "field 'start_measurement_button'", Button.class);
    target.reset_measurements = ViewUtils.findRequiredView(source, R.id.button29, "field 'reset_measurements'", Button.class);
    target.samples_number = ViewUtils.findRequiredView(source, R.id.textView10, "field 'samples_number'", TextView.class);
    // Value and label ids are interleaved. The values are max textView3, ave textView4 and min
    // textView5, and the labels are min textView6, ave textView7 and max textView8.
    target.max_light_value = ViewUtils.findRequiredView(source, R.id.textView3, "field 'max_light_value'", TextView.class);
    target.min_light_value = ViewUtils.findRequiredView(source, R.id.textView5, "field 'min_light_value'", TextView.class);
    target.ave_light_value = ViewUtils.findRequiredView(source, R.id.textView4, "field 'ave_light_value'", TextView.class);
    target.min_light_value_label = ViewUtils.findRequiredView(source, R.id.textView6, "field 'min_light_value_label'", TextView.class);
    target.ave_light_value_label = ViewUtils.findRequiredView(source, R.id.textView7, "field 'ave_light_value_label'", TextView.class);
    target.max_light_value_label = ViewUtils.findRequiredView(source, R.id.textView8, "field 'max_light_value_label'", TextView.class);
    target.stop_measurements = ViewUtils.findRequiredView(source, R.id.button27, "field 'stop_measurements'", Button.class);
    // The only ProgressBar here, taken from the plain R.id.progressBar id.
    target.measurement_progress = ViewUtils.findRequiredView(source, R.id.progressBar, "field 'measurement_progress'", ProgressBar.class);
    target.card_view_right_board = ViewUtils.findRequiredView(source, R.id.card_view_right_board, "field 'card_view_right_board'", CardView.class);
    target.store_button = ViewUtils.findRequiredView(source, R.id.store_button, "field 'store_button'", Button.class);
    target.mediantext = ViewUtils.findRequiredView(source, R.id.textView114, "field 'mediantext'", TextView.class);
    target.medianvalue = ViewUtils.findRequiredView(source, R.id.textView117, "field 'medianvalue'", TextView.class);
  }

  @Override
  public void unbind() {
    // Local copy, so the check and the clearing below see one value even though the field is reset
    // next.
    HotelRoomTool target = this.target;
    // A second call lands here. Constructing the binder, then calling unbind() twice, clears the
    // fields once and then throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the views are cleared, so the binder stops referencing the target as soon as
    // clearing begins.
    this.target = null;

    // The clearing list matches the constructor's 51 assignments one for one, in the same order. A
    // binding added above without a matching null here would leave that view referenced after
    // unbind.
    target.currentValue = null;
    target.solarValue = null;
    target.halfGauge = null;
    target.metrictext = null;
    target.description = null;
    target.buttonresetgraph = null;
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
    target.switch_frequency = null;
    target.text_frequency = null;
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
    target.store_button = null;
    target.mediantext = null;
    target.medianvalue = null;
  }
}
