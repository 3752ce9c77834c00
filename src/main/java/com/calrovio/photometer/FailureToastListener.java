/*
 * Shows a short toast with the exception message when a Firestore step fails. Mode 0 reports a
 * failed save, as created by SaveCheckListener; any other mode reports a failed existence check,
 * as created by SaveMemoryClickListener with mode 1.
 */
package com.calrovio.photometer;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureToastListener implements OnFailureListener {
    public final int mode;
    public final MemoryListAdapter adapter;

    public FailureToastListener(MemoryListAdapter memoryListAdapter, int i) {
        this.mode = i;
        this.adapter = memoryListAdapter;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(final Exception exc) {
        switch (this.mode) {
            case 0:
                // If getMessage returns null, string concatenation prints the text "null" after
                // the prefix.
                Toast.makeText(this.adapter.context, "Error saving measurement: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this.adapter.context, "Error checking existing measurements: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
