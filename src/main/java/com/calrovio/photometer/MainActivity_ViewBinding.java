/*
 * Fills a MainActivity's view fields from ids under one root view, then nulls every one of them in
 * unbind(). The fields cover text readouts, duration buttons, timer pickers and switches, cards, a
 * camera preview, a web view and a speedometer gauge. Construction does all lookups in one pass
 * and stores the activity. unbind() releases the activity first, then each field, and works only
 * once. Many ids here (actionButton, button18 to button23, textView160 to textView193, the
 * number_picker ids) are also bound by OfficeDeskTool's binder, so changing one of those ids
 * affects both classes.
 */
package com.calrovio.photometer;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.github.anastr.speedviewlib.TubeSpeedometer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.shawnlin.numberpicker.NumberPicker;

import utils.ViewUtils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is null after unbind(), which is how unbind() detects a
   * repeat call.
   */
  private MainActivity target;

  /**
   * Every lookup searches source, so source must be the root that contains all the ids below.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Field names and ids do not line up. samples_number_text is textView9 and samples_number is
    // textView10. The max, ave and min values sit on textView3, textView4 and textView5, and their
    // labels on textView8, textView7 and textView6.
    target.main_info = ViewUtils.bindView(source, R.id.main_info, "field 'main_info'", TextView.class);
    target.action_button = ViewUtils.bindView(source, R.id.actionButton, "field 'action_button'", Button.class);
    target.samples_number_text = ViewUtils.bindView(source, R.id.textView9, "field 'samples_number_text'", TextView.class);
    target.samples_number = ViewUtils.bindView(source, R.id.textView10, "field 'samples_number'", TextView.class);
    target.max_light_value = ViewUtils.bindView(source, R.id.textView3, "field 'max_light_value'", TextView.class);
    target.min_light_value = ViewUtils.bindView(source, R.id.textView5, "field 'min_light_value'", TextView.class);
    target.ave_light_value = ViewUtils.bindView(source, R.id.textView4, "field 'ave_light_value'", TextView.class);
    target.min_light_value_label = ViewUtils.bindView(source, R.id.textView6, "field 'min_light_value_label'", TextView.class);
    target.ave_light_value_label = ViewUtils.bindView(source, R.id.textView7, "field 'ave_light_value_label'", TextView.class);
    target.max_light_value_label = ViewUtils.bindView(source, R.id.textView8, "field 'max_light_value_label'", TextView.class);
    target.fc_value_info = ViewUtils.bindView(source, R.id.textView12, "field 'fc_value_info'", TextView.class);
    // card_view_start sits on cardView12. card_view_rgb (CardView64) and cardViewRGB (cardViewRGB,
    // further down) are two separate fields on two separate ids.
    target.card_view_start = ViewUtils.bindView(source, R.id.cardView12, "field 'card_view_start'", CardView.class);
    target.card_view_board = ViewUtils.bindView(source, R.id.card_view_board, "field 'card_view_board'", CardView.class);
    target.card_view_right_board = ViewUtils.bindView(source, R.id.card_view_right_board, "field 'card_view_right_board'", CardView.class);
    target.card_view_rgb = ViewUtils.bindView(source, R.id.CardView64, "field 'card_view_rgb'", CardView.class);
    // estimatedLux, perceivedLightness, luminance, colorSquare and kelvinValue take textView218,
    // 220, 222, 241 and 245. txtRed, txtGreen and txtBlue follow on textView195, 204 and 205.
    target.estimatedLux = ViewUtils.bindView(source, R.id.textView218, "field 'estimatedLux'", TextView.class);
    target.perceivedLightness = ViewUtils.bindView(source, R.id.textView220, "field 'perceivedLightness'", TextView.class);
    target.luminance = ViewUtils.bindView(source, R.id.textView222, "field 'luminance'", TextView.class);
    target.colorSquare = ViewUtils.bindView(source, R.id.textView241, "field 'colorSquare'", TextView.class);
    target.kelvinValue = ViewUtils.bindView(source, R.id.textView245, "field 'kelvinValue'", TextView.class);
    target.txtRed = ViewUtils.bindView(source, R.id.textView195, "field 'txtRed'", TextView.class);
    target.txtGreen = ViewUtils.bindView(source, R.id.textView204, "field 'txtGreen'", TextView.class);
    target.txtBlue = ViewUtils.bindView(source, R.id.textView205, "field 'txtBlue'", TextView.class);
    target.coordinator_layout = ViewUtils.bindView(source, R.id.coordinator_layout, "field 'coordinator_layout'", CoordinatorLayout.class);
    target.calibration_info_button = ViewUtils.bindView(source, R.id.calibrationButton, "field 'calibration_info_button'", Button.class);
    target.csv_pro_button = ViewUtils.bindView(source, R.id.csv_button, "field 'csv_pro_button'", Button.class);
    target.store_button = ViewUtils.bindView(source, R.id.store_button, "field 'store_button'", Button.class);
    // The six duration buttons map in order onto button18 through button23, from button_1s up to
    // button_60s.
    target.button_1s = ViewUtils.bindView(source, R.id.button18, "field 'button_1s'", Button.class);
    target.button_2s = ViewUtils.bindView(source, R.id.button19, "field 'button_2s'", Button.class);
    target.button_5s = ViewUtils.bindView(source, R.id.button20, "field 'button_5s'", Button.class);
    target.button_10s = ViewUtils.bindView(source, R.id.button21, "field 'button_10s'", Button.class);
    target.button_30s = ViewUtils.bindView(source, R.id.button22, "field 'button_30s'", Button.class);
    target.button_60s = ViewUtils.bindView(source, R.id.button23, "field 'button_60s'", Button.class);
    // Requested as a Chip on button32, unlike the Button lookups around it.
    target.button_PRO = ViewUtils.bindView(source, R.id.button32, "field 'button_PRO'", Chip.class);
    // The measurement controls use scattered ids: start on button24, reset on button29, stop on
    // button27, graph reset on button47 and buttonstoplus on button54.
    target.start_measurement_button = ViewUtils.bindView(source, R.id.button24, "field 'start_measurement_button'", Button.class);
    target.reset_measurements = ViewUtils.bindView(source, R.id.button29, "field 'reset_measurements'", Button.class);
    target.buttonresetgraph = ViewUtils.bindView(source, R.id.button47, "field 'buttonresetgraph'", Button.class);
    target.buttonstoplus = ViewUtils.bindView(source, R.id.button54, "field 'buttonstoplus'", Button.class);
    target.stop_measurements = ViewUtils.bindView(source, R.id.button27, "field 'stop_measurements'", Button.class);
    target.measurement_progress = ViewUtils.bindView(source, R.id.progressBar, "field 'measurement_progress'", ProgressBar.class);
    target.shareResultsButton = ViewUtils.bindView(source, R.id.button30, "field 'shareResultsButton'", Button.class);
    target.menu = ViewUtils.bindView(source, R.id.imageView26, "field 'menu'", ImageView.class);
    // The only TubeSpeedometer lookup. Its type comes from the speedviewlib import.
    target.speedView = ViewUtils.bindView(source, R.id.speedView, "field 'speedView'", TubeSpeedometer.class);
    // hourtext, minuttext and secoundtext sit on textView160, 164 and 193. hleft, minleft and
    // secleft use the even ids 166, 168 and 170. timertext1 to timertext4 use the odd ids 165 to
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
    target.minimalvaluetext = ViewUtils.bindView(source, R.id.textView173, "field 'minimalvaluetext'", TextView.class);
    target.mediantext = ViewUtils.bindView(source, R.id.textView114, "field 'mediantext'", TextView.class);
    target.medianvalue = ViewUtils.bindView(source, R.id.textView117, "field 'medianvalue'", TextView.class);
    // These pickers are the com.shawnlin NumberPicker named in the imports, not
    // android.widget.NumberPicker.
    target.numberPickerHours = ViewUtils.bindView(source, R.id.number_picker_hours, "field 'numberPickerHours'", NumberPicker.class);
    target.numberPickerMinutes = ViewUtils.bindView(source, R.id.number_picker_minutes, "field 'numberPickerMinutes'", NumberPicker.class);
    target.numberPickerSeconds = ViewUtils.bindView(source, R.id.number_picker_seconds, "field 'numberPickerSeconds'", NumberPicker.class);
    // timeswitch sits on switch_time, switch_gps on switch2 and switch_frequency on switch4. The
    // EditText text_frequency (editText4) and gpstext (textView182) are bound next to them.
    target.timeswitch = ViewUtils.bindView(source, R.id.switch_time, "field 'timeswitch'", Switch.class);
    target.switch_gps = ViewUtils.bindView(source, R.id.switch2, "field 'switch_gps'", Switch.class);
    target.switch_frequency = ViewUtils.bindView(source, R.id.switch4, "field 'switch_frequency'", Switch.class);
    // The camera preview is the androidx PreviewView and the insights view is a platform WebView.
    // Both are only stored here: nothing is started or loaded.
    target.mPreviewView = ViewUtils.bindView(source, R.id.cameraPreviewView, "field 'mPreviewView'", PreviewView.class);
    target.text_frequency = ViewUtils.bindView(source, R.id.editText4, "field 'text_frequency'", EditText.class);
    target.gpstext = ViewUtils.bindView(source, R.id.textView182, "field 'gpstext'", TextView.class);
    target.chartButton = ViewUtils.bindView(source, R.id.button40, "field 'chartButton'", Button.class);
    target.chartCard = ViewUtils.bindView(source, R.id.cardView36, "field 'chartCard'", CardView.class);
    target.webViewInsights = ViewUtils.bindView(source, R.id.webViewInsights, "field 'webViewInsights'", WebView.class);
    target.cardViewRGB = ViewUtils.bindView(source, R.id.cardViewRGB, "field 'cardViewRGB'", CardView.class);
    target.buttonRGB = ViewUtils.bindView(source, R.id.buttonRGB, "field 'buttonRGB'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Reached when unbind() runs a second time, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released first so the binder holds no reference to the activity once unbinding starts.
    this.target = null;

    // Nulls every field set in the constructor, in the same order. A binding added above needs a
    // matching line here, or the activity keeps that view after unbind().
    target.main_info = null;
    target.action_button = null;
    target.samples_number_text = null;
    target.samples_number = null;
    target.max_light_value = null;
    target.min_light_value = null;
    target.ave_light_value = null;
    target.min_light_value_label = null;
    target.ave_light_value_label = null;
    target.max_light_value_label = null;
    target.fc_value_info = null;
    target.card_view_start = null;
    target.card_view_board = null;
    target.card_view_right_board = null;
    target.card_view_rgb = null;
    target.estimatedLux = null;
    target.perceivedLightness = null;
    target.luminance = null;
    target.colorSquare = null;
    target.kelvinValue = null;
    target.txtRed = null;
    target.txtGreen = null;
    target.txtBlue = null;
    target.coordinator_layout = null;
    target.calibration_info_button = null;
    target.csv_pro_button = null;
    target.store_button = null;
    target.button_1s = null;
    target.button_2s = null;
    target.button_5s = null;
    target.button_10s = null;
    target.button_30s = null;
    target.button_60s = null;
    target.button_PRO = null;
    target.start_measurement_button = null;
    target.reset_measurements = null;
    target.buttonresetgraph = null;
    target.buttonstoplus = null;
    target.stop_measurements = null;
    target.measurement_progress = null;
    target.shareResultsButton = null;
    target.menu = null;
    target.speedView = null;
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
    target.mediantext = null;
    target.medianvalue = null;
    target.numberPickerHours = null;
    target.numberPickerMinutes = null;
    target.numberPickerSeconds = null;
    target.timeswitch = null;
    target.switch_gps = null;
    target.switch_frequency = null;
    target.mPreviewView = null;
    target.text_frequency = null;
    target.gpstext = null;
    target.chartButton = null;
    target.chartCard = null;
    target.webViewInsights = null;
    target.cardViewRGB = null;
    // After this the binder is spent. target is null, and only a new binder can fill the
    // activity's fields again.
    target.buttonRGB = null;
  }
}
