/*
 * Binds 34 views of the SettingsActivity layout onto fields of the activity and releases them
 * again. The constructor resolves each view by id under the given root and writes it straight into
 * the activity, after which the activity can use those fields. unbind() nulls the same 34 fields
 * and detaches this object from the activity. The two methods share only the target reference, and
 * because it is null after unbind(), a second call throws.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.shawnlin.numberpicker.NumberPicker;

import binding.ViewUtils;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind(); null means the bindings have already been
   * released.
   */
  private SettingsActivity target;

  /**
   * All ids are looked up under source, so it must be the root of the layout that contains them.
   * The activity's fields are written directly and therefore must not be private.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.calibrateModeSwitchButtonMultiplier = ViewUtils.findRequiredViewAsType(source, R.id.switch_calibrate_mode_multiplier, "field 'calibrateModeSwitchButtonMultiplier'", Switch.class);
    target.switchmetrics = ViewUtils.findRequiredViewAsType(source, R.id.switch_metrics, "field 'switchmetrics'", Switch.class);
    target.switchDevPro = ViewUtils.findRequiredViewAsType(source, R.id.switchDevPro, "field 'switchDevPro'", Switch.class);
    target.switchRGB = ViewUtils.findRequiredViewAsType(source, R.id.switchRGB, "field 'switchRGB'", Switch.class);
    target.switchInsight = ViewUtils.findRequiredViewAsType(source, R.id.switchInsight, "field 'switchInsight'", Switch.class);
    target.cardViewInsight = ViewUtils.findRequiredViewAsType(source, R.id.cardViewInsight, "field 'cardViewInsight'", CardView.class);
    // The multiplier controls are a numberpicker-library NumberPicker and a platform SeekBar bound
    // as separate fields; nothing in this class links their values.
    target.numberPickerMultiplier = ViewUtils.findRequiredViewAsType(source, R.id.number_picker_multiplier, "field 'numberPickerMultiplier'", NumberPicker.class);
    target.multiInfo = ViewUtils.findRequiredViewAsType(source, R.id.textView15_multiplier, "field 'multiInfo'", TextView.class);
    target.multiInfo2 = ViewUtils.findRequiredViewAsType(source, R.id.textView163, "field 'multiInfo2'", TextView.class);
    target.multiInfo3 = ViewUtils.findRequiredViewAsType(source, R.id.textView156, "field 'multiInfo3'", TextView.class);
    target.multiInfo4 = ViewUtils.findRequiredViewAsType(source, R.id.textView159, "field 'multiInfo4'", TextView.class);
    target.multiInfo5 = ViewUtils.findRequiredViewAsType(source, R.id.textView201, "field 'multiInfo5'", TextView.class);
    target.seekBarMultiplier = ViewUtils.findRequiredViewAsType(source, R.id.seekBar2_multiplier, "field 'seekBarMultiplier'", SeekBar.class);
    target.textViewInfoMultiplier = ViewUtils.findRequiredViewAsType(source, R.id.textView11, "field 'textViewInfoMultiplier'", TextView.class);
    target.buttonlang = ViewUtils.findRequiredViewAsType(source, R.id.button35, "field 'buttonlang'", Button.class);
    target.darkModeSwitch = ViewUtils.findRequiredViewAsType(source, R.id.switch1, "field 'darkModeSwitch'", Switch.class);
    // The sensor and device text views from sensorName through deviceName are only stored here;
    // this code sets no text or listeners on them.
    target.sensorName = ViewUtils.findRequiredViewAsType(source, R.id.textView124, "field 'sensorName'", TextView.class);
    target.sensorVendor = ViewUtils.findRequiredViewAsType(source, R.id.textView126, "field 'sensorVendor'", TextView.class);
    target.sensorRange = ViewUtils.findRequiredViewAsType(source, R.id.textView135, "field 'sensorRange'", TextView.class);
    target.sensorVersion = ViewUtils.findRequiredViewAsType(source, R.id.textView138, "field 'sensorVersion'", TextView.class);
    target.sensorType = ViewUtils.findRequiredViewAsType(source, R.id.textView140, "field 'sensorType'", TextView.class);
    target.sensorResolution = ViewUtils.findRequiredViewAsType(source, R.id.textView142, "field 'sensorResolution'", TextView.class);
    target.sensorPower = ViewUtils.findRequiredViewAsType(source, R.id.textView144, "field 'sensorPower'", TextView.class);
    target.sensorMinDelay = ViewUtils.findRequiredViewAsType(source, R.id.textView146, "field 'sensorMinDelay'", TextView.class);
    target.version = ViewUtils.findRequiredViewAsType(source, R.id.textView150, "field 'version'", TextView.class);
    target.deviceName = ViewUtils.findRequiredViewAsType(source, R.id.textView147, "field 'deviceName'", TextView.class);
    target.luxvalue = ViewUtils.findRequiredViewAsType(source, R.id.textView33, "field 'luxvalue'", TextView.class);
    target.fclux = ViewUtils.findRequiredViewAsType(source, R.id.textView34, "field 'fclux'", TextView.class);
    target.calculateb = ViewUtils.findRequiredViewAsType(source, R.id.button33, "field 'calculateb'", Button.class);
    target.freeze = ViewUtils.findRequiredViewAsType(source, R.id.button31, "field 'freeze'", Button.class);
    // calvalue uses editText4, the same id the two tool bindings use for text_frequency. Each
    // lookup searches only this binding's source view, so the shared id does not clash.
    target.calvalue = ViewUtils.findRequiredViewAsType(source, R.id.editText4, "field 'calvalue'", EditText.class);
    target.cardRate = ViewUtils.findRequiredViewAsType(source, R.id.cardView39, "field 'cardRate'", CardView.class);
    target.cardViewWidget = ViewUtils.findRequiredViewAsType(source, R.id.cardViewWidget, "field 'cardViewWidget'", CardView.class);
    // When adding a view to this list, add its reset to unbind() as well, or the activity keeps a
    // reference to that view after unbinding.
    target.cardViewDevPro = ViewUtils.findRequiredViewAsType(source, R.id.cardViewDevPro, "field 'cardViewDevPro'", CardView.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy lets the method check and clear this.target before it changes any
    // activity field.
    SettingsActivity target = this.target;
    // Calling unbind() a second time throws IllegalStateException at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 34 fields is set back to null in the same order it was bound. Activity code that
    // reads one afterwards sees null rather than a detached view.
    target.calibrateModeSwitchButtonMultiplier = null;
    target.switchmetrics = null;
    target.switchDevPro = null;
    target.switchRGB = null;
    target.switchInsight = null;
    target.cardViewInsight = null;
    target.numberPickerMultiplier = null;
    target.multiInfo = null;
    target.multiInfo2 = null;
    target.multiInfo3 = null;
    target.multiInfo4 = null;
    target.multiInfo5 = null;
    target.seekBarMultiplier = null;
    target.textViewInfoMultiplier = null;
    target.buttonlang = null;
    target.darkModeSwitch = null;
    target.sensorName = null;
    target.sensorVendor = null;
    target.sensorRange = null;
    target.sensorVersion = null;
    target.sensorType = null;
    target.sensorResolution = null;
    target.sensorPower = null;
    target.sensorMinDelay = null;
    target.version = null;
    target.deviceName = null;
    target.luxvalue = null;
    target.fclux = null;
    target.calculateb = null;
    target.freeze = null;
    target.calvalue = null;
    target.cardRate = null;
    target.cardViewWidget = null;
    target.cardViewDevPro = null;
  }
}
