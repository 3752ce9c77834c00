/*
 * Handles the donation screen's buttons by action code: a one-time purchase, three subscriptions,
 * refreshing the shown prices, and opening two web pages. All billing work goes through the Donate
 * screen's BillingHandler.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.emoji2.text.f_2;

import app.util.BillingConfig;

public final class DonateClickListener implements View.OnClickListener {
    public final int action;
    public final Donate donate;

    public DonateClickListener(Donate donate, int i) {
        this.action = i;
        this.donate = donate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Donate donate = this.donate;
        switch (action) {
            case 0:
                BillingHandler billingHandler = donate.billingHandler;
                // If the billing client is ready, the purchase starts at once. Otherwise a new
                // client is built to replace the stored one, and startConnection is given a
                // BillingHandler$4 that holds the handler and the screen.
                if (billingHandler.billingClient.isReady()) {
                    billingHandler.purchaseInApp(donate);
                    break;
                } else {
                    Context context = billingHandler.context;
                    f_2 builder = new f_2(context);
                    builder.a = new BillingConfig(18);
                    builder.b = billingHandler;
                    billingHandler.billingClient = builder.a();
                    billingHandler.billingClient.startConnection(new BillingHandler$4(billingHandler, donate));
                    break;
                }
            case 1:
                // Codes 1 to 3 differ only in the product identifier passed to subscribe.
                donate.billingHandler.subscribe(donate, "photometer3mc");
                return;
            case 2:
                donate.billingHandler.subscribe(donate, "photometer6mc");
                return;
            case 3:
                donate.billingHandler.subscribe(donate, "photometer12mc");
                return;
            case 4:
                // Stores the queried product details on the screen before showing them, so later
                // reads of donate.product see the same value.
                donate.showPrices(donate.product = donate.billingHandler.queryProductDetails(donate));
                return;
            case 5: {
                int state = Donate.DEFAULT_STATE;
                // Opens the page through an ACTION_VIEW intent; startActivity throws
                // ActivityNotFoundException if no app can handle it.
                donate.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://bit.ly/photometerpro")));
                return;
            }
            // Any code above 5 opens the Google Play subscription management page.
            default: {
                int state = Donate.DEFAULT_STATE;
                donate.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            }
        }
    }
}
