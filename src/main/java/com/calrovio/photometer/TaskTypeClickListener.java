/*
 * Runs a multi-step lighting estimate on TaskTypesActivity according to the mode passed in. Modes
 * 0 to 15 choose a task type: each stores a pair of numbers in firstCount and secondCount and
 * moves to step two. Mode 16 multiplies the two sample inputs and scales the product by one of
 * those counts. Mode 17 divides that scaled total by a typed whole number. Any other mode hides
 * the final views and shows the intro again. The steps depend on order: mode 16 needs a preset
 * first, and mode 17 reads the secondValue that mode 16 stores.
 */
package com.calrovio.photometer;

import android.os.Bundle;
import android.view.View;

import java.util.Locale;

public final class TaskTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final TaskTypesActivity activity;

    public TaskTypeClickListener(TaskTypesActivity taskTypesActivity, int i) {
        this.mode = i;
        this.activity = taskTypesActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        TaskTypesActivity taskTypesActivity = this.activity;
        switch (i) {
            case 0:
                // In every preset the first number is about 10.7 to 10.8 times the second (108 and
                // 10, 3213 and 299). Mode 16 uses secondCount when the metric preference is 1 and
                // firstCount otherwise.
                taskTypesActivity.firstCount = 108;
                taskTypesActivity.secondCount = 10;
                taskTypesActivity.showStepTwo();
                return;
            case 1:
                taskTypesActivity.firstCount = 538;
                taskTypesActivity.secondCount = 50;
                taskTypesActivity.showStepTwo();
                return;
            // These modes share one preset through stacked case labels; modes 13 and 14 below
            // repeat the values of modes 1 and 0.
            case 2:
            case 3:
            case 6:
            case 9:
            case 12:
                taskTypesActivity.firstCount = 54;
                taskTypesActivity.secondCount = 5;
                taskTypesActivity.showStepTwo();
                return;
            case 4:
            case 10:
                taskTypesActivity.firstCount = 323;
                taskTypesActivity.secondCount = 30;
                taskTypesActivity.showStepTwo();
                return;
            case 5:
            case 7:
            case 8:
                taskTypesActivity.firstCount = 431;
                taskTypesActivity.secondCount = 40;
                taskTypesActivity.showStepTwo();
                return;
            case 11:
                taskTypesActivity.firstCount = 3213;
                taskTypesActivity.secondCount = 299;
                taskTypesActivity.showStepTwo();
                return;
            case 13:
                taskTypesActivity.firstCount = 538;
                taskTypesActivity.secondCount = 50;
                taskTypesActivity.showStepTwo();
                return;
            case 14:
                taskTypesActivity.firstCount = 108;
                taskTypesActivity.secondCount = 10;
                taskTypesActivity.showStepTwo();
                return;
            case 15:
                taskTypesActivity.firstCount = 1076;
                taskTypesActivity.secondCount = 100;
                taskTypesActivity.showStepTwo();
                return;
            case 16:
                int i2 = TaskTypesActivity.defaultValue;
                try {
                    int i3 = taskTypesActivity.preferences.getInt("metric", 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("content_type", "BUTTON");
                    bundle.putString("item_id", "STEP3");
                    taskTypesActivity.analytics.a("select_content", bundle);
                    // Both samples are parsed before any checks. Empty or non-numeric text throws,
                    // and the catch below shows the validation error.
                    float parseFloat = Float.parseFloat(taskTypesActivity.binding.secondSampleInput.getText().toString());
                    float parseFloat2 = Float.parseFloat(taskTypesActivity.binding.firstSampleInput.getText().toString());
                    // Example with metric 0 and preset 0: samples 2 and 3 give firstValue 6 and
                    // secondValue 6 × 108 = 648, shown as "6.00" and "648.00". With metric 1 the
                    // factor would be 10 instead, giving 60.00.
                    if (i3 == 1) {
                        // Both samples must be strictly positive; zero or a negative value goes to
                        // showValidationError instead of computing.
                        if (parseFloat > 0.0f && parseFloat2 > 0.0f) {
                            taskTypesActivity.firstValue = Float.valueOf(parseFloat2 * parseFloat);
                            String format = String.format(Locale.US, "%.02f", Float.valueOf(parseFloat2 * parseFloat));
                            taskTypesActivity.binding.firstResultLabel.setText(R.string.lux_area);
                            taskTypesActivity.binding.resultSubtitleText.setText(R.string.input_square_meter);
                            taskTypesActivity.binding.summaryText.setText(format);
                            taskTypesActivity.binding.resultValueText.setText(taskTypesActivity.secondCount.toString());
                            taskTypesActivity.secondValue = Float.valueOf(taskTypesActivity.firstValue.floatValue() * taskTypesActivity.secondCount.intValue());
                            taskTypesActivity.binding.resultUnitText.setText(String.format(Locale.US, "%.02f", Float.valueOf(taskTypesActivity.firstValue.floatValue() * taskTypesActivity.secondCount.intValue())));
                        } else {
                            taskTypesActivity.showValidationError();
                        }
                    } else if (parseFloat <= 0.0f || parseFloat2 <= 0.0f) {
                        taskTypesActivity.showValidationError();
                    } else {
                        taskTypesActivity.firstValue = Float.valueOf(parseFloat2 * parseFloat);
                        String format2 = String.format(Locale.US, "%.02f", Float.valueOf(parseFloat2 * parseFloat));
                        taskTypesActivity.binding.firstResultLabel.setText(R.string.lux_area_sqft);
                        taskTypesActivity.binding.resultSubtitleText.setText(R.string.input_square_meter_sqft);
                        taskTypesActivity.binding.summaryText.setText(format2);
                        taskTypesActivity.binding.resultValueText.setText(taskTypesActivity.firstCount.toString());
                        taskTypesActivity.secondValue = Float.valueOf(taskTypesActivity.firstValue.floatValue() * taskTypesActivity.firstCount.intValue());
                        taskTypesActivity.binding.resultUnitText.setText(String.format(Locale.US, "%.02f", Float.valueOf(taskTypesActivity.firstValue.floatValue() * taskTypesActivity.firstCount.intValue())));
                    }
                    taskTypesActivity.hideFieldGroup();
                    taskTypesActivity.showResultGroup();
                    return;
                } catch (Exception unused) {
                    taskTypesActivity.showValidationError();
                    return;
                }
            case 17:
                String obj = taskTypesActivity.binding.labelInput.getText().toString();
                // An empty field shows the validation error and leaves the result group visible.
                if (!obj.isEmpty()) {
                    try {
                        // Integer.parseInt rejects decimals such as "2.5". That exception is
                        // caught below, which shows "0" and still moves on to the final step.
                        int perUnit = Integer.parseInt(obj);
                        if (perUnit <= 0) {
                            taskTypesActivity.showValidationError();
                            return;
                        }
                        // Rounds up to whole units: secondValue 648 with 100 per unit gives 6.48,
                        // shown as 7. If secondValue is null, unboxing it throws and the catch
                        // shows "0".
                        Integer valueOf = Integer.valueOf((int) Math.ceil(taskTypesActivity.secondValue.floatValue() / perUnit));
                        taskTypesActivity.binding.stepText.setText(valueOf.toString());
                    } catch (Exception unused2) {
                        taskTypesActivity.binding.stepText.setText("0");
                    }
                    taskTypesActivity.hideResultGroup();
                    // Visibility 0 is View.VISIBLE; the default branch below uses 8, View.GONE, to
                    // hide the same views.
                    taskTypesActivity.binding.stepText.setVisibility(0);
                    taskTypesActivity.binding.selectedTaskText.setVisibility(0);
                    taskTypesActivity.binding.backButton.setVisibility(0);
                    return;
                }
                taskTypesActivity.showValidationError();
                return;
            default:
                int i4 = TaskTypesActivity.defaultValue;
                taskTypesActivity.binding.stepText.setVisibility(8);
                taskTypesActivity.binding.selectedTaskText.setVisibility(8);
                taskTypesActivity.binding.backButton.setVisibility(8);
                taskTypesActivity.binding.introText.setVisibility(0);
                taskTypesActivity.binding.introCard.setVisibility(0);
                return;
        }
    }
}
