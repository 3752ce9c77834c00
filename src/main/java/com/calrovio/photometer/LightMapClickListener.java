/*
 * Drives the light-map tool's buttons, one listener per button, with the integer action picking
 * the job. The jobs are saving the heat map as a PNG, copying the current reading into one of five
 * point fields, stepping through the points in order, drawing the heat map from the five values,
 * resetting the screen, or opening the PDF export dialog. All state lives on the shared
 * LightMapTool: its binding views, sampleCount, which tracks how far the guided sequence has gone,
 * and selectedUnit, which holds the heat map maximum. The generate button is shown only at the
 * fifth guided step, and action 7 zeroes both counters so the sequence can start again.
 */
package com.calrovio.photometer;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import alert.AlertParams;

import app.camera.wiring.AlertDialogBuilder;

import heatmap.WeightedHeatPoint;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public final class LightMapClickListener implements View.OnClickListener {
    /**
     * 0 saves a PNG, 3 draws the map, 4 steps the guided sequence and 7 resets; 1, 2, 5, 6 and 8
     * copy into the fifth, fourth, first, third and second points; any other value opens the
     * export dialog.
     */
    public final int action;
    public final LightMapTool tool;

    public LightMapClickListener(final LightMapTool tool, final int action) {
        this.action = action;
        this.tool = tool;
    }

    @Override
    public void onClick(final View v) {
        switch (this.action) {
            case 0 -> {
                final Date now = new Date();
                // The drawing cache must be built before getDrawingCache so the bitmap matches the
                // map as currently shown; it is then scaled to 600 by 600 without filtering, the
                // same size the PDF export uses.
                this.tool.binding.heatMap.buildDrawingCache();
                final Bitmap drawing = this.tool.binding.heatMap.getDrawingCache();
                final Bitmap bitmap = Bitmap.createScaledBitmap(drawing, 600, 600, false);
                final Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                final ContentValues values = new ContentValues();
                // The display name is Date.toString plus .png, so saves made in different seconds
                // get different names; files go under Pictures/MyApp.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, now + ".png");
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MyApp");
                final ContentResolver resolver = this.tool.getApplicationContext().getContentResolver();
                // A null Uri means MediaStore could not create the entry, which leads to the error
                // toast below.
                final Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream stream = resolver.openOutputStream(uri)) {
                        if (stream != null) {
                            // For PNG the quality argument 90 is ignored because the format is
                            // lossless; if openOutputStream returned null, nothing is written.
                            bitmap.compress(format, 90, stream);
                            stream.flush();
                        }
                        Toast.makeText(this.tool.getApplicationContext(), "Image saved successfully!", Toast.LENGTH_SHORT).show();
                    } catch (final IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this.tool.getApplicationContext(), "Failed to save image!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.tool.getApplicationContext(), "Error: Could not create image file!", Toast.LENGTH_SHORT).show();
                }
            }
            // Overwrites the fifth point with the current reading without touching sampleCount or
            // the markers; cases 2, 5, 6 and 8 do the same for the fourth, first, third and second
            // points.
            case 1 -> this.tool.binding.fifthPointValue.setText(this.tool.binding.currentValue.getText().toString());
            case 2 -> this.tool.binding.fourthPointValue.setText(this.tool.binding.currentValue.getText().toString());
            case 3 -> {
                // Shows the map views before they are filled; action 7 hides them again.
                this.tool.binding.mapHeader.setVisibility(View.VISIBLE);
                this.tool.binding.mapLegend.setVisibility(View.VISIBLE);
                this.tool.binding.mapFooter.setVisibility(View.VISIBLE);
                this.tool.binding.heatMap.setVisibility(View.VISIBLE);
                // Two color stops, at positions 0 and 1, define the gradient across the scale.
                final ArrayMap<Float, Integer> colorStops = new ArrayMap<>();
                colorStops.put(0.00f, 0xFFFF0000);
                colorStops.put(1.00f, 0xFFFFFF00);
                this.tool.binding.heatMap.setColorStops(colorStops);
                // The highest of the five point values, capped at 99999, is the heat map maximum
                this.tool.selectedUnit = Integer.parseInt(this.tool.binding.firstPointValue.getText().toString());
                // Precondition: every point field holds integer text, or Integer.parseInt throws
                // NumberFormatException before any point is added. Example: 120, 450, 300, 80 and
                // 200 leave 450; if one reading is 150000 it becomes the highest, and the cap then
                // makes it 99999.
                if (Integer.parseInt(this.tool.binding.secondPointValue.getText().toString()) > this.tool.selectedUnit) {
                    this.tool.selectedUnit = Integer.parseInt(this.tool.binding.secondPointValue.getText().toString());
                }
                if (Integer.parseInt(this.tool.binding.thirdPointValue.getText().toString()) > this.tool.selectedUnit) {
                    this.tool.selectedUnit = Integer.parseInt(this.tool.binding.thirdPointValue.getText().toString());
                }
                if (Integer.parseInt(this.tool.binding.fourthPointValue.getText().toString()) > this.tool.selectedUnit) {
                    this.tool.selectedUnit = Integer.parseInt(this.tool.binding.fourthPointValue.getText().toString());
                }
                if (Integer.parseInt(this.tool.binding.fifthPointValue.getText().toString()) > this.tool.selectedUnit) {
                    this.tool.selectedUnit = Integer.parseInt(this.tool.binding.fifthPointValue.getText().toString());
                }
                if (this.tool.selectedUnit > 99999) {
                    this.tool.selectedUnit = 99999;
                }
                // The scale always starts at 0, and only its upper end follows the readings. The
                // points of an earlier map are cleared first.
                this.tool.binding.heatMap.clearData();
                this.tool.binding.heatMap.setMinimum(0);
                this.tool.binding.heatMap.setMaximum(this.tool.selectedUnit);
                this.tool.binding.heatMap.setRadius(2000);

                // Each point's weight is clamped to 99999 so it cannot exceed the maximum set
                // above; for example, 120000 is added as 99999 while 450 stays 450. The first to
                // fifth fields are placed at (0.1, 0.1), (0.9, 0.1), (0.1, 0.9), (0.9, 0.9) and
                // (0.5, 0.5) in that order.
                if (Double.parseDouble(this.tool.binding.firstPointValue.getText().toString()) > 99999) {
                    final WeightedHeatPoint highRed = new WeightedHeatPoint(0.1f, 0.1f, 99999);
                    this.tool.binding.heatMap.a(highRed);
                } else {
                    final WeightedHeatPoint lowYellow = new WeightedHeatPoint(0.1f, 0.1f, Double.parseDouble(this.tool.binding.firstPointValue.getText().toString()));
                    this.tool.binding.heatMap.a(lowYellow);
                }
                if (Double.parseDouble(this.tool.binding.secondPointValue.getText().toString()) > 99999) {
                    final WeightedHeatPoint highRed2 = new WeightedHeatPoint(0.9f, 0.1f, 99999);
                    this.tool.binding.heatMap.a(highRed2);
                } else {
                    final WeightedHeatPoint lowYellow2 = new WeightedHeatPoint(0.9f, 0.1f, Double.parseDouble(this.tool.binding.secondPointValue.getText().toString()));
                    this.tool.binding.heatMap.a(lowYellow2);
                }
                if (Double.parseDouble(this.tool.binding.thirdPointValue.getText().toString()) > 99999) {
                    final WeightedHeatPoint highRed3 = new WeightedHeatPoint(0.1f, 0.9f, 99999);
                    this.tool.binding.heatMap.a(highRed3);
                } else {
                    final WeightedHeatPoint lowYellow3 = new WeightedHeatPoint(0.1f, 0.9f, Double.parseDouble(this.tool.binding.thirdPointValue.getText().toString()));
                    this.tool.binding.heatMap.a(lowYellow3);
                }
                if (Double.parseDouble(this.tool.binding.fourthPointValue.getText().toString()) > 99999) {
                    final WeightedHeatPoint highRed4 = new WeightedHeatPoint(0.9f, 0.9f, 99999);
                    this.tool.binding.heatMap.a(highRed4);
                } else {
                    final WeightedHeatPoint lowYellow4 = new WeightedHeatPoint(0.9f, 0.9f, Double.parseDouble(this.tool.binding.fourthPointValue.getText().toString()));
                    this.tool.binding.heatMap.a(lowYellow4);
                }
                if (Double.parseDouble(this.tool.binding.fifthPointValue.getText().toString()) > 99999) {
                    final WeightedHeatPoint highRed5 = new WeightedHeatPoint(0.5f, 0.5f, 99999);
                    this.tool.binding.heatMap.a(highRed5);
                } else {
                    final WeightedHeatPoint lowYellow5 = new WeightedHeatPoint(0.5f, 0.5f, Double.parseDouble(this.tool.binding.fifthPointValue.getText().toString()));
                    this.tool.binding.heatMap.a(lowYellow5);
                }
                this.tool.binding.heatMap.r0 = true;
                // Requests a redraw so the new points and scale are painted.
                this.tool.binding.heatMap.invalidate();
            }
            case 4 -> {
                // sampleCount picks the field that receives the current reading: 0 fills the
                // first, 1 the second, up to 4 the fifth. Each step also shows that point's marker
                // and the next instruction, and the fifth step shows the generate button instead.
                if (this.tool.sampleCount == 0) {
                    this.tool.binding.firstPointValue.setText(this.tool.binding.currentValue.getText().toString());
                    this.tool.binding.firstPointMarker.setVisibility(View.VISIBLE);
                    this.tool.binding.instructionText.setText(R.string.SelectSecondPoint);
                }
                // These are separate ifs rather than else-ifs, but the counter changes only after
                // all of them, so one click fills exactly one field.
                if (this.tool.sampleCount == 1) {
                    this.tool.binding.secondPointValue.setText(this.tool.binding.currentValue.getText().toString());
                    this.tool.binding.secondPointMarker.setVisibility(View.VISIBLE);
                    this.tool.binding.instructionText.setText(R.string.SelectThirdPoint);
                }
                if (this.tool.sampleCount == 2) {
                    this.tool.binding.thirdPointValue.setText(this.tool.binding.currentValue.getText().toString());
                    this.tool.binding.thirdPointMarker.setVisibility(View.VISIBLE);
                    this.tool.binding.instructionText.setText(R.string.SelectFourthPoint);
                }
                if (this.tool.sampleCount == 3) {
                    this.tool.binding.fourthPointValue.setText(this.tool.binding.currentValue.getText().toString());
                    this.tool.binding.fourthPointMarker.setVisibility(View.VISIBLE);
                    this.tool.binding.instructionText.setText(R.string.SelectFifthPoint);
                }
                if (this.tool.sampleCount == 4) {
                    this.tool.binding.fifthPointValue.setText(this.tool.binding.currentValue.getText().toString());
                    this.tool.binding.fifthPointMarker.setVisibility(View.VISIBLE);
                    this.tool.binding.generateButton.setVisibility(View.VISIBLE);
                }
                // The counter stops at 4, so further clicks keep overwriting the fifth point.
                // Example: five clicks see 0, 1, 2, 3, 4 and fill all five points, and a sixth
                // click rewrites the fifth value.
                if (this.tool.sampleCount < 4) {
                    this.tool.sampleCount += 1;
                }
            }
            case 5 -> this.tool.binding.firstPointValue.setText(this.tool.binding.currentValue.getText().toString());
            case 6 -> this.tool.binding.thirdPointValue.setText(this.tool.binding.currentValue.getText().toString());
            case 7 -> {
                // Returns to the start of the guided sequence: the instruction goes back to the
                // first point, the markers, map views and generate button are hidden, and both
                // counters are zeroed. The point value fields keep their text.
                this.tool.binding.instructionText.setText(R.string.SelectFirstPoint);
                this.tool.binding.firstPointMarker.setVisibility(View.GONE);
                this.tool.binding.secondPointMarker.setVisibility(View.GONE);
                this.tool.binding.thirdPointMarker.setVisibility(View.GONE);
                this.tool.binding.fourthPointMarker.setVisibility(View.GONE);
                this.tool.binding.fifthPointMarker.setVisibility(View.GONE);
                this.tool.binding.heatMap.setVisibility(View.GONE);
                this.tool.binding.generateButton.setVisibility(View.GONE);
                this.tool.binding.mapFooter.setVisibility(View.GONE);
                this.tool.binding.mapHeader.setVisibility(View.GONE);
                this.tool.binding.mapLegend.setVisibility(View.GONE);
                this.tool.selectedUnit = 0;
                this.tool.sampleCount = 0;
            }
            case 8 -> this.tool.binding.secondPointValue.setText(this.tool.binding.currentValue.getText().toString());
            default -> {
                // Opens the export dialog with an EditText prefilled from the locale date string,
                // where spaces, commas and colons become hyphens and each pair of hyphens is
                // merged once, giving a suggested name without those characters.
                final AlertDialogBuilder unitBuilder = new AlertDialogBuilder(this.tool);
                final String lightmapExportSummary = this.tool.getResources().getString(R.string.LightmapExportSummary);
                // The builder's params are cast to AlertParams so the title and the custom view
                // can be set directly.
                final AlertParams params = (AlertParams) unitBuilder.params;
                params.title = lightmapExportSummary;
                final EditText unitEdt = new EditText(this.tool);
                unitEdt.setInputType(InputType.TYPE_CLASS_TEXT);
                unitEdt.setText(new Date().toLocaleString().replaceAll(" ", "-").replaceAll(",", "-").replaceAll(":", "-").replaceAll("--", "-"));
                params.view = unitEdt;
                final String save = this.tool.getResources().getString(R.string.YES);
                // Confirming hands the tool and the EditText to DialogActionListener action 0,
                // which reads the name only at click time and writes the PDF.
                unitBuilder.setPositiveButton(save, new DialogActionListener(0, this.tool, unitEdt));
                final String close = this.tool.getResources().getString(R.string.CLOSE);
                unitBuilder.setNegativeButton(close, new ResetTextClickListener(this.tool, 0));
                unitBuilder.show();
            }
        }
    }
}
