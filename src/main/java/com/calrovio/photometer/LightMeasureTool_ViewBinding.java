/*
 * Binds thirteen Button fields of a LightMeasureTool to views found under one root view, then
 * nulls them again in unbind(). The constructor fills every field and keeps the tool. unbind() can
 * run only once, because it drops that stored reference before clearing the fields.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import utils.ViewUtils;

public class LightMeasureTool_ViewBinding implements Unbinder {
  /**
   * Tool whose fields this binder fills. unbind() sets it to null, which marks the binding as
   * finished.
   */
  private LightMeasureTool target;

  public LightMeasureTool_ViewBinding(LightMeasureTool target, View source) {
    this.target = target;

    // Option numbers do not follow id order: option3 takes button65, option1 button66 and option13
    // button78. Read this table instead of working out an id from an option number.
    target.option3 = ViewUtils.bindView(source, R.id.button65, "field 'option3'", Button.class);
    target.option1 = ViewUtils.bindView(source, R.id.button66, "field 'option1'", Button.class);
    target.option2 = ViewUtils.bindView(source, R.id.button67, "field 'option2'", Button.class);
    target.option4 = ViewUtils.bindView(source, R.id.button68, "field 'option4'", Button.class);
    target.option6 = ViewUtils.bindView(source, R.id.button69, "field 'option6'", Button.class);
    target.option7 = ViewUtils.bindView(source, R.id.button70, "field 'option7'", Button.class);
    target.option9 = ViewUtils.bindView(source, R.id.button71, "field 'option9'", Button.class);
    target.option8 = ViewUtils.bindView(source, R.id.button72, "field 'option8'", Button.class);
    target.option5 = ViewUtils.bindView(source, R.id.button73, "field 'option5'", Button.class);
    target.option10 = ViewUtils.bindView(source, R.id.button74, "field 'option10'", Button.class);
    target.option11 = ViewUtils.bindView(source, R.id.button75, "field 'option11'", Button.class);
    target.option12 = ViewUtils.bindView(source, R.id.button76, "field 'option12'", Button.class);
    target.option13 = ViewUtils.bindView(source, R.id.button78, "field 'option13'", Button.class);
  }

  @Override
  public void unbind() {
    LightMeasureTool target = this.target;
    // A repeated unbind() finds null here and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder stops referencing the tool as soon as unbinding
    // starts.
    this.target = null;

    target.option3 = null;
    target.option1 = null;
    target.option2 = null;
    target.option4 = null;
    target.option6 = null;
    target.option7 = null;
    target.option9 = null;
    target.option8 = null;
    target.option5 = null;
    target.option10 = null;
    target.option11 = null;
    target.option12 = null;
    target.option13 = null;
  }
}
