/*
 * Tests the light map tool, which captures five lux readings as points, builds a heat map view
 * from them and can reset. The helpers work as a chain: buildMap sends a reading before each
 * capture click, then builds; layout forces a measure and layout pass at the window's size; pixels
 * renders the map view into a bitmap so its colours can be checked. Native graphics mode is on, so
 * these pixels come from real drawing. Other tests cover the foot-candle preference and saving the
 * map as PNG and PDF through shadowed MediaStore output streams, with PdfPagesShadow installed.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

/** The light map, opened from Pro once purchased, on a device with a light sensor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PdfPagesShadow.class)
public class LightMapToolTest {

    private static LightMapTool open() {
        return ProRoute.tool(LightMapTool.class, pro -> pro.proLightMapButton).get();
    }

    /** Measures the five points with these readings, then builds the map and lays it out. */
    private static void buildMap(LightMapTool tool, float... lux) {
        // Each reading is sent before its click, so the captured point takes the latest lux value;
        // the first test passes four readings because one point is already taken.
        for (float reading : lux) {
            Screens.sendLux(reading);
            tool.binding.controlButton2.performClick();
        }
        // Layout runs after the build click so the map view has a real size before pixels reads
        // it.
        tool.binding.controlButton1.performClick();
        layout(tool);
    }

    /** Lays the screen out again at its window's size, as the next frame would. */
    private static void layout(LightMapTool tool) {
        // Measures with EXACTLY specs at the decor view's current width and height, then lays it
        // out at the same bounds, so child views get sizes without waiting for a frame.
        View root = tool.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    private static int[] pixels(View map) {
        // Draws the view into an ARGB_8888 bitmap of its own size and returns the pixels row by
        // row, so pixel (x, y) sits at index y * width + x.
        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }

    @Test
    public void collectsFivePointsBuildsTheMapAndResets() {
        LightMapTool tool = open();
        // 123.6 lux shows as "124", so the current value is rounded to a whole number.
        Screens.sendLux(123.6f);
        assertEquals("124", tool.binding.currentValue.getText().toString());
        tool.binding.controlButton2.performClick();
        assertEquals("124", tool.binding.firstPointValue.getText().toString());
        assertEquals(View.VISIBLE, tool.binding.firstPointMarker.getVisibility());
        assertEquals(tool.getString(R.string.SelectSecondPoint), tool.binding.instructionText.getText().toString());
        // After one point the generate button stays hidden.
        assertEquals(View.GONE, tool.binding.generateButton.getVisibility());
        buildMap(tool, 200, 300, 400, 900);
        assertEquals("900", tool.binding.fifthPointValue.getText().toString());
        // After the fifth point, selectedUnit equals 900, the last reading taken.
        assertEquals(900, tool.selectedUnit);
        assertEquals(View.VISIBLE, tool.binding.heatMap.getVisibility());
        // The brightest point, in the centre, is yellow; the darkest corner is red.
        int[] map = pixels(tool.binding.heatMap);
        int w = tool.binding.heatMap.getWidth(), h = tool.binding.heatMap.getHeight();
        // The centre pixel is at row h/2 and column w/2; the corner sample lies one tenth in from
        // the top left, for example index 40 * 500 + 50 = 20050 on a 500 by 400 view.
        int centre = map[(h / 2) * w + w / 2], corner = map[(h / 10) * w + w / 10];
        // Yellow here means red and green both above 200; red means red more than twice green.
        assertTrue(Color.green(centre) > 200 && Color.red(centre) > 200);
        assertTrue(Color.red(corner) > 2 * Color.green(corner));
        // Retaking one corner, then building again, draws the same five points anew.
        Screens.sendLux(250);
        // lightmapButton4 retakes the fourth point from the current 250 lux reading, replacing the
        // earlier 400.
        tool.binding.lightmapButton4.performClick();
        assertEquals("250", tool.binding.fourthPointValue.getText().toString());
        tool.binding.controlButton1.performClick();
        layout(tool);
        // Two builds in a row with unchanged points must give identical pixels, so building again
        // leaves the image the same.
        int[] again = pixels(tool.binding.heatMap);
        tool.binding.controlButton1.performClick();
        layout(tool);
        assertArrayEquals(again, pixels(tool.binding.heatMap));
        // controlButton3 resets the tool: the map and markers hide, the instruction goes back to
        // the first point and sampleCount returns to 0.
        tool.binding.controlButton3.performClick();
        assertEquals(View.GONE, tool.binding.heatMap.getVisibility());
        assertEquals(View.GONE, tool.binding.fifthPointMarker.getVisibility());
        assertEquals(tool.getString(R.string.SelectFirstPoint), tool.binding.instructionText.getText().toString());
        assertEquals(0, tool.sampleCount);
    }

    @Test
    public void readsFootCandlesWhenTheSettingsSaySo() {
        // Writes metric = 1 to the app's preferences file before the tool opens, so the setting is
        // in place when it starts; commit writes synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getString(R.string.prefs_file), 0)
                .edit().putInt("metric", 1).commit();
        LightMapTool tool = open();
        assertEquals(tool.getString(R.string.imperial), tool.binding.unitLabel.getText().toString());
        // 1076.4 lux divided by about 10.764 lux per foot-candle is 100 fc, shown as "100".
        Screens.sendLux(1076.4f);
        assertEquals("100", tool.binding.currentValue.getText().toString());
    }

    @Test
    public void savesTheMapAsPngAndPdf() {
        LightMapTool tool = open();
        buildMap(tool, 100, 200, 300, 400, 500);
        // MediaStore hands out rows 1 (the PNG in Pictures/MyApp) and 2 (the PDF in Downloads).
        ContentResolver resolver = tool.getContentResolver();
        ByteArrayOutputStream png = new ByteArrayOutputStream(), pdf = new ByteArrayOutputStream();
        // Registers an output stream for each row URI the resolver will hand out, so the bytes
        // written land in png and pdf for inspection.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), png);
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), 2), pdf);
        tool.binding.actionButton1.performClick();
        assertEquals("Image saved successfully!", ShadowToast.getTextOfLatestToast());
        Bitmap savedPng = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        // The saved PNG decodes to 600 by 600 pixels.
        assertEquals(600, savedPng.getWidth());
        assertEquals(600, savedPng.getHeight());
        tool.binding.actionButton2.performClick();
        // Screens.answer fills the name prompt with "office", which becomes the file name
        // office.pdf.
        Screens.answer("office");
        assertEquals(tool.getString(R.string.downloadToDownloadsFolder), ShadowToast.getTextOfLatestToast());
        // The PDF starts with its %PDF header and has a 1200 by 2100 page box.
        assertTrue(pdf.toString().startsWith("%PDF") && pdf.toString().contains("/MediaBox [0 0 1200 2100]"));
        // Index 1 is the second insert, the PDF row that follows the PNG row.
        ContentValues saved = shadowOf(resolver).getInsertStatements().get(1).getContentValues();
        assertEquals("office.pdf", saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Download/Photometer_PRO", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    }
}
