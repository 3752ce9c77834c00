/*
 * Repeating task that re-queries prices while the lifetime or 3-month price text still reads
 * "Loading...". It posts each query and showPrices to the UI thread, and it cancels its own timer
 * once both prices are filled, once the retries run out, or once the activity is finishing.
 */
package com.calrovio.photometer;

import java.util.Timer;
import java.util.TimerTask;

class Donate$1 extends TimerTask {
    public final Timer timer;
    public final Donate donate;
    public Donate$1(Donate donate, Timer timer) {
        this.timer = timer;
        this.donate = donate;
    }
    @Override
    public final void run() {
        if (donate.isFinishing()) {
            timer.cancel();
            return;
        }
        if (donate.binding.lifetimePriceText.getText().equals("Loading...") || donate.binding.price3mText.getText().equals("Loading...")) {
            // The check comes before the increment, so counts 0 to 20 pass: at most 21 retries.
            if (donate.retryCount <= 20) {
                donate.retryCount++;
                donate.runOnUiThread(() -> {
                    donate.product = donate.billingHandler.queryProductDetails(donate);
                    donate.showPrices(donate.product);
                });
                return;
            }
        }
        donate.runOnUiThread(timer::cancel);
    }
}
