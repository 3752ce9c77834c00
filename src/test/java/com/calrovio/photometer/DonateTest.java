/*
 * Tests for the Donate screen, reached from the Pro screen, cover several areas. These are the
 * store prices it shows, purchase attempts that end canceled, its two outbound links, the layout
 * for a user who already paid, and how BillingHandler treats pending, unsigned and failed
 * purchases. The open helper keeps the activity in a field so that close can finish it and stop
 * the polling price timer. Whether anything was granted is read from the "purchase" flag in the
 * DonatePref preferences, which the purchase tests expect to stay false.
 */
package com.calrovio.photometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Donate, opened from Pro, with the billing stand-in (a store where nothing is bought). */
@RunWith(RobolectricTestRunner.class)
public class DonateTest {
    private Donate donate;

    private Donate open() {
        Pro pro = ProRoute.pro();
        // Uses Pro's z button; the paid-user test reaches Donate through the q button instead.
        return donate = ProRoute.open(pro, pro.binding.z, Donate.class);
    }

    @After
    public void close() {
        // the price timer polls until the activity finishes
        if (donate != null) donate.finish();
    }

    private static boolean purchased() {
        // Returns false when the flag was never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("DonatePref", 0).getBoolean("purchase", false);
    }

    @Test
    public void showsThePricesFromTheStoreAndRefreshesThem() {
        open();
        assertEquals("$19.99", donate.binding.lifetimePriceText.getText().toString());
        assertEquals("$2.99", donate.binding.price3mText.getText().toString());
        assertEquals("$4.99", donate.binding.price6mText.getText().toString());
        assertEquals("$7.99", donate.binding.price12mText.getText().toString());
        assertEquals(View.GONE, donate.binding.purchasedButton.getVisibility());
        assertEquals(View.VISIBLE, donate.binding.firstOptionCard.getVisibility());

        // Overwrites the shown price, so the next assertion passes only if the purchase button
        // fetches prices again and rewrites the label.
        donate.binding.lifetimePriceText.setText("Loading...");
        donate.binding.purchaseButton.performClick();
        assertEquals("$19.99", donate.binding.lifetimePriceText.getText().toString());
        // Four products, one for each price label checked above.
        assertEquals(4, donate.product.size());
    }

    @Test
    public void buyingEndsNotPurchased() {
        open();
        // Both tapped option cards end with the same canceled toast, and the purchase flag stays
        // unset.
        donate.binding.firstOptionCard.performClick();
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        donate.binding.thirdOptionCard.performClick();
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        assertFalse(purchased());
    }

    @Test
    public void theTwoLinks() {
        open();
        // The button is hidden for a non-buyer, but performClick still runs its click listener.
        donate.binding.purchasedButton.performClick();
        Intent pro = shadowOf(donate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pro.getAction());
        assertEquals("http://bit.ly/photometerpro", pro.getDataString());
        donate.binding.secondaryButton.performClick();
        assertEquals("https://play.google.com/store/account/subscriptions",
                shadowOf(donate).getNextStartedActivity().getDataString());
    }

    @Test
    public void aBuyerSeesTheThankYouLayout() {
        // Marks the user as paid before the Pro screen opens, so Donate starts in its thank-you
        // layout.
        ProRoute.paid();
        Pro pro = ProRoute.pro();
        donate = ProRoute.open(pro, pro.binding.q, Donate.class);
        assertEquals(donate.getString(R.string.thanks_for_your_commitment), donate.binding.headerText.getText().toString());
        assertEquals(View.VISIBLE, donate.binding.purchasedButton.getVisibility());
        assertEquals(View.GONE, donate.binding.purchaseButton.getVisibility());
        assertEquals(View.GONE, donate.binding.firstOptionCard.getVisibility());
        assertEquals(View.GONE, donate.binding.secondOptionCard.getVisibility());
        // no prices are asked for
        assertEquals("Loading...", donate.binding.lifetimePriceText.getText().toString());
        // product stays null because this layout never asks the store for prices.
        assertNull(donate.product);
    }

    @Test
    public void onlyASignedPurchaseCounts() throws Exception {
        open();
        BillingHandler billing = donate.billingHandler;
        Purchase pending = new Purchase("{\"purchaseState\":2,\"purchaseToken\":\"t1\"}", "sig");
        // A purchaseState of 2 is a pending purchase, which only earns this toast.
        billing.processPurchases(Collections.singletonList(pending));
        assertEquals("Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast());

        // bought and acknowledged, but no key verifies its signature: nothing is granted
        ShadowToast.reset();
        Purchase unsigned = new Purchase("{\"purchaseState\":1,\"acknowledged\":true,\"purchaseToken\":\"t2\"}", "c2ln");
        billing.processPurchases(Collections.singletonList(unsigned));
        assertNull(ShadowToast.getTextOfLatestToast());
        // The signature fails Security.verifyPurchase, so processPurchases grants nothing and
        // shows no toast, even though the purchase is acknowledged.
        assertFalse(Security.verifyPurchase(unsigned.getOriginalJson(), unsigned.getSignature()));

        // the store's other answers
        billing.onPurchasesUpdated(new s4.BillingOutcome(6, "service down"), null);
        assertEquals("Error service down", ShadowToast.getTextOfLatestToast());
        // Code 0 with a null purchase list still shows the error toast, here with an empty message
        // after "Error ".
        billing.onPurchasesUpdated(new s4.BillingOutcome(0, ""), null);
        assertEquals("Error ", ShadowToast.getTextOfLatestToast());
        // Reset so that the null check below reflects only the code 7 answer.
        ShadowToast.reset();
        billing.onPurchasesUpdated(new s4.BillingOutcome(7, "owned"), null);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Code 7 shows no toast and still grants nothing.
        assertFalse(purchased());
    }
}
