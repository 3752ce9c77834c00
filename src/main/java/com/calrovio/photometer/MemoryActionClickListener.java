/*
 * Handles clicks on a saved measurement row and on a tool entry; mode chooses both the action and
 * how owner and item are cast. Mode 0 shares a MemoryListAdapter's MemoryData as plain text. Mode
 * 1 asks for confirmation before deleting it. Any other mode opens UniversalToolActivity from a
 * LightMeasureTool for a ToolConfig. A mode paired with the wrong owner or item type throws
 * ClassCastException at the cast.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dialog.DialogBuilder;

import java.util.Date;

public final class MemoryActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object item;

    public MemoryActionClickListener(int mode, Object owner, Object item) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Object item = this.item;
        Object owner = this.owner;
        switch (mode) {
            case 0: {
                MemoryListAdapter memoryListAdapter = (MemoryListAdapter) owner;
                MemoryData data = (MemoryData) item;
                Bundle bundle = new Bundle();
                bundle.putString("content_type", "BUTTON");
                bundle.putString("item_id", "SHARE_BUTTON");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The shared text starts with the current Date in its default toString form. It is
                // followed by the name, maximum, average, minimum, median, sample count and
                // location, each on its own line and labelled from string resources. Only the
                // median label is followed by a colon.
                intent.putExtra("android.intent.extra.TEXT", new Date() + "\n" + data.getValueName() + "\n" + memoryListAdapter.context.getResources().getText(R.string.data_max) + ' ' + data.getValueMax() + " \n" + memoryListAdapter.context.getResources().getText(R.string.data_avr) + ' ' + data.getValueAverage() + "\n" + memoryListAdapter.context.getResources().getText(R.string.data_min) + ' ' + data.getValueMin() + "\n" + memoryListAdapter.context.getResources().getText(R.string.data_median) + ": " + data.getValueMedian() + "\n" + memoryListAdapter.context.getResources().getText(R.string.samples) + ' ' + data.getValueSample() + "\n" + data.getValueLocation());
                intent.setType("text/plain");
                Context context = memoryListAdapter.context;
                // Wrapping the intent in a chooser makes the system show the app picker, titled by
                // share_intent_title, on every share.
                context.startActivity(Intent.createChooser(intent, context.getResources().getText(R.string.share_intent_title)));
                return;
            }
            case 1: {
                MemoryListAdapter memoryListAdapter = (MemoryListAdapter) owner;
                MemoryData data = (MemoryData) item;
                DialogBuilder dialogBuilder = new DialogBuilder(memoryListAdapter.context, R.style.dialogstyle);
                dialogBuilder.setTitle(R.string.dialog_delete_title);
                dialogBuilder.prepare();
                // Deletion is handed to DialogActionListener code 2 on the Yes button. The No
                // button uses DialogClickListener code 10, which does nothing.
                dialogBuilder.setPositiveButton(R.string.yes, new DialogActionListener(2, memoryListAdapter, data));
                dialogBuilder.setNegativeButton(R.string.no, new DialogClickListener(10));
                dialogBuilder.show();
                return;
            }
            default: {
                LightMeasureTool lightMeasureTool = (LightMeasureTool) owner;
                ToolConfig toolConfig = (ToolConfig) item;
                int state = LightMeasureTool.DEFAULT_STATE;
                Intent intent = new Intent(lightMeasureTool, UniversalToolActivity.class);
                // The tool travels as the TOOL_MODE string extra taken from toolConfig.name(). The
                // launch goes through the tool's own openTool rather than startActivity.
                intent.putExtra("TOOL_MODE", toolConfig.name());
                lightMeasureTool.openTool(intent);
                return;
            }
        }
    }
}
