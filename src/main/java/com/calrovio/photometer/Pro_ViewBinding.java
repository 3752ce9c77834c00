/*
 * Binds the Pro screen's 18 views into fields of a Pro instance and clears them again: 17 Button
 * fields and one banner AdView. The constructor resolves each id in the given root view and
 * assigns the result to the matching field. unbind nulls the same 18 fields on its first call and
 * throws on any later call.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;

import binding.ViewUtils;

/**
 * Holds the Pro instance between construction and unbind, through the Unbinder contract from
 * ButterKnife.
 */
public class Pro_ViewBinding implements Unbinder {
  private Pro target;

  /**
   * The button ids run from button25 to button88 in no numeric order (button60, button59, button61
   * and so on), so each field's id has to be read from its own line.
   */
  public Pro_ViewBinding(Pro target, View source) {
    this.target = target;

    target.greenhouseButton = ViewUtils.findViewAsType(source, R.id.button60, "field 'greenhouseButton'", Button.class);
    target.photographyButton = ViewUtils.findViewAsType(source, R.id.button59, "field 'photographyButton'", Button.class);
    target.solarIntensityButton = ViewUtils.findViewAsType(source, R.id.button61, "field 'solarIntensityButton'", Button.class);
    target.lightMapButton = ViewUtils.findViewAsType(source, R.id.button62, "field 'lightMapButton'", Button.class);
    target.rgbButton = ViewUtils.findViewAsType(source, R.id.button79, "field 'rgbButton'", Button.class);
    target.fishkeepingButton = ViewUtils.findViewAsType(source, R.id.button83, "field 'fishkeepingButton'", Button.class);
    target.audioTunesButton = ViewUtils.findViewAsType(source, R.id.button88, "field 'audioTunesButton'", Button.class);
    target.taskTypesButton = ViewUtils.findViewAsType(source, R.id.button25, "field 'taskTypesButton'", Button.class);
    target.calculatorPPFDButton = ViewUtils.findViewAsType(source, R.id.button36, "field 'calculatorPPFDButton'", Button.class);
    target.calculatorLumenButton = ViewUtils.findViewAsType(source, R.id.button52, "field 'calculatorLumenButton'", Button.class);
    target.calculatorCandelaButton = ViewUtils.findViewAsType(source, R.id.button55, "field 'calculatorCandelaButton'", Button.class);
    target.calculatorWattsButton = ViewUtils.findViewAsType(source, R.id.button56, "field 'calculatorWattsButton'", Button.class);
    target.calculatorExposureButton = ViewUtils.findViewAsType(source, R.id.button57, "field 'calculatorExposureButton'", Button.class);
    target.calculatorFootCandleButton = ViewUtils.findViewAsType(source, R.id.button58, "field 'calculatorFootCandleButton'", Button.class);
    target.donateButton = ViewUtils.findViewAsType(source, R.id.button63, "field 'donateButton'", Button.class);
    // feedback is the one button field without a Button suffix in its name, but it is still bound
    // as a Button.
    target.feedback = ViewUtils.findViewAsType(source, R.id.button64, "field 'feedback'", Button.class);
    target.purchaseProButton = ViewUtils.findViewAsType(source, R.id.button34, "field 'purchaseProButton'", Button.class);
    // bannerAdView is an AdView from the Google Mobile Ads library. It is bound the same way as
    // the buttons, only with that class as the expected type.
    target.bannerAdView = ViewUtils.findViewAsType(source, R.id.bannerAdView, "field 'bannerAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    Pro target = this.target;
    // Throws once the binding has been released, so unbind has an effect only on its first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 18 fields lets the Pro instance outlive its layout without keeping those views
    // reachable through these references.
    target.greenhouseButton = null;
    target.photographyButton = null;
    target.solarIntensityButton = null;
    target.lightMapButton = null;
    target.rgbButton = null;
    target.fishkeepingButton = null;
    target.audioTunesButton = null;
    target.taskTypesButton = null;
    target.calculatorPPFDButton = null;
    target.calculatorLumenButton = null;
    target.calculatorCandelaButton = null;
    target.calculatorWattsButton = null;
    target.calculatorExposureButton = null;
    target.calculatorFootCandleButton = null;
    target.donateButton = null;
    target.feedback = null;
    target.purchaseProButton = null;
    target.bannerAdView = null;
  }
}
