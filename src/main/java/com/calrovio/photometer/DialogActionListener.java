/*
 * Handles dialog button clicks for three jobs, chosen by the integer action given at construction.
 * Action 1 inserts a list of MemoryData items as new rows of the "assets" table, and action 0
 * exports the light-map tool's five point values and heat map image as a one-page PDF in
 * Downloads. Every other action deletes one row and restarts the current activity. The target and
 * data objects are untyped, and each branch casts them to the types it needs, so the creator must
 * pair each action with matching objects. Action 0 is created by the light map listener with the
 * tool and the file-name EditText of its export dialog.
 */
package com.calrovio.photometer;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 1 inserts rows, 0 exports a PDF, and every other value
     * deletes a row.
     */
    public final int action;
    /**
     * Memory for action 1, LightMapTool for 0, MemoryListAdapter otherwise; a mismatched object
     * throws ClassCastException at the cast.
     */
    public final Object target;
    /**
     * An ArrayList of MemoryData for action 1, the file-name EditText for 0, and a single
     * MemoryData otherwise.
     */
    public final Object data;

    public DialogActionListener(final int action, final Object target, final Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The pressed button, which, is not consulted; the outcome depends only on action.
        switch (this.action) {
            case 1 -> {
                final Memory memory = (Memory) this.target;
                final ArrayList<MemoryData> list = (ArrayList<MemoryData>) this.data;
                // Opens a writable database with the Memory activity as context and closes it
                // after the loop; each item becomes one new row with ten columns copied from its
                // getters.
                final PhotometerDBHelper dbHelper = new PhotometerDBHelper(memory);
                final SQLiteDatabase db = dbHelper.getWritableDatabase();
                for (final MemoryData item : list) {
                    final ContentValues values = new ContentValues();
                    values.put("name", item.getValueName());
                    values.put("maxvalue", item.getValueMax());
                    values.put("averagevalue", item.getValueAverage());
                    values.put("minvalue", item.getValueMin());
                    values.put("date", item.getValueDate());
                    values.put("endvalue", item.getValueEnd());
                    values.put("median", item.getValueMedian());
                    values.put("samplenumber", item.getValueSample());
                    values.put("location_enabled", item.getValueLocationEnabled());
                    values.put("location", item.getValueLocation());
                    db.insert("assets", null, values);
                }
                dbHelper.close();
                Toast.makeText(memory, list.size() + memory.getString(R.string.msg_backup_restored), Toast.LENGTH_SHORT).show();
                memory.refreshMemories();
            }
            case 0 -> {
                final LightMapTool tool3 = (LightMapTool) this.target;
                final EditText inputText = (EditText) this.data;
                // An empty entry gives just ".pdf", which the name check further down rejects; the
                // page is still drawn before that check.
                tool3.unitText = inputText.getText().toString() + ".pdf";
                final PdfDocument pdfDocument = new PdfDocument();
                final Paint myPaint = new Paint();
                final Paint myPaintTitle = new Paint();
                final Paint myPaintUrl = new Paint();
                // One page of 1200 by 2100 units with page number 1; all drawing below uses these
                // coordinates.
                final PdfDocument.PageInfo myPageInfo = new PdfDocument.PageInfo.Builder(1200, 2100, 1).create();
                final PdfDocument.Page myPage = pdfDocument.startPage(myPageInfo);
                final Canvas canvas = myPage.getCanvas();
                myPaint.setTextSize(50);
                myPaint.setTextAlign(Paint.Align.CENTER);
                myPaintTitle.setTextSize(70);
                myPaintTitle.setTextAlign(Paint.Align.LEFT);
                myPaintUrl.setTextSize(60);
                myPaintUrl.setTextAlign(Paint.Align.LEFT);
                // The drawing cache is built first so getDrawingCache returns the map as shown; it
                // is scaled to 600 by 600 without filtering and drawn with its top-left corner at
                // (500, 400), spanning x 500 to 1100 and y 400 to 1000.
                tool3.binding.heatMap.buildDrawingCache();
                final Bitmap scaledBitmap = Bitmap.createScaledBitmap(tool3.binding.heatMap.getDrawingCache(), 600, 600, false);
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                final String currentDateTime = sdf.format(new Date());
                canvas.drawText("5.10.10.2", 50, 150, myPaintTitle);
                canvas.drawText(currentDateTime, 100, 250, myPaintUrl);
                // Each point line joins a label string and that point's text, centered on x 220,
                // with rows 100 units apart from y 550 to 950.
                canvas.drawText(tool3.getResources().getString(R.string.firstPointLightmap) + tool3.binding.firstPointValue.getText().toString(), 220, 550, myPaint);
                canvas.drawText(tool3.getResources().getString(R.string.secondPointLightmap) + tool3.binding.secondPointValue.getText().toString(), 220, 650, myPaint);
                canvas.drawText(tool3.getResources().getString(R.string.thirdPointLightmap) + tool3.binding.thirdPointValue.getText().toString(), 220, 750, myPaint);
                canvas.drawText(tool3.getResources().getString(R.string.fourthPointLightmap) + tool3.binding.fourthPointValue.getText().toString(), 220, 850, myPaint);
                canvas.drawText(tool3.getResources().getString(R.string.fifthPointLightmap) + tool3.binding.fifthPointValue.getText().toString(), 220, 950, myPaint);
                canvas.drawBitmap(scaledBitmap, 500, 400, myPaint);
                pdfDocument.finishPage(myPage);

                // Name rule: a null name, a blank name, or a bare ".pdf" from an empty entry shows
                // the invalid-name toast, and nothing is written.
                if (tool3.unitText != null && !tool3.unitText.trim().isEmpty() && !tool3.unitText.equals(".pdf")) {
                    final ContentValues values2 = new ContentValues();
                    values2.put(MediaStore.MediaColumns.DISPLAY_NAME, tool3.unitText);
                    values2.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                    // Stored through MediaStore under Downloads/Photometer_PRO, with the typed
                    // name plus .pdf as the display name.
                    values2.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Photometer_PRO");

                    final ContentResolver contentResolver2 = tool3.getContentResolver();
                    // insert returns null when the entry cannot be created, which takes the
                    // failure branch below.
                    final Uri fileUri2 = contentResolver2.insert(MediaStore.Files.getContentUri("external"), values2);

                    if (fileUri2 != null) {
                        // try-with-resources closes the stream whether or not writeTo throws; an
                        // IOException only shows an error toast and prints the trace.
                        try (OutputStream stream2 = contentResolver2.openOutputStream(fileUri2)) {
                            pdfDocument.writeTo(stream2);
                            Toast.makeText(tool3, R.string.downloadToDownloadsFolder, Toast.LENGTH_SHORT).show();
                        } catch (final IOException e) {
                            Toast.makeText(tool3, R.string.downloadToDownloadsError, Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(tool3, R.string.downloadToDownloadsFailed, Toast.LENGTH_SHORT).show();
                    }

                    // The document is closed in both branches of the name check, releasing its
                    // pages.
                    pdfDocument.close();
                } else {
                    Toast.makeText(tool3, "Invalid PDF file name!", Toast.LENGTH_SHORT).show();
                    pdfDocument.close();
                }
            }
            default -> {
                final MemoryListAdapter adapter = (MemoryListAdapter) this.target;
                final MemoryData item = (MemoryData) this.data;
                // Uses the adapter's context, which must be an Activity for the casts below.
                final PhotometerDBHelper dbHelper = new PhotometerDBHelper(adapter.context);
                final SQLiteDatabase db = dbHelper.getWritableDatabase();
                // The row is matched on _id, with the item's id turned into a string for the bound
                // argument.
                db.delete("assets", "_id LIKE ?", new String[]{""
                        + item.getValueId()});
                dbHelper.close();
                // The current intent is captured before finish so the same activity can be started
                // again; transitions are set to 0, 0 both before and after finish so no animation
                // plays.
                final Intent intent = ((Activity) adapter.context).getIntent();
                ((Activity) adapter.context).overridePendingTransition(0, 0);
                ((Activity) adapter.context).finish();
                ((Activity) adapter.context).overridePendingTransition(0, 0);
                adapter.context.startActivity(intent);
            }
        }
    }
}
