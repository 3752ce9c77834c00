/*
 * Runs button actions for several screens, each action casting host to the screen it belongs to.
 * Codes 0 and 4 clear the charts of ContrastAndShadowTool and SolarIntensityTool; code 1 builds a
 * gauge from three inputs; code 2 opens Insight with a fixed url extra; code 3 checks that both
 * login fields are filled. Any other code fully resets the UniversalToolActivity chart. Using a
 * code with another host type throws ClassCastException. Clearing keeps the chart's data object
 * and empties its data sets, while the reset path also rebuilds the zoom matrix and installs fresh
 * LineData.
 */
package com.calrovio.photometer;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.github.mikephil.charting.utils.ViewPortHandler;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;

public final class ToolActionClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity host;

    public ToolActionClickListener(AppCompatActivity hostContext, int i) {
        this.action = i;
        this.host = hostContext;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AppCompatActivity hostContext = this.host;
        switch (action) {
            case 0: {
                ContrastAndShadowTool contrastAndShadowTool = (ContrastAndShadowTool) hostContext;
                LineChart lineChart = contrastAndShadowTool.chart;
                ChartData chartData = lineChart.b;
                ArrayList dataSets = chartData.dataSets;
                // The data sets list may be null. Clearing it removes every set but keeps the
                // ChartData, and notifyDataChanged recomputes its bounds so the chart draws empty.
                if (dataSets != null) {
                    dataSets.clear();
                }
                chartData.notifyDataChanged();
                lineChart.invalidate();
                contrastAndShadowTool.chart.invalidate();
                return;
            }
            case 1: {
                CustomModuleTool customModuleTool = (CustomModuleTool) hostContext;
                int state = CustomModuleTool.UNSET_VALUE;
                try {
                    // All three fields must parse: empty or non-numeric text throws
                    // NumberFormatException. The catch also covers anything setupGauge throws, and
                    // either way the same toast is shown.
                    customModuleTool.setupGauge(Float.parseFloat(customModuleTool.binding.firstValueInput.getText().toString()), Float.parseFloat(customModuleTool.binding.secondValueInput.getText().toString()), Float.parseFloat(customModuleTool.binding.thirdValueInput.getText().toString()));
                    return;
                } catch (Exception e) {
                    Toast.makeText(customModuleTool, "Enter all 3 values", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 2: {
                GreenhouseTool greenhouseTool = (GreenhouseTool) hostContext;
                int level = GreenhouseTool.DEFAULT_LEVEL;
                Intent intent = new Intent(greenhouseTool, Insight.class);
                Bundle bundle = new Bundle();
                // isArticle false and the url string are passed to Insight as extras in one
                // bundle.
                bundle.putBoolean("isArticle", false);
                bundle.putString("url", "Ftu853Iwwzg");
                intent.putExtras(bundle);
                greenhouseTool.startActivity(intent);
                greenhouseTool.overridePendingTransition(17432576, 17432577);
                return;
            }
            case 3: {
                LoginActivity loginActivity = (LoginActivity) hostContext;
                String login = loginActivity.binding.firstInput.getText().toString();
                String password = loginActivity.binding.secondInput.getText().toString();
                // Only emptiness is checked here. With both fields filled, the screen moves to
                // SettingsActivity and finish removes the login screen from the back stack.
                if (!login.isEmpty() && !password.isEmpty()) {
                    loginActivity.startActivity(new Intent(loginActivity, SettingsActivity.class));
                    loginActivity.finish();
                    return;
                }
                // The int cast selects the makeText overload that takes a string resource ID.
                Toast.makeText(loginActivity, (int) R.string.missing_credentials, Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                SolarIntensityTool solarIntensityTool = (SolarIntensityTool) hostContext;
                LineChart lineChart = solarIntensityTool.chart;
                ChartData chartData = lineChart.b;
                ArrayList dataSets = chartData.dataSets;
                if (dataSets != null) {
                    dataSets.clear();
                }
                chartData.notifyDataChanged();
                lineChart.invalidate();
                solarIntensityTool.chart.invalidate();
                return;
            }
            default: {
                UniversalToolActivity universalToolActivity = (UniversalToolActivity) hostContext;
                // With no data on the chart, this click does nothing.
                ChartData chartData = (LineData) universalToolActivity.chart.getData();
                if (chartData != null) {
                    ArrayList dataSets = chartData.dataSets;
                    if (dataSets != null) {
                        dataSets.clear();
                    }
                    chartData.notifyDataChanged();
                    universalToolActivity.chart.d();
                    LineChart lineChart = universalToolActivity.chart;
                    lineChart.b = null;
                    lineChart.x0 = false;
                    lineChart.y0 = null;
                    lineChart.m0.b = null;
                    lineChart.invalidate();
                    // Reset the zoom and pan of the chart
                    LineChart resetChart = universalToolActivity.chart;
                    Matrix matrix = resetChart.d1;
                    ViewPortHandler viewPortHandler = resetChart.r0;
                    // The scale factors go back to 1 before the touch matrix is copied, so they
                    // match the identity scale written below.
                    viewPortHandler.scaleX = 1.0f;
                    viewPortHandler.scaleY = 1.0f;
                    matrix.set(viewPortHandler.touchMatrix);
                    float[] values = viewPortHandler.matrixBuffer;
                    // The nine-slot buffer is zeroed, then filled by getValues with the matrix's
                    // 3x3 entries.
                    for (int index = 0; index < 9; index++) {
                        values[index] = 0.0f;
                    }
                    matrix.getValues(values);
                    // In the row-major layout of android.graphics.Matrix, indices 2 and 5 are the
                    // translations and 0 and 4 the scales. This removes pan and zoom but keeps the
                    // skew entries 1 and 3 and the perspective row.
                    values[2] = 0.0f;
                    values[5] = 0.0f;
                    values[0] = 1.0f;
                    values[4] = 1.0f;
                    matrix.setValues(values);
                    // Called with false, refresh does not redraw on its own, which is why
                    // postInvalidate follows.
                    viewPortHandler.refresh(matrix, resetChart, false);
                    resetChart.a();
                    resetChart.postInvalidate();
                    // An empty LineData replaces the detached one, so the chart holds data
                    // again after the reset.
                    universalToolActivity.chart.setData(new LineData());
                    universalToolActivity.chart.invalidate();
                    return;
                }
                return;
            }
        }
    }
}
