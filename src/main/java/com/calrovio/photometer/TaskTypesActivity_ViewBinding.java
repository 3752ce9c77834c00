/*
 * Binds the views of a TaskTypesActivity layout to the activity's fields and clears them again.
 * The constructor resolves each id in the source view, type-checks it, and assigns it to the
 * target. unbind() nulls the same fields once and rejects any later call.
 */
package com.calrovio.photometer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Writes directly into TaskTypesActivity fields from the same package, so those fields must not be
 * private.
 */
public class TaskTypesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). After that, null marks the binding as cleared.
   */
  private TaskTypesActivity target;

  /**
   * Each lookup throws IllegalStateException if source has no view with the id, or if the view's
   * class differs from the one given. The first failure aborts the constructor, and fields bound
   * before it stay assigned.
   */
  public TaskTypesActivity_ViewBinding(TaskTypesActivity target, View source) {
    // Assigned before the lookups, but the caller only gets this object if every lookup below
    // succeeds.
    this.target = target;

    target.textStep1 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textStep1'", TextView.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'card1'", CardView.class);
    // These fields take ids of the same name, except that R.id.button3 is bound to buttonReset
    // further down rather than to a field named button3.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
    target.button4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", Button.class);
    target.button5 = Utils.findRequiredViewAsType(source, R.id.button5, "field 'button5'", Button.class);
    target.button6 = Utils.findRequiredViewAsType(source, R.id.button6, "field 'button6'", Button.class);
    target.button7 = Utils.findRequiredViewAsType(source, R.id.button7, "field 'button7'", Button.class);
    target.button8 = Utils.findRequiredViewAsType(source, R.id.button8, "field 'button8'", Button.class);
    target.button9 = Utils.findRequiredViewAsType(source, R.id.button9, "field 'button9'", Button.class);
    target.button10 = Utils.findRequiredViewAsType(source, R.id.button10, "field 'button10'", Button.class);
    target.button11 = Utils.findRequiredViewAsType(source, R.id.button11, "field 'button11'", Button.class);
    target.button12 = Utils.findRequiredViewAsType(source, R.id.button12, "field 'button12'", Button.class);
    target.button13 = Utils.findRequiredViewAsType(source, R.id.button13, "field 'button13'", Button.class);
    target.button14 = Utils.findRequiredViewAsType(source, R.id.button14, "field 'button14'", Button.class);
    target.button15 = Utils.findRequiredViewAsType(source, R.id.button15, "field 'button15'", Button.class);
    target.button16 = Utils.findRequiredViewAsType(source, R.id.button16, "field 'button16'", Button.class);
    target.button17 = Utils.findRequiredViewAsType(source, R.id.button17, "field 'button17'", Button.class);
    target.textStep2 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textStep2'", TextView.class);
    // TextInputLayout and TextInputEditText are Material Components classes, so plain platform
    // EditText views under these ids would fail the type check.
    target.tiLayoutWidth = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'tiLayoutWidth'", TextInputLayout.class);
    target.spaceWidth = Utils.findRequiredViewAsType(source, R.id.space_width, "field 'spaceWidth'", TextInputEditText.class);
    target.tiLayoutLength = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLength, "field 'tiLayoutLength'", TextInputLayout.class);
    target.spaceLength = Utils.findRequiredViewAsType(source, R.id.space_length, "field 'spaceLength'", TextInputEditText.class);
    target.buttonStep2 = Utils.findRequiredViewAsType(source, R.id.button_step2, "field 'buttonStep2'", Button.class);
    target.textStep3 = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'textStep3'", TextView.class);
    target.textStep3_1 = Utils.findRequiredViewAsType(source, R.id.textView25, "field 'textStep3_1'", TextView.class);
    target.textStep3_2 = Utils.findRequiredViewAsType(source, R.id.textView24, "field 'textStep3_2'", TextView.class);
    target.textStep3_3 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textStep3_3'", TextView.class);
    target.textStep3_4 = Utils.findRequiredViewAsType(source, R.id.textView29, "field 'textStep3_4'", TextView.class);
    target.areaSizeText = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'areaSizeText'", TextView.class);
    target.luxSizeText = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'luxSizeText'", TextView.class);
    target.totalLumenText = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'totalLumenText'", TextView.class);
    target.tiLayoutBulb = Utils.findRequiredViewAsType(source, R.id.textInputLayout2, "field 'tiLayoutBulb'", TextInputLayout.class);
    target.bulbEmision = Utils.findRequiredViewAsType(source, R.id.bulb_emision, "field 'bulbEmision'", TextInputEditText.class);
    target.buttonStep3 = Utils.findRequiredViewAsType(source, R.id.button_step3, "field 'buttonStep3'", Button.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'card3'", CardView.class);
    target.bulbNumberText = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'bulbNumberText'", TextView.class);
    target.textStepFinal = Utils.findRequiredViewAsType(source, R.id.textView30, "field 'textStepFinal'", TextView.class);
    // Last lookup. If it fails, all the fields above are already set on the activity.
    target.buttonReset = Utils.findRequiredViewAsType(source, R.id.button3, "field 'buttonReset'", Button.class);
  }

  /**
   * Nulls every field set in the constructor, so the activity stops holding the views of the
   * layout it was bound to.
   */
  @Override
  public void unbind() {
    TaskTypesActivity target = this.target;
    // A repeated call lands here, because the first call already set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the rest of the method works through the local copy.
    this.target = null;

    target.textStep1 = null;
    target.card1 = null;
    target.button = null;
    target.button2 = null;
    target.button4 = null;
    target.button5 = null;
    target.button6 = null;
    target.button7 = null;
    target.button8 = null;
    target.button9 = null;
    target.button10 = null;
    target.button11 = null;
    target.button12 = null;
    target.button13 = null;
    target.button14 = null;
    target.button15 = null;
    target.button16 = null;
    target.button17 = null;
    target.textStep2 = null;
    target.tiLayoutWidth = null;
    target.spaceWidth = null;
    target.tiLayoutLength = null;
    target.spaceLength = null;
    target.buttonStep2 = null;
    target.textStep3 = null;
    target.textStep3_1 = null;
    target.textStep3_2 = null;
    target.textStep3_3 = null;
    target.textStep3_4 = null;
    target.areaSizeText = null;
    target.luxSizeText = null;
    target.totalLumenText = null;
    target.tiLayoutBulb = null;
    target.bulbEmision = null;
    target.buttonStep3 = null;
    target.card3 = null;
    target.bulbNumberText = null;
    target.textStepFinal = null;
    // Each new binding line in the constructor needs its counterpart in this block to be released.
    target.buttonReset = null;
  }
}
