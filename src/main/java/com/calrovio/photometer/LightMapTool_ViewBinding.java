/*
 * Attaches a LightMapTool's heat map, reading texts, cards and buttons to views found by id under
 * a root view, and detaches them again. The constructor fills 24 fields through the lookup helper.
 * unbind() nulls those 24 fields, drops the target and throws if it is called again.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import ca.hss.heatmaplib.HeatMap;

import binding.ViewUtils;

/**
 * Butter Knife Unbinder for a single LightMapTool. Its unbind() undoes only what its constructor
 * set.
 */
public class LightMapTool_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind(). Its being null is what makes any later unbind() throw.
   */
  private LightMapTool target;

  public LightMapTool_ViewBinding(LightMapTool target, View source) {
    this.target = target;

    // heatmap must be a ca.hss.heatmaplib.HeatMap in the layout, because that class is what is
    // requested here.
    target.heatmap = ViewUtils.findRequiredView(source, R.id.heatmap, "field 'heatmap'", HeatMap.class);
    target.currentLux = ViewUtils.findRequiredView(source, R.id.textView226, "field 'currentLux'", TextView.class);
    target.currentLuxText = ViewUtils.findRequiredView(source, R.id.textView197, "field 'currentLuxText'", TextView.class);
    target.cornertext = ViewUtils.findRequiredView(source, R.id.textView227, "field 'cornertext'", TextView.class);
    // The numbered fields form three parallel groups of five. Index n links cornervNlux (odd ids
    // textView229 to textView237), cornervN (cardView52 to cardView56) and cornerbtnN (button42 to
    // button46); for example, index 3 is textView233, cardView54 and button44.
    target.cornerv1lux = ViewUtils.findRequiredView(source, R.id.textView229, "field 'cornerv1lux'", TextView.class);
    target.cornerv2lux = ViewUtils.findRequiredView(source, R.id.textView231, "field 'cornerv2lux'", TextView.class);
    target.cornerv3lux = ViewUtils.findRequiredView(source, R.id.textView233, "field 'cornerv3lux'", TextView.class);
    target.cornerv4lux = ViewUtils.findRequiredView(source, R.id.textView235, "field 'cornerv4lux'", TextView.class);
    target.cornerv5lux = ViewUtils.findRequiredView(source, R.id.textView237, "field 'cornerv5lux'", TextView.class);
    target.cornerv1 = ViewUtils.findRequiredView(source, R.id.cardView52, "field 'cornerv1'", CardView.class);
    target.cornerv2 = ViewUtils.findRequiredView(source, R.id.cardView53, "field 'cornerv2'", CardView.class);
    target.cornerv3 = ViewUtils.findRequiredView(source, R.id.cardView54, "field 'cornerv3'", CardView.class);
    target.cornerv4 = ViewUtils.findRequiredView(source, R.id.cardView55, "field 'cornerv4'", CardView.class);
    target.cornerv5 = ViewUtils.findRequiredView(source, R.id.cardView56, "field 'cornerv5'", CardView.class);
    target.heatmapcard = ViewUtils.findRequiredView(source, R.id.cardView49, "field 'heatmapcard'", CardView.class);
    target.measurementbutton = ViewUtils.findRequiredView(source, R.id.button41, "field 'measurementbutton'", Button.class);
    target.cornerbtn1 = ViewUtils.findRequiredView(source, R.id.button42, "field 'cornerbtn1'", Button.class);
    target.cornerbtn2 = ViewUtils.findRequiredView(source, R.id.button43, "field 'cornerbtn2'", Button.class);
    target.cornerbtn3 = ViewUtils.findRequiredView(source, R.id.button44, "field 'cornerbtn3'", Button.class);
    target.cornerbtn4 = ViewUtils.findRequiredView(source, R.id.button45, "field 'cornerbtn4'", Button.class);
    target.cornerbtn5 = ViewUtils.findRequiredView(source, R.id.button46, "field 'cornerbtn5'", Button.class);
    target.mapbutton = ViewUtils.findRequiredView(source, R.id.button48, "field 'mapbutton'", Button.class);
    target.resetbutton = ViewUtils.findRequiredView(source, R.id.button49, "field 'resetbutton'", Button.class);
    target.exportPdfButton = ViewUtils.findRequiredView(source, R.id.button28, "field 'exportPdfButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Local copy so the check below and the clearing share one value.
    LightMapTool target = this.target;
    // A repeat call ends here with IllegalStateException. Only the first unbind() clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the 24 fields set in the constructor, in the same order. Keep both lists in
    // step when changing bindings.
    target.heatmap = null;
    target.currentLux = null;
    target.currentLuxText = null;
    target.cornertext = null;
    target.cornerv1lux = null;
    target.cornerv2lux = null;
    target.cornerv3lux = null;
    target.cornerv4lux = null;
    target.cornerv5lux = null;
    target.cornerv1 = null;
    target.cornerv2 = null;
    target.cornerv3 = null;
    target.cornerv4 = null;
    target.cornerv5 = null;
    target.heatmapcard = null;
    target.measurementbutton = null;
    target.cornerbtn1 = null;
    target.cornerbtn2 = null;
    target.cornerbtn3 = null;
    target.cornerbtn4 = null;
    target.cornerbtn5 = null;
    target.mapbutton = null;
    target.resetbutton = null;
    target.exportPdfButton = null;
  }
}
