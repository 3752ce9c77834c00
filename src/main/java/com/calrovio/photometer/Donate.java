/*
 * Builds the donation screen: it inflates the layout, requires every listed child view to exist,
 * wraps the kept ones in ActivityDonateBinding and shows it. When the "purchase" flag in the
 * "DonatePref" preferences is false, it queries product details through BillingHandler, writes the
 * prices with showPrices and starts a Donate$1 timer that repeats the query while prices still
 * read "Loading...". When the flag is true, it replaces the offers with a thank-you state. The
 * binding, billingHandler, product and retryCount fields are public so that Donate$1 can read and
 * update them. Cards and buttons send their clicks to DonateClickListener, each tagged with its
 * own int code.
 */
package com.calrovio.photometer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.Tasks;
import com.calrovio.photometer.databinding.ActivityDonateBinding;

import java.util.List;
import java.util.Objects;
import java.util.Timer;

public class Donate extends AppCompatActivity {
    /**
     * Number of re-queries Donate$1 has made; it increments this before each retry and stops
     * retrying once the value has passed 20.
     */
    public int retryCount = 0;
    public static final int DEFAULT_STATE = 0;
    public ActivityDonateBinding binding;
    /**
     * Raw list from the latest queryProductDetails call, overwritten by onCreate and by each
     * Donate$1 retry; showPrices casts its elements to s4.j_2, so any other element type ends in
     * its catch block.
     */
    public List product = null;
    /**
     * Assigned in onCreate before the timer is scheduled, so it is already set when Donate$1 first
     * calls queryProductDetails on it.
     */
    public BillingHandler billingHandler;

    @SuppressLint({"SetTextI18n", "CutPasteId"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so nothing is attached until setContentView below; the lookups
        // that follow search this detached tree.
        View rootView = getLayoutInflater().inflate(R.layout.activity_donate, null, false);
        // Looks up every required view; the first missing one is reported below.
        int id;
        // Each lookup stores its id before it breaks out on null, so after a break id names the
        // first missing view in this order; views whose result is not kept are still required.
        missingView:
        {
            id = 2131361935;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131361936;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131361937;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131361938;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131361964;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) break missingView;
            id = 2131361998;
            Button purchaseButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) break missingView;
            id = 2131362185;
            CardView firstOptionCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (firstOptionCard == null) break missingView;
            id = 2131362186;
            CardView secondOptionCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (secondOptionCard == null) break missingView;
            id = 2131362187;
            CardView thirdOptionCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (thirdOptionCard == null) break missingView;
            id = 2131362188;
            CardView fourthOptionCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (fourthOptionCard == null) break missingView;
            id = 2131362232;
            Button purchasedButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (purchasedButton == null) break missingView;
            id = 2131362297;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362433;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362434;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362435;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362436;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362547;
            TextView price12mText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price12mText == null) break missingView;
            id = 2131362548;
            TextView price3mText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price3mText == null) break missingView;
            id = 2131362549;
            TextView price6mText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price6mText == null) break missingView;
            id = 2131362546;
            TextView lifetimePriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lifetimePriceText == null) break missingView;
            id = 2131362757;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) break missingView;
            id = 2131362758;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingView;
            id = 2131362806;
            TextView firstFeatureText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstFeatureText == null) break missingView;
            id = 2131362807;
            TextView secondFeatureText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondFeatureText == null) break missingView;
            id = 2131362814;
            TextView thirdFeatureText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdFeatureText == null) break missingView;
            id = 2131362827;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362828;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362832;
            TextView fourthFeatureText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fourthFeatureText == null) break missingView;
            id = 2131362862;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362886;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362908;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362914;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362919;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362921;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362922;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362925;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362930;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362941;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362952;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362974;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362985;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131362997;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131363005;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingView;
            id = 2131363021;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break missingView;

            // The cast assumes the root of the layout is a ConstraintLayout; any other root type
            // throws ClassCastException here.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            // Arguments are positional, so their order must match the ActivityDonateBinding
            // constructor; only views used later are passed, and the rest were checked for
            // existence only.
            binding = new ActivityDonateBinding(layout, secondaryButton, purchaseButton, firstOptionCard,
                    secondOptionCard, thirdOptionCard, fourthOptionCard, purchasedButton, price12mText, price3mText,
                    price6mText, lifetimePriceText, headerText, subtitleText, firstFeatureText, secondFeatureText,
                    thirdFeatureText, fourthFeatureText, footerText);
            setContentView(layout);
            getApplication().getApplicationContext().getSharedPreferences(getString(R.string.PREF_FILE), MODE_PRIVATE);

            // Created before the timer starts below, since Donate$1 calls queryProductDetails on
            // it from its first tick.
            billingHandler = new BillingHandler(getApplication(), this.getApplicationContext());

            fc.h firebaseRemoteConfigSettings = new fc.h();

            fc.h firebaseRemoteConfigSettingsBuilder = new fc.h(firebaseRemoteConfigSettings);

            fc.c_2 firebaseRemoteConfig = fc.c_2.b();

            Tasks.call(firebaseRemoteConfig.c, new fc.a_2(0, firebaseRemoteConfig, firebaseRemoteConfigSettingsBuilder));

            firebaseRemoteConfig.d();

            firebaseRemoteConfig.a("app_probutton1mVisible_enabled");
            firebaseRemoteConfig.a("app_probutton6mVisible_enabled");
            firebaseRemoteConfig.a("app_probutton12mVisible_enabled");

            // Not purchased yet: query once now and show what comes back, while the timer retries
            // for as long as the lifetime or 3-month price still reads "Loading...".
            if(!this.getApplicationContext().getSharedPreferences("DonatePref",MODE_PRIVATE).getBoolean("purchase",false)){
                final Timer isLifetimeTimer = new Timer();
                // First tick after 100 ms, then every 300 ms; the task gets its own Timer so that
                // it can cancel it.
                isLifetimeTimer.schedule(new Donate$1(this, isLifetimeTimer), 100L, 300L);
                product = billingHandler.queryProductDetails(this);
                showPrices(product);
            }
            // getSupportActionBar returns null when the theme has no action bar, hence the check
            // before enabling the up arrow.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().show();
            }

            // Each listener gets this activity and an int code that tells the views apart: first
            // card 0, third card 1, fourth card 2, second card 3, purchase button 4; the purchased
            // and secondary buttons get 5 and 6 below.
            binding.thirdOptionCard.setOnClickListener(new DonateClickListener( this, 1));

            binding.fourthOptionCard.setOnClickListener(new DonateClickListener( this, 2));

            binding.secondOptionCard.setOnClickListener(new DonateClickListener( this, 3));

            binding.firstOptionCard.setOnClickListener(new DonateClickListener( this, 0));

            binding.purchaseButton.setOnClickListener(new DonateClickListener( this, 4));

            // The flag is read again here, and each branch sets visibility explicitly for the
            // views it touches.
            if (this.getApplicationContext().getSharedPreferences("DonatePref", MODE_PRIVATE).getBoolean("purchase", false)) {
                // Purchased: the header becomes a thank-you, and every offer card, feature text,
                // the subtitle, the footer and the purchase button are hidden, with the purchased
                // button shown in their place.
                binding.headerText.setText(getResources().getText(R.string.thanks_for_your_commitment));
                binding.subtitleText.setVisibility(View.GONE);
                binding.purchaseButton.setVisibility(View.GONE);
                binding.footerText.setVisibility(View.GONE);
                binding.purchasedButton.setVisibility(View.VISIBLE);
                binding.firstFeatureText.setVisibility(View.GONE);
                binding.secondFeatureText.setVisibility(View.GONE);
                binding.thirdFeatureText.setVisibility(View.GONE);
                binding.fourthFeatureText.setVisibility(View.GONE);
                binding.firstOptionCard.setVisibility(View.GONE);
                binding.thirdOptionCard.setVisibility(View.GONE);
                binding.fourthOptionCard.setVisibility(View.GONE);
                binding.secondOptionCard.setVisibility(View.GONE);
            } else {
                // Not purchased: the offer cards, purchase button, footer and first three feature
                // texts are shown; headerText, subtitleText and fourthFeatureText keep whatever
                // state the layout gave them.
                binding.purchaseButton.setVisibility(View.VISIBLE);
                binding.footerText.setVisibility(View.VISIBLE);
                binding.purchasedButton.setVisibility(View.GONE);
                binding.firstFeatureText.setVisibility(View.VISIBLE);
                binding.secondFeatureText.setVisibility(View.VISIBLE);
                binding.thirdFeatureText.setVisibility(View.VISIBLE);
                binding.firstOptionCard.setVisibility(View.VISIBLE);
                binding.thirdOptionCard.setVisibility(View.VISIBLE);
                binding.fourthOptionCard.setVisibility(View.VISIBLE);
                binding.secondOptionCard.setVisibility(View.VISIBLE);
            }

            // Listeners are set in both states; the purchased button is only made visible in the
            // purchased state.
            binding.purchasedButton.setOnClickListener(new DonateClickListener( this, 5));
            binding.secondaryButton.setOnClickListener(new DonateClickListener( this, 6));
            // The success path returns here, so the exception below is reached only through a
            // break.
            return;
        }
        // id still holds the last id tried, which is the missing one; its resource name makes the
        // message readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fills each price text from the matching entry in the list; a null or empty list changes
     * nothing, so any text still reading "Loading..." stays that way and Donate$1 keeps retrying.
     */
    public final void showPrices(List productDetailsList) {
        // One try covers the whole loop: the first exception stops it, so entries after the
        // failing one leave their price texts unchanged.
        try {
            if (productDetailsList != null) {
                if (productDetailsList.size() > 0) {
                    // Unchecked cast: the elements are assumed to be s4.j_2, and a different type
                    // throws ClassCastException, which is caught below.
                    for (s4.j_2 productDetails : (List<s4.j_2>) productDetailsList) {
                        String productId = productDetails.c;
                        List productDetailsOfferDetails = productDetails.h;
                        // The three subscription ids take their text from the first element of b.b
                        // on the first entry of productDetailsOfferDetails; an empty list there
                        // throws IndexOutOfBoundsException, which the catch turns into a toast. An
                        // id that matches none of the four is skipped, and a repeated id
                        // overwrites the earlier text.
                        if (productId.equals("photometer3mc"))
                            binding.price3mText.setText(((s4.h) ((s4.i_2) productDetailsOfferDetails.get(0)).b.b.get(0)).a);
                        if (productId.equals("photometer6mc"))
                            binding.price6mText.setText(((s4.h) ((s4.i_2) productDetailsOfferDetails.get(0)).b.b.get(0)).a);
                        if (productId.equals("photometer12mc"))
                            binding.price12mText.setText(((s4.h) ((s4.i_2) productDetailsOfferDetails.get(0)).b.b.get(0)).a);
                        // The lifetime price comes from productDetails.a() instead of the offer
                        // list; a null result makes requireNonNull throw, which ends the loop
                        // through the catch.
                        if (productId.equals("1981photometerpro")) {
                            binding.lifetimePriceText.setText(Objects.requireNonNull(productDetails.a()).a);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Shows the exception text with "3" appended as a long toast; nothing is rethrown, so
            // the callers, including the retries of Donate$1, carry on.
            Toast.makeText(this, (ex.toString() + "3"), Toast.LENGTH_LONG).show();
        }
    }
}
