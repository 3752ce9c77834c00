/*
 * Connects an RgbTool to its 46 layout views and later releases them. The constructor looks up
 * each id in the root view and stores the view in the target: a camera preview, a capture button,
 * colour and light readouts, plus the same timer, interval, frequency and measurement controls the
 * other tool bindings fill. unbind nulls all 46 fields and clears the binding's reference on its
 * first call, and throws on any later one.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;

import binding.ViewUtils;

/**
 * Implements ButterKnife's Unbinder, so the RgbTool owner can release every view bound here with
 * one call.
 */
public class RgbTool_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null value is how a second unbind is
   * detected.
   */
  private RgbTool target;

  /**
   * target must be non-null, because each line assigns one of its fields. source is the root view
   * searched for every id.
   */
  public RgbTool_ViewBinding(RgbTool target, View source) {
    this.target = target;

    // captureImage is typed as a MaterialButton from the Material Components library, unlike the
    // plain Button fields below.
    target.captureImage = ViewUtils.findViewAsType(source, R.id.button51, "field 'captureImage'", MaterialButton.class);
    target.estimatedLux = ViewUtils.findViewAsType(source, R.id.textView218, "field 'estimatedLux'", TextView.class);
    target.perceivedLightness = ViewUtils.findViewAsType(source, R.id.textView220, "field 'perceivedLightness'", TextView.class);
    target.luminance = ViewUtils.findViewAsType(source, R.id.textView222, "field 'luminance'", TextView.class);
    // colorSquare is bound as a TextView, so its type here is TextView even though the name speaks
    // of a square.
    target.colorSquare = ViewUtils.findViewAsType(source, R.id.textView241, "field 'colorSquare'", TextView.class);
    target.kelvinValue = ViewUtils.findViewAsType(source, R.id.textView245, "field 'kelvinValue'", TextView.class);
    // realtime_progress (progressBar2) is a separate ProgressBar from measurement_progress
    // (progressBar), so the two can show progress independently.
    target.realtime_progress = ViewUtils.findViewAsType(source, R.id.progressBar2, "field 'realtime_progress'", ProgressBar.class);
    // mPreviewView is a CameraX PreviewView from androidx.camera.view, the view that displays a
    // camera feed.
    target.mPreviewView = ViewUtils.findViewAsType(source, R.id.cameraPreviewView, "field 'mPreviewView'", PreviewView.class);
    target.changeCamera = ViewUtils.findViewAsType(source, R.id.button53, "field 'changeCamera'", Button.class);
    target.pdfSave = ViewUtils.findViewAsType(source, R.id.button80, "field 'pdfSave'", Button.class);
    // The red, green and blue readouts sit on textView195, textView204 and textView205.
    target.txtRed = ViewUtils.findViewAsType(source, R.id.textView195, "field 'txtRed'", TextView.class);
    target.txtGreen = ViewUtils.findViewAsType(source, R.id.textView204, "field 'txtGreen'", TextView.class);
    target.txtBlue = ViewUtils.findViewAsType(source, R.id.textView205, "field 'txtBlue'", TextView.class);
    // From here on, the fields share their ids with the plant and reading tool bindings, so a
    // layout change to those ids affects all three.
    target.timeswitch = ViewUtils.findViewAsType(source, R.id.switch_time, "field 'timeswitch'", Switch.class);
    target.csv_button = ViewUtils.findViewAsType(source, R.id.csv_button, "field 'csv_button'", Button.class);
    target.text_frequency = ViewUtils.findViewAsType(source, R.id.editText4, "field 'text_frequency'", EditText.class);
    // The interval buttons again map button18 to button23 to 1, 2, 5, 10, 30 and 60 seconds.
    target.button_1s = ViewUtils.findViewAsType(source, R.id.button18, "field 'button_1s'", Button.class);
    target.button_2s = ViewUtils.findViewAsType(source, R.id.button19, "field 'button_2s'", Button.class);
    target.button_5s = ViewUtils.findViewAsType(source, R.id.button20, "field 'button_5s'", Button.class);
    target.button_10s = ViewUtils.findViewAsType(source, R.id.button21, "field 'button_10s'", Button.class);
    target.button_30s = ViewUtils.findViewAsType(source, R.id.button22, "field 'button_30s'", Button.class);
    target.button_60s = ViewUtils.findViewAsType(source, R.id.button23, "field 'button_60s'", Button.class);
    target.action_button = ViewUtils.findViewAsType(source, R.id.actionButton, "field 'action_button'", Button.class);
    target.samples_number_text = ViewUtils.findViewAsType(source, R.id.textView9, "field 'samples_number_text'", TextView.class);
    target.start_measurement_button = ViewUtils.findViewAsType(source, R.id.button24, "field 'start_measurement_button'", Button.class);
    target.reset_measurements = ViewUtils.findViewAsType(source, R.id.button29, "field 'reset_measurements'", Button.class);
    target.stop_measurements = ViewUtils.findViewAsType(source, R.id.button27, "field 'stop_measurements'", Button.class);
    // measurement_progress uses the plain id progressBar, the same one ReadingTool_ViewBinding
    // binds.
    target.measurement_progress = ViewUtils.findViewAsType(source, R.id.progressBar, "field 'measurement_progress'", ProgressBar.class);
    target.card_view_right_board = ViewUtils.findViewAsType(source, R.id.card_view_right_board, "field 'card_view_right_board'", CardView.class);
    target.card_view_start = ViewUtils.findViewAsType(source, R.id.cardView12, "field 'card_view_start'", CardView.class);
    target.switch_frequency = ViewUtils.findViewAsType(source, R.id.switch4, "field 'switch_frequency'", Switch.class);
    // The time display and timer label fields are bound here in the same id order as in the other
    // tool bindings, textView160 through textView171.
    target.card_view_board = ViewUtils.findViewAsType(source, R.id.card_view_board, "field 'card_view_board'", CardView.class);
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
    // minimalvaluetext comes from textView173, as in the plant and reading bindings.
    target.minimalvaluetext = ViewUtils.findViewAsType(source, R.id.textView173, "field 'minimalvaluetext'", TextView.class);
    // These are the shawnlin NumberPicker type, not android.widget.NumberPicker.
    target.numberPickerHours = ViewUtils.findViewAsType(source, R.id.number_picker_hours, "field 'numberPickerHours'", NumberPicker.class);
    target.numberPickerMinutes = ViewUtils.findViewAsType(source, R.id.number_picker_minutes, "field 'numberPickerMinutes'", NumberPicker.class);
    target.numberPickerSeconds = ViewUtils.findViewAsType(source, R.id.number_picker_seconds, "field 'numberPickerSeconds'", NumberPicker.class);
  }

  @Override
  public void unbind() {
    // Taken into a local so the binding's reference can be cleared before the fields are nulled.
    RgbTool target = this.target;
    // A second unbind throws here, so fields are never cleared twice through one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding stops referencing the RgbTool, so it no longer keeps the tool reachable.
    this.target = null;

    // Nulls all 46 fields filled by the constructor, including the camera preview, so the tool no
    // longer references views of the released layout. A new field bound above needs its own line
    // here.
    target.captureImage = null;
    target.estimatedLux = null;
    target.perceivedLightness = null;
    target.luminance = null;
    target.colorSquare = null;
    target.kelvinValue = null;
    target.realtime_progress = null;
    target.mPreviewView = null;
    target.changeCamera = null;
    target.pdfSave = null;
    target.txtRed = null;
    target.txtGreen = null;
    target.txtBlue = null;
    target.timeswitch = null;
    target.csv_button = null;
    target.text_frequency = null;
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
    target.stop_measurements = null;
    target.measurement_progress = null;
    target.card_view_right_board = null;
    target.card_view_start = null;
    target.switch_frequency = null;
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
    target.minimalvaluetext = null;
    target.numberPickerHours = null;
    target.numberPickerMinutes = null;
    // The last picker is cleared, completing the set of 46 fields the constructor assigned.
    target.numberPickerSeconds = null;
  }
}
