// Stand-in for Play Core's PlayCoreDialogWrapperActivity: opens the confirmation intent, reports
// back through the result receiver and closes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent confirmation = getIntent().getParcelableExtra("confirmation_intent");
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        int result = RESULT_CANCELED;
        try {
            if (confirmation != null) {
                confirmation.send();
                result = RESULT_OK;
            }
        } catch (PendingIntent.CanceledException e) {
            // reported as cancelled
        }
        if (receiver != null) receiver.send(result, null);
        finish();
    }
}
