/*
 * Handles the Save button of the two export dialogs built by RgbClickListener and takes the file
 * name from nameInput. Mode 0 writes every RgbSolar row as CSV into the public Downloads folder
 * under "Photometer PRO". It reports success through showPaidDialog and an empty name or a write
 * failure through showCreditDialog. Any other mode draws a one-page PDF with the captured photo
 * and the values shown on screen, saves it to the same folder and reports the outcome with toasts.
 */
package com.calrovio.photometer;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Date;
import java.util.Iterator;

public final class RgbExportListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects CSV export. Any other value selects PDF export.
     */
    public final int mode;
    public final EditText nameInput;
    public final RgbTool tool;

    public RgbExportListener(RgbTool rgbTool, EditText editText, int i) {
        this.mode = i;
        this.tool = rgbTool;
        this.nameInput = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        EditText editText = this.nameInput;
        RgbTool rgbTool = this.tool;
        switch (mode) {
            case 0:
                // An empty name gives exactly ".csv", the condition checked below.
                String dir = editText.getText().toString() + ".csv";
                RgbSolar rgbSolar = rgbTool.solar;
                RgbTool rgbTool2 = rgbSolar.tool;
                if (dir.equals(".csv")) {
                    rgbTool2.showCreditDialog();
                    break;
                } else {
                    // The eight header labels match the timestamp plus value1 to value7, in that
                    // order. Values are joined with bare commas, one line per row, so an empty row
                    // list gives a header-only file.
                    StringBuilder str = new StringBuilder("Timestamp, Estimated Lux (lx), luminance (lv), perceivedLightness , red, green, blue, seconds\n");
                    Iterator<RgbSolar.ROW> iterator = rgbSolar.rows.iterator();
                    while (iterator.hasNext()) {
                        final RgbSolar.ROW next = iterator.next();
                        str.append(next.timestamp);
                        str.append(",");
                        str.append(next.value1);
                        str.append(",");
                        str.append(next.value2);
                        str.append(",");
                        str.append(next.value3);
                        str.append(",");
                        str.append(next.value4);
                        str.append(",");
                        str.append(next.value5);
                        str.append(",");
                        str.append(next.value6);
                        str.append(",");
                        str.append(next.value7);
                        str.append("\n");
                    }
                    // Folder creation and replacement of an existing file work as in the
                    // Photometer CSV export. FileWriter creates the file even if createNewFile
                    // failed.
                    String str2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Photometer PRO";
                    File file = new File(str2);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file2 = new File(str2 + "/" + dir);
                    if (file2.exists()) {
                        file2.delete();
                    }
                    try {
                        file2.createNewFile();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    try {
                        // showPaidDialog runs only after the writer has been flushed and closed
                        // without error.
                        try (Writer fileWriter = new FileWriter(file2)) {
                            fileWriter.append(str);
                            fileWriter.flush();
                        }
                        rgbTool2.showPaidDialog();
                    } catch (IOException e3) {
                        rgbTool2.showCreditDialog();
                        e3.printStackTrace();
                    }
                }
                break;
            default:
                // The name is kept on the tool as statusText. An empty entry leaves just ".pdf",
                // which is checked only after the page has been drawn.
                rgbTool.statusText = editText.getText().toString() + ".pdf";
                PdfDocument pdfDocument = new PdfDocument();
                final Paint paint = new Paint();
                // 595 by 842 points is A4 size in PdfDocument's unit of 1/72 inch.
                PdfDocument.PageInfo.Builder builder = new PdfDocument.PageInfo.Builder(595, 842, 1);
                final PdfDocument.Page pageStartPage = pdfDocument.startPage(builder.create());
                final Canvas canvas = pageStartPage.getCanvas();
                paint.setTextSize(18F);
                // With centre alignment, each x coordinate below marks the middle of its text, not
                // its left edge.
                paint.setTextAlign(Paint.Align.CENTER);
                Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(rgbTool.photoFile.getAbsolutePath());
                String strLocalString = new Date().toLocaleString();
                // The footer near the bottom edge holds a fixed string on the left and the current
                // local date and time on the right.
                canvas.drawText("5.10.10.2", 100F, 835F, paint);
                canvas.drawText(strLocalString, 500F, 835F, paint);
                // Labelled values go in two columns centred at x 200 and 420, with rows 30 points
                // apart from y 625 to 715.
                canvas.drawText(rgbTool.getResources().getString(R.string.curve) + " " + rgbTool.binding.curveText.getText().toString(), 200F, 625F, paint);
                canvas.drawText(rgbTool.getResources().getString(R.string.xyz) + " " + rgbTool.binding.xyzText.getText().toString(), 200F, 655F, paint);
                canvas.drawText(rgbTool.getResources().getString(R.string.maxLumin) + " " + rgbTool.binding.maxLuminText.getText().toString(), 200F, 685F, paint);
                canvas.drawText(rgbTool.getResources().getString(R.string.peak) + " " + rgbTool.binding.peakText.getText().toString(), 200F, 715F, paint);
                canvas.drawText("red " + rgbTool.binding.redText.getText().toString(), 420F, 625F, paint);
                canvas.drawText("green " + rgbTool.binding.greenText.getText().toString(), 420F, 655F, paint);
                canvas.drawText("blue " + rgbTool.binding.blueText.getText().toString(), 420F, 685F, paint);
                // The photo is scaled to fill a 495-point square from 50 to 545 on both axes,
                // whatever its own aspect ratio.
                canvas.drawBitmap(bitmapDecodeFile, null, new RectF(50F, 50F, 545F, 545F), null);
                // The page must be finished before writeTo can include it.
                pdfDocument.finishPage(pageStartPage);
                String str3 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Photometer PRO";
                File file3 = new File(str3 + "/" + rgbTool.statusText);
                // An empty name gives a toast and no file, but the document is still closed below.
                if (rgbTool.statusText.equals(".pdf")) {
                    Toast.makeText(rgbTool, R.string.emptyName, Toast.LENGTH_SHORT).show();
                } else {
                    File file4 = new File(str3);
                    if (!file4.exists()) {
                        file4.mkdirs();
                    }
                    if (file3.exists()) {
                        file3.delete();
                    }
                    try {
                        // try-with-resources closes the stream even on failure. The loSaved toast
                        // shows only if the write succeeded.
                        try (FileOutputStream outputStream = new FileOutputStream(file3)) {
                            pdfDocument.writeTo(outputStream);
                        }
                        Toast.makeText(rgbTool, R.string.loSaved, Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        Toast.makeText(rgbTool, R.string.loSavedError, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                // Closing releases the document on both the saved and the empty-name paths.
                pdfDocument.close();
                break;
        }
    }
}
