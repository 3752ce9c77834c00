/*
 * Looks up the views of an OfficeDeskTool under one root view and assigns them to its fields, then
 * nulls the same fields in unbind(). The views include a HalfGauge, text readouts, timer pickers
 * and labels, switches, duration buttons, statistic texts and cards. The constructor stores the
 * tool for later release. unbind() checks and clears that stored reference before touching any
 * field, so it runs once. Much of the id set repeats MainActivity's binder (button18 to button24,
 * button27, button29, textView3 to textView10, textView160 to textView193), so changing one of
 * those ids affects both binders.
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

import utils.ViewUtils;

public class OfficeDeskTool_ViewBinding implements Unbinder {
  /**
   * Holds the tool between construction and unbind(). Null means unbinding has already happened.
   */
  private OfficeDeskTool target;

  /**
   * Every lookup searches source and no other root is tried, so source must contain all the ids
   * below.
   */
  public OfficeDeskTool_ViewBinding(OfficeDeskTool target, View source) {
    this.target = target;

    // currentValue uses textView36 and solarValue uses textView39. PhotographyTool's binder maps
    // its own currentValue to textView39, so the same field name points at different ids in
    // different tools.
    target.currentValue = ViewUtils.bindView(source, R.id.textView36, "field 'currentValue'", TextView.class);
    target.solarValue = ViewUtils.bindView(source, R.id.textView39, "field 'solarValue'", TextView.class);
    target.halfGauge = ViewUtils.bindView(source, R.id.halfGauge, "field 'halfGauge'", HalfGauge.class);
    // metrictext is bound to main_info4, not to the main_info id that MainActivity's binder uses.
    target.metrictext = ViewUtils.bindView(source, R.id.main_info4, "field 'metrictext'", TextView.class);
    target.description = ViewUtils.bindView(source, R.id.textView20, "field 'description'", TextView.class);
    target.card_view_board = ViewUtils.bindView(source, R.id.card_view_board, "field 'card_view_board'", CardView.class);
    // The timer texts follow MainActivity's layout of ids: hourtext, minuttext and secoundtext on
    // 160, 164 and 193, the left texts on 166, 168 and 170, and timertext1 to timertext4 on 165 to
    // 171.
    target.hourtext = ViewUtils.bindView(source, R.id.textView160, "field 'hourtext'", TextView.class);
    target.minuttext = ViewUtils.bindView(source, R.id.textView164, "field 'minuttext'", TextView.class);
    target.secoundtext = ViewUtils.bindView(source, R.id.textView193, "field 'secoundtext'", TextView.class);
    target.hleft = ViewUtils.bindView(source, R.id.textView166, "field 'hleft'", TextView.class);
    target.minleft = ViewUtils.bindView(source, R.id.textView168, "field 'minleft'", TextView.class);
    target.secleft = ViewUtils.bindView(source, R.id.textView170, "field 'secleft'", TextView.class);
    target.timertext1 = ViewUtils.bindView(source, R.id.textView165, "field 'timertext1'", TextView.class);
    target.timertext2 = ViewUtils.bindView(source, R.id.textView167, "field 'timertext2'", TextView.class);
    target.timertext3 = ViewUtils.bindView(source, R.id.textView169, "field 'timertext3'", TextView.class);
    target.timertext4 = ViewUtils.bindView(source, R.id.textView171, "field 'timertext4'", TextView.class);
    target.gpstext = ViewUtils.bindView(source, R.id.textView182, "field 'gpstext'", TextView.class);
    // The com.shawnlin pickers come from number_picker_hours, number_picker_minutes and
    // number_picker_seconds.
    target.numberPickerHours = ViewUtils.bindView(source, R.id.number_picker_hours, "field 'numberPickerHours'", NumberPicker.class);
    target.numberPickerMinutes = ViewUtils.bindView(source, R.id.number_picker_minutes, "field 'numberPickerMinutes'", NumberPicker.class);
    target.numberPickerSeconds = ViewUtils.bindView(source, R.id.number_picker_seconds, "field 'numberPickerSeconds'", NumberPicker.class);
    target.timeswitch = ViewUtils.bindView(source, R.id.switch_time, "field 'timeswitch'", Switch.class);
    target.switch_gps = ViewUtils.bindView(source, R.id.switch2, "field 'switch_gps'", Switch.class);
    // The lookups run in a different order than in MainActivity's binder. unbind() below mirrors
    // this file's own order, which keeps the two lists easy to compare line by line.
    target.card_view_start = ViewUtils.bindView(source, R.id.cardView12, "field 'card_view_start'", CardView.class);
    // Named csv_button here, while MainActivity stores the view with the same id as
    // csv_pro_button.
    target.csv_button = ViewUtils.bindView(source, R.id.csv_button, "field 'csv_button'", Button.class);
    // button_1s through button_60s take button18 through button23, in order.
    target.button_1s = ViewUtils.bindView(source, R.id.button18, "field 'button_1s'", Button.class);
    target.button_2s = ViewUtils.bindView(source, R.id.button19, "field 'button_2s'", Button.class);
    target.button_5s = ViewUtils.bindView(source, R.id.button20, "field 'button_5s'", Button.class);
    target.button_10s = ViewUtils.bindView(source, R.id.button21, "field 'button_10s'", Button.class);
    target.button_30s = ViewUtils.bindView(source, R.id.button22, "field 'button_30s'", Button.class);
    target.button_60s = ViewUtils.bindView(source, R.id.button23, "field 'button_60s'", Button.class);
    target.action_button = ViewUtils.bindView(source, R.id.actionButton, "field 'action_button'", Button.class);
    // samples_number_text (textView9) is bound here, but samples_number (textView10) only further
    // down, beside the min, ave and max values.
    target.samples_number_text = ViewUtils.bindView(source, R.id.textView9, "field 'samples_number_text'", TextView.class);
    target.start_measurement_button = ViewUtils.bindView(source, R.id.button24, "field 'start_measurement_button'", Button.class);
    target.reset_measurements = ViewUtils.bindView(source, R.id.button29, "field 'reset_measurements'", Button.class);
    target.switch_frequency = ViewUtils.bindView(source, R.id.switch4, "field 'switch_frequency'", Switch.class);
    target.minimalvaluetext = ViewUtils.bindView(source, R.id.textView173, "field 'minimalvaluetext'", TextView.class);
    target.text_frequency = ViewUtils.bindView(source, R.id.editText4, "field 'text_frequency'", EditText.class);
    target.buttonresetgraph = ViewUtils.bindView(source, R.id.button47, "field 'buttonresetgraph'", Button.class);
    target.samples_number = ViewUtils.bindView(source, R.id.textView10, "field 'samples_number'", TextView.class);
    target.max_light_value = ViewUtils.bindView(source, R.id.textView3, "field 'max_light_value'", TextView.class);
    target.min_light_value = ViewUtils.bindView(source, R.id.textView5, "field 'min_light_value'", TextView.class);
    target.ave_light_value = ViewUtils.bindView(source, R.id.textView4, "field 'ave_light_value'", TextView.class);
    target.min_light_value_label = ViewUtils.bindView(source, R.id.textView6, "field 'min_light_value_label'", TextView.class);
    target.ave_light_value_label = ViewUtils.bindView(source, R.id.textView7, "field 'ave_light_value_label'", TextView.class);
    target.max_light_value_label = ViewUtils.bindView(source, R.id.textView8, "field 'max_light_value_label'", TextView.class);
    target.stop_measurements = ViewUtils.bindView(source, R.id.button27, "field 'stop_measurements'", Button.class);
    // The only ProgressBar, taken from R.id.progressBar.
    target.measurement_progress = ViewUtils.bindView(source, R.id.progressBar, "field 'measurement_progress'", ProgressBar.class);
    target.card_view_right_board = ViewUtils.bindView(source, R.id.card_view_right_board, "field 'card_view_right_board'", CardView.class);
    target.store_button = ViewUtils.bindView(source, R.id.store_button, "field 'store_button'", Button.class);
    target.mediantext = ViewUtils.bindView(source, R.id.textView114, "field 'mediantext'", TextView.class);
    target.medianvalue = ViewUtils.bindView(source, R.id.textView117, "field 'medianvalue'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficeDeskTool target = this.target;
    // Throws on a repeated unbind(), because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields so the binder stops keeping the tool reachable.
    this.target = null;

    // Nulls every field from the constructor, in the same sequence. A new binding needs its own
    // line here, or its view stays referenced after unbind().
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
    target.switch_frequency = null;
    target.minimalvaluetext = null;
    target.text_frequency = null;
    target.buttonresetgraph = null;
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
    // After this the binder cannot be reused. target is null, so binding again needs a new
    // instance.
    target.medianvalue = null;
  }
}
