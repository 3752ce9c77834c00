/*
 * Binds nine views of a Donate screen, seven buttons and text views plus one ImageView, by looking
 * up each id in the source view with ViewUtils.findRequiredViewAsType and writing the result into
 * the target's field. unbind() drops the stored target and nulls all nine fields.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewUtils;

public class Donate_ViewBinding implements Unbinder {
  private Donate target;

  public Donate_ViewBinding(Donate target, View source) {
    this.target = target;

    target.donateBtn = ViewUtils.findRequiredViewAsType(source, R.id.button26, "field 'donateBtn'", Button.class);
    // The subscription suffixes are no guide to the ids: donateBtnSubscription3 reads button77,
    // donateBtnSubscription6 reads button76 and donateBtnSubscription12 reads button37.
    target.donateBtnSubscription3 = ViewUtils.findRequiredViewAsType(source, R.id.button77, "field 'donateBtnSubscription3'", Button.class);
    target.donateBtnSubscription6 = ViewUtils.findRequiredViewAsType(source, R.id.button76, "field 'donateBtnSubscription6'", Button.class);
    target.donateBtnSubscription12 = ViewUtils.findRequiredViewAsType(source, R.id.button37, "field 'donateBtnSubscription12'", Button.class);
    target.facebook = ViewUtils.findRequiredViewAsType(source, R.id.button31, "field 'facebook'", Button.class);
    target.text110 = ViewUtils.findRequiredViewAsType(source, R.id.textView110, "field 'text110'", TextView.class);
    target.text111 = ViewUtils.findRequiredViewAsType(source, R.id.textView111, "field 'text111'", TextView.class);
    // AdsLimitText is bound from maxAdsText, one of the few ids here with a descriptive name.
    target.AdsLimitText = ViewUtils.findRequiredViewAsType(source, R.id.maxAdsText, "field 'AdsLimitText'", TextView.class);
    target.imageHeart = ViewUtils.findRequiredViewAsType(source, R.id.imageView25, "field 'imageHeart'", ImageView.class);
  }

  @Override
  public void unbind() {
    Donate target = this.target;
    // A second unbind() finds target null and throws, so each binding releases its nine views
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.donateBtn = null;
    target.donateBtnSubscription3 = null;
    target.donateBtnSubscription6 = null;
    target.donateBtnSubscription12 = null;
    target.facebook = null;
    target.text110 = null;
    target.text111 = null;
    target.AdsLimitText = null;
    target.imageHeart = null;
  }
}
