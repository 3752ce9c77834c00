/*
 * Connects a PhotographyTool's views to its fields and releases them in unbind(). The views are a
 * HalfGauge, readouts for isovalue, fvalue and ssvalue with their minus and plus controls, an EV
 * picker, an ISO spinner, two mode cards and several action buttons. Construction binds everything
 * at once. unbind() works only once, because it clears the stored target before nulling the
 * fields.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.shawnlin.numberpicker.NumberPicker;

import utils.ViewUtils;

public class PhotographyTool_ViewBinding implements Unbinder {
  /**
   * The tool being bound. It is null once unbind() has run.
   */
  private PhotographyTool target;

  public PhotographyTool_ViewBinding(PhotographyTool target, View source) {
    this.target = target;

    // Here currentValue reads textView39, the id that OfficeDeskTool's binder uses for solarValue.
    target.currentValue = ViewUtils.bindView(source, R.id.textView39, "field 'currentValue'", TextView.class);
    target.halfGauge = ViewUtils.bindView(source, R.id.halfGauge, "field 'halfGauge'", HalfGauge.class);
    target.metricvalue = ViewUtils.bindView(source, R.id.textView51, "field 'metricvalue'", TextView.class);
    target.isovalue = ViewUtils.bindView(source, R.id.textView153, "field 'isovalue'", TextView.class);
    // The minus and plus pairs use actionButton2 and 3, 5 and 6, and 8 and 9. The ISO pair is
    // requested as Button, while the f and ss pairs are requested as TextView. Changing a field's
    // type therefore means changing its class argument too.
    target.isominus = ViewUtils.bindView(source, R.id.actionButton2, "field 'isominus'", Button.class);
    target.isoplus = ViewUtils.bindView(source, R.id.actionButton3, "field 'isoplus'", Button.class);
    target.fvalue = ViewUtils.bindView(source, R.id.textView157, "field 'fvalue'", TextView.class);
    target.fminus = ViewUtils.bindView(source, R.id.actionButton5, "field 'fminus'", TextView.class);
    target.fplus = ViewUtils.bindView(source, R.id.actionButton6, "field 'fplus'", TextView.class);
    target.ssvalue = ViewUtils.bindView(source, R.id.textView161, "field 'ssvalue'", TextView.class);
    target.ssminus = ViewUtils.bindView(source, R.id.actionButton8, "field 'ssminus'", TextView.class);
    target.ssplus = ViewUtils.bindView(source, R.id.actionButton9, "field 'ssplus'", TextView.class);
    target.switch_auto = ViewUtils.bindView(source, R.id.switch_auto, "field 'switch_auto'", Switch.class);
    target.fCard = ViewUtils.bindView(source, R.id.cardView25, "field 'fCard'", CardView.class);
    target.sCard = ViewUtils.bindView(source, R.id.cardView27, "field 'sCard'", CardView.class);
    target.shareResultsButton = ViewUtils.bindView(source, R.id.button30, "field 'shareResultsButton'", Button.class);
    target.freezebutton = ViewUtils.bindView(source, R.id.button31, "field 'freezebutton'", Button.class);
    // numberPickerEV is the only com.shawnlin NumberPicker in this binder.
    target.numberPickerEV = ViewUtils.bindView(source, R.id.number_picker_ev, "field 'numberPickerEV'", NumberPicker.class);
    target.manualButton = ViewUtils.bindView(source, R.id.button38, "field 'manualButton'", Button.class);
    target.automaticButton = ViewUtils.bindView(source, R.id.button39, "field 'automaticButton'", Button.class);
    // The mode cards manualEV (cardView43) and automaticallyEV (cardView44) pair with manualButton
    // (button38) and automaticButton (button39) above.
    target.manualEV = ViewUtils.bindView(source, R.id.cardView43, "field 'manualEV'", CardView.class);
    target.automaticallyEV = ViewUtils.bindView(source, R.id.cardView44, "field 'automaticallyEV'", CardView.class);
    target.grayCardbutton = ViewUtils.bindView(source, R.id.button50, "field 'grayCardbutton'", Button.class);
    // spinnerIso is the plain android.widget.Spinner on spinner_iso.
    target.spinnerIso = ViewUtils.bindView(source, R.id.spinner_iso, "field 'spinnerIso'", Spinner.class);
  }

  @Override
  public void unbind() {
    PhotographyTool target = this.target;
    // A second unbind() stops here with an exception, because the first call already nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field from the constructor is nulled here, so keep this list in step with the bindings
    // above.
    target.currentValue = null;
    target.halfGauge = null;
    target.metricvalue = null;
    target.isovalue = null;
    target.isominus = null;
    target.isoplus = null;
    target.fvalue = null;
    target.fminus = null;
    target.fplus = null;
    target.ssvalue = null;
    target.ssminus = null;
    target.ssplus = null;
    target.switch_auto = null;
    target.fCard = null;
    target.sCard = null;
    target.shareResultsButton = null;
    target.freezebutton = null;
    target.numberPickerEV = null;
    target.manualButton = null;
    target.automaticButton = null;
    target.manualEV = null;
    target.automaticallyEV = null;
    target.grayCardbutton = null;
    target.spinnerIso = null;
  }
}
