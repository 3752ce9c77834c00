/*
 * Fills the view fields of an AquascapeTool from an inflated layout and clears them again, under
 * ButterKnife's Unbinder contract. The constructor looks up 51 layout ids in the source view
 * through ViewUtils.findRequiredViewAsType and writes each typed result straight into a field of
 * the target, so those fields must be visible from this package. unbind() undoes all of it: it
 * drops its own reference to the target, then nulls the same 51 fields, and it works once per
 * instance.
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
 * One instance ties one AquascapeTool to one source view.
 */
public class AquascapeTool_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() treats null here as proof that
   * the views were already released.
   */
  private AquascapeTool target;

  /**
   * source must be the inflated view that holds every id read below. In each lookup the string
   * names the field being filled and the Class argument gives the view type that field expects.
   */
  public AquascapeTool_ViewBinding(AquascapeTool target, View source) {
    this.target = target;

    // Field names and ids do not match, so these lines are the only link between them; for example
    // currentValue reads textView36 and solarValue reads textView39. Changing an id in the layout
    // means changing its line here.
    target.currentValue = ViewUtils.findRequiredViewAsType(source, R.id.textView36, "field 'currentValue'", TextView.class);
    target.solarValue = ViewUtils.findRequiredViewAsType(source, R.id.textView39, "field 'solarValue'", TextView.class);
    // halfGauge and the three pickers below are library classes (HalfGauge and com.shawnlin's
    // NumberPicker), not android.widget types, so the layout must declare those classes for these
    // ids.
    target.halfGauge = ViewUtils.findRequiredViewAsType(source, R.id.halfGauge, "field 'halfGauge'", HalfGauge.class);
    target.metrictext = ViewUtils.findRequiredViewAsType(source, R.id.main_info4, "field 'metrictext'", TextView.class);
    target.description = ViewUtils.findRequiredViewAsType(source, R.id.textView20, "field 'description'", TextView.class);
    target.card_view_board = ViewUtils.findRequiredViewAsType(source, R.id.card_view_board, "field 'card_view_board'", CardView.class);
    // The clock texts interleave by id: hleft, minleft and secleft read textView166, 168 and 170,
    // while timertext1 to timertext4 read the odd ids 165 to 171 around them; hourtext, minuttext
    // and secoundtext use 160, 164 and 193.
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
    target.numberPickerHours = ViewUtils.findRequiredViewAsType(source, R.id.number_picker_hours, "field 'numberPickerHours'", NumberPicker.class);
    target.numberPickerMinutes = ViewUtils.findRequiredViewAsType(source, R.id.number_picker_minutes, "field 'numberPickerMinutes'", NumberPicker.class);
    target.numberPickerSeconds = ViewUtils.findRequiredViewAsType(source, R.id.number_picker_seconds, "field 'numberPickerSeconds'", NumberPicker.class);
    target.timeswitch = ViewUtils.findRequiredViewAsType(source, R.id.switch_time, "field 'timeswitch'", Switch.class);
    target.switch_gps = ViewUtils.findRequiredViewAsType(source, R.id.switch2, "field 'switch_gps'", Switch.class);
    target.card_view_start = ViewUtils.findRequiredViewAsType(source, R.id.cardView12, "field 'card_view_start'", CardView.class);
    target.csv_button = ViewUtils.findRequiredViewAsType(source, R.id.csv_button, "field 'csv_button'", Button.class);
    target.minimalvaluetext = ViewUtils.findRequiredViewAsType(source, R.id.textView173, "field 'minimalvaluetext'", TextView.class);
    target.buttonresetgraph = ViewUtils.findRequiredViewAsType(source, R.id.button47, "field 'buttonresetgraph'", Button.class);
    // button_1s to button_60s map to button18 through button23 in suffix order (1s to 18, 60s to
    // 23), though switch_frequency and text_frequency are bound between button_1s and button_2s.
    target.button_1s = ViewUtils.findRequiredViewAsType(source, R.id.button18, "field 'button_1s'", Button.class);
    target.switch_frequency = ViewUtils.findRequiredViewAsType(source, R.id.switch4, "field 'switch_frequency'", Switch.class);
    target.text_frequency = ViewUtils.findRequiredViewAsType(source, R.id.editText4, "field 'text_frequency'", EditText.class);
    target.button_2s = ViewUtils.findRequiredViewAsType(source, R.id.button19, "field 'button_2s'", Button.class);
    target.button_5s = ViewUtils.findRequiredViewAsType(source, R.id.button20, "field 'button_5s'", Button.class);
    target.button_10s = ViewUtils.findRequiredViewAsType(source, R.id.button21, "field 'button_10s'", Button.class);
    target.button_30s = ViewUtils.findRequiredViewAsType(source, R.id.button22, "field 'button_30s'", Button.class);
    target.button_60s = ViewUtils.findRequiredViewAsType(source, R.id.button23, "field 'button_60s'", Button.class);
    target.action_button = ViewUtils.findRequiredViewAsType(source, R.id.actionButton, "field 'action_button'", Button.class);
    target.samples_number_text = ViewUtils.findRequiredViewAsType(source, R.id.textView9, "field 'samples_number_text'", TextView.class);
    target.start_measurement_button = ViewUtils.findRequiredViewAsType(source, R.id.button24, "field 'start_measurement_button'", Button.class);
    target.reset_measurements = ViewUtils.findRequiredViewAsType(source, R.id.button29, "field 'reset_measurements'", Button.class);
    target.samples_number = ViewUtils.findRequiredViewAsType(source, R.id.textView10, "field 'samples_number'", TextView.class);
    // Values and labels use ids in opposite orders: max, ave and min values read textView3, 4 and
    // 5, while the min, ave and max labels read textView6, 7 and 8. All six are TextViews, so a
    // swapped id shows up only on screen.
    target.max_light_value = ViewUtils.findRequiredViewAsType(source, R.id.textView3, "field 'max_light_value'", TextView.class);
    target.min_light_value = ViewUtils.findRequiredViewAsType(source, R.id.textView5, "field 'min_light_value'", TextView.class);
    target.ave_light_value = ViewUtils.findRequiredViewAsType(source, R.id.textView4, "field 'ave_light_value'", TextView.class);
    target.min_light_value_label = ViewUtils.findRequiredViewAsType(source, R.id.textView6, "field 'min_light_value_label'", TextView.class);
    target.ave_light_value_label = ViewUtils.findRequiredViewAsType(source, R.id.textView7, "field 'ave_light_value_label'", TextView.class);
    target.max_light_value_label = ViewUtils.findRequiredViewAsType(source, R.id.textView8, "field 'max_light_value_label'", TextView.class);
    target.stop_measurements = ViewUtils.findRequiredViewAsType(source, R.id.button27, "field 'stop_measurements'", Button.class);
    target.measurement_progress = ViewUtils.findRequiredViewAsType(source, R.id.progressBar, "field 'measurement_progress'", ProgressBar.class);
    target.card_view_right_board = ViewUtils.findRequiredViewAsType(source, R.id.card_view_right_board, "field 'card_view_right_board'", CardView.class);
    target.store_button = ViewUtils.findRequiredViewAsType(source, R.id.store_button, "field 'store_button'", Button.class);
    target.mediantext = ViewUtils.findRequiredViewAsType(source, R.id.textView114, "field 'mediantext'", TextView.class);
    target.medianvalue = ViewUtils.findRequiredViewAsType(source, R.id.textView117, "field 'medianvalue'", TextView.class);
  }

  @Override
  public void unbind() {
    AquascapeTool target = this.target;
    // A second call finds target null and throws IllegalStateException; the local copy above is
    // what lets the fields still be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding lets go of the target as soon as unbind() starts.
    this.target = null;

    // Each field set in the constructor is nulled here so the target holds no views of the
    // released layout; code in AquascapeTool that reads them afterwards gets null. A field added
    // to the constructor needs a matching line here.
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
    target.numberPickerHours = null;
    target.numberPickerMinutes = null;
    target.numberPickerSeconds = null;
    target.timeswitch = null;
    target.switch_gps = null;
    target.card_view_start = null;
    target.csv_button = null;
    target.minimalvaluetext = null;
    target.buttonresetgraph = null;
    target.button_1s = null;
    target.switch_frequency = null;
    target.text_frequency = null;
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
