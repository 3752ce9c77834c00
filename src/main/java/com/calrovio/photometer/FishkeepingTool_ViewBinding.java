/*
 * Binds a FishkeepingTool's spinner, four EditText inputs and two TextViews from the source view,
 * assigning each to a target field, and nulls them in unbind(), which can run once per binding.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewUtils;

public class FishkeepingTool_ViewBinding implements Unbinder {
  private FishkeepingTool target;

  public FishkeepingTool_ViewBinding(FishkeepingTool target, View source) {
    this.target = target;

    target.spinnerFishKeeping = ViewUtils.findRequiredViewAsType(source, R.id.spinnerFiskKeeping, "field 'spinnerFishKeeping'", Spinner.class);
    // lenghtText, widthText, heightText and volumeText take consecutive ids edittext6 to
    // edittext9; literText and lumenText read textView177 and textView179.
    target.lenghtText = ViewUtils.findRequiredViewAsType(source, R.id.edittext6, "field 'lenghtText'", EditText.class);
    target.widthText = ViewUtils.findRequiredViewAsType(source, R.id.edittext7, "field 'widthText'", EditText.class);
    target.heightText = ViewUtils.findRequiredViewAsType(source, R.id.edittext8, "field 'heightText'", EditText.class);
    target.volumeText = ViewUtils.findRequiredViewAsType(source, R.id.edittext9, "field 'volumeText'", EditText.class);
    target.literText = ViewUtils.findRequiredViewAsType(source, R.id.textView177, "field 'literText'", TextView.class);
    target.lumenText = ViewUtils.findRequiredViewAsType(source, R.id.textView179, "field 'lumenText'", TextView.class);
  }

  @Override
  public void unbind() {
    FishkeepingTool target = this.target;
    // Null here means unbind() already ran, so the call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerFishKeeping = null;
    target.lenghtText = null;
    target.widthText = null;
    target.heightText = null;
    target.volumeText = null;
    target.literText = null;
    target.lumenText = null;
  }
}
