/*
 * Refreshes prices in two steps. Step 0 reposts itself as step 1 on the screen's content view
 * after 200 ms. Step 1 queries product details through the BillingHandler, stores them in
 * Donate.product and shows them.
 */
package com.calrovio.photometer;

public final class DonateRefreshRunnable implements Runnable {
    public final int step;
    public final Donate$1 owner;

    public DonateRefreshRunnable(Donate$1 donate$1, int step) {
        this.step = step;
        this.owner = donate$1;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                Donate$1 owner = this.owner;
                owner.donate.binding.contentView.postDelayed(new DonateRefreshRunnable(owner, 1), 200L);
                return;
            default:
                Donate donate = this.owner.donate;
                donate.showPrices(donate.product = donate.billingHandler.queryProductDetails(donate));
                return;
        }
    }
}
