/*
 * Wires a SolarIntensityTool to 54 views of its layout and releases them afterwards. The
 * constructor resolves each view by resource id under the given root and assigns it to the
 * matching field of the tool. unbind() later sets all 54 fields back to null and drops the stored
 * tool reference. The field set is that of SchoolClassroomTool_ViewBinding plus metrics, textangle
 * and magneticAngle. The shared fields are bound from the same ids and view classes in both
 * bindings.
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
 * Implements butterknife's Unbinder so the tool can hold this object as an Unbinder and release
 * its views with a single unbind() call.
 */
public class SolarIntensityTool_ViewBinding implements Unbinder {
  /**
   * Reference to the tool being bound. It stays non-null until unbind(), which clears it and uses
   * the null to refuse any further call.
   */
  private SolarIntensityTool target;

  /**
   * source has to be the root view that contains every id below, since each lookup searches only
   * under it. Each result is written directly into a tool field, so those fields must be reachable
   * from this class in the same package and must not be private.
   */
  public SolarIntensityTool_ViewBinding(SolarIntensityTool target, View source) {
    this.target = target;

    // Each lookup gets the id, a text naming the field it fills, and the class that field is
    // declared with. One lookup does not depend on another, so the order in this list does not
    // affect the result.
    target.currentValue = ViewUtils.findRequiredViewAsType(source, R.id.textView36, "field 'currentValue'", TextView.class);
    target.solarValue = ViewUtils.findRequiredViewAsType(source, R.id.textView39, "field 'solarValue'", TextView.class);
    target.halfGauge = ViewUtils.findRequiredViewAsType(source, R.id.halfGauge, "field 'halfGauge'", HalfGauge.class);
    target.metrictext = ViewUtils.findRequiredViewAsType(source, R.id.main_info4, "field 'metrictext'", TextView.class);
    // metrics, bound from main_info5, has no counterpart in SchoolClassroomTool_ViewBinding;
    // main_info4 just above fills metrictext as it does there.
    target.metrics = ViewUtils.findRequiredViewAsType(source, R.id.main_info5, "field 'metrics'", TextView.class);
    target.description = ViewUtils.findRequiredViewAsType(source, R.id.textView20, "field 'description'", TextView.class);
    target.hourtext = ViewUtils.findRequiredViewAsType(source, R.id.textView160, "field 'hourtext'", TextView.class);
    target.minuttext = ViewUtils.findRequiredViewAsType(source, R.id.textView164, "field 'minuttext'", TextView.class);
    target.secoundtext = ViewUtils.findRequiredViewAsType(source, R.id.textView193, "field 'secoundtext'", TextView.class);
    target.hleft = ViewUtils.findRequiredViewAsType(source, R.id.textView166, "field 'hleft'", TextView.class);
    target.minleft = ViewUtils.findRequiredViewAsType(source, R.id.textView168, "field 'minleft'", TextView.class);
    target.secleft = ViewUtils.findRequiredViewAsType(source, R.id.textView170, "field 'secleft'", TextView.class);
    target.timertext1 = ViewUtils.findRequiredViewAsType(source, R.id.textView165, "field 'timertext1'", TextView.class);
    target.timertext2 = ViewUtils.findRequiredViewAsType(source, R.id.textView167, "field 'timertext2'", TextView.class);
    target.timertext3 = ViewUtils.findRequiredViewAsType(source, R.id.textView169, "field 'timertext3'", TextView.class);
    target.timertext4 = ViewUtils.findRequiredViewAsType(source, R.id.textView171, "field 'timertext4'", TextView.class);
    target.gpstext = ViewUtils.findRequiredViewAsType(source, R.id.textView182, "field 'gpstext'", TextView.class);
    // textangle and magneticAngle are the other two fields only this binding fills, from
    // textView123 and textView274.
    target.textangle = ViewUtils.findRequiredViewAsType(source, R.id.textView123, "field 'textangle'", TextView.class);
    target.magneticAngle = ViewUtils.findRequiredViewAsType(source, R.id.textView274, "field 'magneticAngle'", TextView.class);
    // These three pickers use the numberpicker library's NumberPicker class, not the platform
    // widget, so the layout's views under these ids are expected to be that type.
    target.numberPickerHours = ViewUtils.findRequiredViewAsType(source, R.id.number_picker_hours, "field 'numberPickerHours'", NumberPicker.class);
    target.numberPickerMinutes = ViewUtils.findRequiredViewAsType(source, R.id.number_picker_minutes, "field 'numberPickerMinutes'", NumberPicker.class);
    target.numberPickerSeconds = ViewUtils.findRequiredViewAsType(source, R.id.number_picker_seconds, "field 'numberPickerSeconds'", NumberPicker.class);
    target.timeswitch = ViewUtils.findRequiredViewAsType(source, R.id.switch_time, "field 'timeswitch'", Switch.class);
    target.switch_gps = ViewUtils.findRequiredViewAsType(source, R.id.switch2, "field 'switch_gps'", Switch.class);
    target.card_view_start = ViewUtils.findRequiredViewAsType(source, R.id.cardView12, "field 'card_view_start'", CardView.class);
    target.csv_button = ViewUtils.findRequiredViewAsType(source, R.id.csv_button, "field 'csv_button'", Button.class);
    target.button_1s = ViewUtils.findRequiredViewAsType(source, R.id.button18, "field 'button_1s'", Button.class);
    // switch_frequency sits between the interval buttons here, while the classroom binding lists
    // it elsewhere. Because every lookup stands alone, this placement changes nothing.
    target.switch_frequency = ViewUtils.findRequiredViewAsType(source, R.id.switch4, "field 'switch_frequency'", Switch.class);
    target.button_2s = ViewUtils.findRequiredViewAsType(source, R.id.button19, "field 'button_2s'", Button.class);
    target.button_5s = ViewUtils.findRequiredViewAsType(source, R.id.button20, "field 'button_5s'", Button.class);
    target.button_10s = ViewUtils.findRequiredViewAsType(source, R.id.button21, "field 'button_10s'", Button.class);
    target.button_30s = ViewUtils.findRequiredViewAsType(source, R.id.button22, "field 'button_30s'", Button.class);
    target.button_60s = ViewUtils.findRequiredViewAsType(source, R.id.button23, "field 'button_60s'", Button.class);
    target.action_button = ViewUtils.findRequiredViewAsType(source, R.id.actionButton, "field 'action_button'", Button.class);
    target.buttonresetgraph = ViewUtils.findRequiredViewAsType(source, R.id.button47, "field 'buttonresetgraph'", Button.class);
    target.samples_number_text = ViewUtils.findRequiredViewAsType(source, R.id.textView9, "field 'samples_number_text'", TextView.class);
    target.start_measurement_button = ViewUtils.findRequiredViewAsType(source, R.id.button24, "field 'start_measurement_button'", Button.class);
    target.reset_measurements = ViewUtils.findRequiredViewAsType(source, R.id.button29, "field 'reset_measurements'", Button.class);
    target.samples_number = ViewUtils.findRequiredViewAsType(source, R.id.textView10, "field 'samples_number'", TextView.class);
    target.max_light_value = ViewUtils.findRequiredViewAsType(source, R.id.textView3, "field 'max_light_value'", TextView.class);
    target.min_light_value = ViewUtils.findRequiredViewAsType(source, R.id.textView5, "field 'min_light_value'", TextView.class);
    target.ave_light_value = ViewUtils.findRequiredViewAsType(source, R.id.textView4, "field 'ave_light_value'", TextView.class);
    target.min_light_value_label = ViewUtils.findRequiredViewAsType(source, R.id.textView6, "field 'min_light_value_label'", TextView.class);
    target.ave_light_value_label = ViewUtils.findRequiredViewAsType(source, R.id.textView7, "field 'ave_light_value_label'", TextView.class);
    target.max_light_value_label = ViewUtils.findRequiredViewAsType(source, R.id.textView8, "field 'max_light_value_label'", TextView.class);
    target.stop_measurements = ViewUtils.findRequiredViewAsType(source, R.id.button27, "field 'stop_measurements'", Button.class);
    target.measurement_progress = ViewUtils.findRequiredViewAsType(source, R.id.progressBar, "field 'measurement_progress'", ProgressBar.class);
    target.minimalvaluetext = ViewUtils.findRequiredViewAsType(source, R.id.textView173, "field 'minimalvaluetext'", TextView.class);
    // card_view_board is bound near the end here but near the start in the classroom binding,
    // again with no effect on the result.
    target.card_view_board = ViewUtils.findRequiredViewAsType(source, R.id.card_view_board, "field 'card_view_board'", CardView.class);
    target.card_view_right_board = ViewUtils.findRequiredViewAsType(source, R.id.card_view_right_board, "field 'card_view_right_board'", CardView.class);
    // text_frequency comes from editText4, an id SettingsActivity_ViewBinding also uses for
    // calvalue. The lookups never meet because each searches only its own source view.
    target.text_frequency = ViewUtils.findRequiredViewAsType(source, R.id.editText4, "field 'text_frequency'", EditText.class);
    target.store_button = ViewUtils.findRequiredViewAsType(source, R.id.store_button, "field 'store_button'", Button.class);
    target.mediantext = ViewUtils.findRequiredViewAsType(source, R.id.textView114, "field 'mediantext'", TextView.class);
    // Last of the 54 lookups. Any field added to or removed from this list needs the same change
    // in unbind(), or the tool keeps a view reference after unbinding.
    target.medianvalue = ViewUtils.findRequiredViewAsType(source, R.id.textView117, "field 'medianvalue'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets the method check and clear this.target before it modifies
    // the tool.
    SolarIntensityTool target = this.target;
    // A repeated unbind() call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding no longer refers to the tool and the check
    // above rejects later calls.
    this.target = null;

    // The resets follow the constructor's order. Tool code that reads any of these fields after
    // unbind() gets null and would throw a NullPointerException on use.
    target.currentValue = null;
    target.solarValue = null;
    target.halfGauge = null;
    target.metrictext = null;
    // Reset of metrics, one of the three fields only this binding manages.
    target.metrics = null;
    target.description = null;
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
    // textangle and magneticAngle are released here, matching the two extra lookups in the
    // constructor.
    target.textangle = null;
    target.magneticAngle = null;
    target.numberPickerHours = null;
    target.numberPickerMinutes = null;
    target.numberPickerSeconds = null;
    target.timeswitch = null;
    target.switch_gps = null;
    target.card_view_start = null;
    target.csv_button = null;
    target.button_1s = null;
    target.switch_frequency = null;
    target.button_2s = null;
    target.button_5s = null;
    target.button_10s = null;
    target.button_30s = null;
    target.button_60s = null;
    target.action_button = null;
    target.buttonresetgraph = null;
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
    target.minimalvaluetext = null;
    target.card_view_board = null;
    target.card_view_right_board = null;
    target.text_frequency = null;
    target.store_button = null;
    target.mediantext = null;
    // medianvalue is the last of the 54 resets and mirrors the constructor's final lookup.
    target.medianvalue = null;
  }
}
