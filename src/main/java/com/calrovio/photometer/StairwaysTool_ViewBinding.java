/*
 * Connects a StairwaysTool instance to the views of an inflated layout and later lets go of them.
 * The constructor looks up each view by its resource id inside the given source view, checks it
 * against the expected widget class, and writes it straight into a field of the target. unbind()
 * reverses this by setting each of those fields back to null. The binding holds the target only
 * between those two calls, and that reference is also the flag that stops a second unbind. The ids
 * and field names are the same as in WorkshopTool_ViewBinding; only the lookup order differs.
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
import butterknife.internal.Utils;

import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Implements ButterKnife's Unbinder so the owner can keep it and call unbind() later. The target
 * fields it writes are accessed from this class in the same package, so they cannot be private.
 */
public class StairwaysTool_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind(). A null value means the bindings were
   * already released.
   */
  private StairwaysTool target;

  /**
   * source must contain every id below, each with a matching widget class. findRequiredViewAsType
   * throws IllegalStateException when an id is absent or the view has another class, and the
   * quoted field description names the culprit in the message.
   */
  public StairwaysTool_ViewBinding(StairwaysTool target, View source) {
    // Stored before any lookup. If a later lookup throws, the constructor never returns, so no
    // Unbinder exists to clear the fields that were already written.
    this.target = target;

    // Lookups run top to bottom and stop at the first failure. For example, if the layout lacked
    // R.id.halfGauge, currentValue and solarValue would already be set, while halfGauge and every
    // later field keep their old values.
    target.currentValue = Utils.findRequiredViewAsType(source, R.id.textView36, "field 'currentValue'", TextView.class);
    target.solarValue = Utils.findRequiredViewAsType(source, R.id.textView39, "field 'solarValue'", TextView.class);
    // HalfGauge comes from the third-party gauge library, so the layout must declare that class,
    // or a subclass of it, for the type check to pass.
    target.halfGauge = Utils.findRequiredViewAsType(source, R.id.halfGauge, "field 'halfGauge'", HalfGauge.class);
    target.metrictext = Utils.findRequiredViewAsType(source, R.id.main_info4, "field 'metrictext'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'description'", TextView.class);
    target.card_view_board = Utils.findRequiredViewAsType(source, R.id.card_view_board, "field 'card_view_board'", CardView.class);
    target.hourtext = Utils.findRequiredViewAsType(source, R.id.textView160, "field 'hourtext'", TextView.class);
    target.minuttext = Utils.findRequiredViewAsType(source, R.id.textView164, "field 'minuttext'", TextView.class);
    target.secoundtext = Utils.findRequiredViewAsType(source, R.id.textView193, "field 'secoundtext'", TextView.class);
    target.hleft = Utils.findRequiredViewAsType(source, R.id.textView166, "field 'hleft'", TextView.class);
    target.minleft = Utils.findRequiredViewAsType(source, R.id.textView168, "field 'minleft'", TextView.class);
    target.secleft = Utils.findRequiredViewAsType(source, R.id.textView170, "field 'secleft'", TextView.class);
    target.timertext1 = Utils.findRequiredViewAsType(source, R.id.textView165, "field 'timertext1'", TextView.class);
    target.timertext2 = Utils.findRequiredViewAsType(source, R.id.textView167, "field 'timertext2'", TextView.class);
    target.timertext3 = Utils.findRequiredViewAsType(source, R.id.textView169, "field 'timertext3'", TextView.class);
    target.timertext4 = Utils.findRequiredViewAsType(source, R.id.textView171, "field 'timertext4'", TextView.class);
    target.gpstext = Utils.findRequiredViewAsType(source, R.id.textView182, "field 'gpstext'", TextView.class);
    // All three pickers use com.shawnlin.numberpicker.NumberPicker, not the platform
    // android.widget.NumberPicker. A platform picker under these ids fails the check.
    target.numberPickerHours = Utils.findRequiredViewAsType(source, R.id.number_picker_hours, "field 'numberPickerHours'", NumberPicker.class);
    target.numberPickerMinutes = Utils.findRequiredViewAsType(source, R.id.number_picker_minutes, "field 'numberPickerMinutes'", NumberPicker.class);
    target.numberPickerSeconds = Utils.findRequiredViewAsType(source, R.id.number_picker_seconds, "field 'numberPickerSeconds'", NumberPicker.class);
    target.buttonresetgraph = Utils.findRequiredViewAsType(source, R.id.button47, "field 'buttonresetgraph'", Button.class);
    target.timeswitch = Utils.findRequiredViewAsType(source, R.id.switch_time, "field 'timeswitch'", Switch.class);
    target.switch_gps = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch_gps'", Switch.class);
    target.card_view_start = Utils.findRequiredViewAsType(source, R.id.cardView12, "field 'card_view_start'", CardView.class);
    target.csv_button = Utils.findRequiredViewAsType(source, R.id.csv_button, "field 'csv_button'", Button.class);
    target.button_1s = Utils.findRequiredViewAsType(source, R.id.button18, "field 'button_1s'", Button.class);
    target.button_2s = Utils.findRequiredViewAsType(source, R.id.button19, "field 'button_2s'", Button.class);
    target.switch_frequency = Utils.findRequiredViewAsType(source, R.id.switch4, "field 'switch_frequency'", Switch.class);
    // The check is a class cast, so any EditText subclass placed under this id also passes.
    target.text_frequency = Utils.findRequiredViewAsType(source, R.id.editText4, "field 'text_frequency'", EditText.class);
    target.button_5s = Utils.findRequiredViewAsType(source, R.id.button20, "field 'button_5s'", Button.class);
    target.button_10s = Utils.findRequiredViewAsType(source, R.id.button21, "field 'button_10s'", Button.class);
    target.button_30s = Utils.findRequiredViewAsType(source, R.id.button22, "field 'button_30s'", Button.class);
    target.button_60s = Utils.findRequiredViewAsType(source, R.id.button23, "field 'button_60s'", Button.class);
    target.action_button = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'action_button'", Button.class);
    target.minimalvaluetext = Utils.findRequiredViewAsType(source, R.id.textView173, "field 'minimalvaluetext'", TextView.class);
    target.samples_number_text = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'samples_number_text'", TextView.class);
    target.start_measurement_button = Utils.findRequiredViewAsType(source, R.id.button24, "field 'start_measurement_button'", Button.class);
    target.reset_measurements = Utils.findRequiredViewAsType(source, R.id.button29, "field 'reset_measurements'", Button.class);
    target.samples_number = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'samples_number'", TextView.class);
    target.max_light_value = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'max_light_value'", TextView.class);
    target.min_light_value = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'min_light_value'", TextView.class);
    target.ave_light_value = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'ave_light_value'", TextView.class);
    target.min_light_value_label = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'min_light_value_label'", TextView.class);
    target.ave_light_value_label = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'ave_light_value_label'", TextView.class);
    target.max_light_value_label = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'max_light_value_label'", TextView.class);
    target.stop_measurements = Utils.findRequiredViewAsType(source, R.id.button27, "field 'stop_measurements'", Button.class);
    target.measurement_progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'measurement_progress'", ProgressBar.class);
    target.card_view_right_board = Utils.findRequiredViewAsType(source, R.id.card_view_right_board, "field 'card_view_right_board'", CardView.class);
    target.store_button = Utils.findRequiredViewAsType(source, R.id.store_button, "field 'store_button'", Button.class);
    target.mediantext = Utils.findRequiredViewAsType(source, R.id.textView114, "field 'mediantext'", TextView.class);
    target.medianvalue = Utils.findRequiredViewAsType(source, R.id.textView117, "field 'medianvalue'", TextView.class);
  }

  /**
   * Drops the target's view references after the layout is no longer used. It must be called at
   * most once per binding.
   */
  @Override
  public void unbind() {
    // Read into a local because the field is cleared next; all the writes below go through this
    // local.
    StairwaysTool target = this.target;
    // Calling unbind() twice in a row works like this: the first call clears everything, and the
    // second stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding no longer refers to the target after this
    // call returns.
    this.target = null;

    // After these writes, code on the target that still touches a bound view gets a
    // NullPointerException.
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
    target.buttonresetgraph = null;
    target.timeswitch = null;
    target.switch_gps = null;
    target.card_view_start = null;
    target.csv_button = null;
    target.button_1s = null;
    target.button_2s = null;
    target.switch_frequency = null;
    target.text_frequency = null;
    target.button_5s = null;
    target.button_10s = null;
    target.button_30s = null;
    target.button_60s = null;
    target.action_button = null;
    target.minimalvaluetext = null;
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
    // A field added to the constructor needs a matching line in this block, or the target keeps
    // that view after unbind().
    target.medianvalue = null;
  }
}
