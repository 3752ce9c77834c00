/*
 * Holds the donation screen's views in final fields set once by the constructor: four option
 * cards, three buttons, four price texts, and the header, subtitle, feature and footer texts.
 * getRoot returns the ConstraintLayout root, and contentView is that same object typed as a plain
 * View. The fields only carry views; nothing here loads prices or handles clicks.
 */
package com.calrovio.photometer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_donate. The option cards buy, in order: lifetime, 12 months, 3 months and
 * 6 months.
 */
public final class ActivityDonateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /** The root view, for posting work to the screen. */
    @NonNull
    public final View contentView;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button purchaseButton;
    @NonNull
    public final CardView firstOptionCard;
    @NonNull
    public final CardView secondOptionCard;
    @NonNull
    public final CardView thirdOptionCard;
    @NonNull
    public final CardView fourthOptionCard;
    /**
     * purchasedButton is a third Button beside secondaryButton and purchaseButton. All three share
     * a type, so their constructor arguments can be swapped without a compile error.
     */
    @NonNull
    public final Button purchasedButton;
    @NonNull
    public final TextView price12mText;
    @NonNull
    public final TextView price3mText;
    @NonNull
    public final TextView price6mText;
    @NonNull
    public final TextView lifetimePriceText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView firstFeatureText;
    @NonNull
    public final TextView secondFeatureText;
    @NonNull
    public final TextView thirdFeatureText;
    @NonNull
    public final TextView fourthFeatureText;
    @NonNull
    public final TextView footerText;

    /**
     * The price parameters arrive as 12 months, 3 months, 6 months and lifetime, which differs
     * from the card order in the class comment, so match each price text to its card by name, not
     * by position.
     */
    public ActivityDonateBinding(@NonNull ConstraintLayout rootView, @NonNull Button secondaryButton,
            @NonNull Button purchaseButton, @NonNull CardView firstOptionCard, @NonNull CardView secondOptionCard,
            @NonNull CardView thirdOptionCard, @NonNull CardView fourthOptionCard, @NonNull Button purchasedButton,
            @NonNull TextView price12mText, @NonNull TextView price3mText, @NonNull TextView price6mText,
            @NonNull TextView lifetimePriceText, @NonNull TextView headerText, @NonNull TextView subtitleText,
            @NonNull TextView firstFeatureText, @NonNull TextView secondFeatureText,
            @NonNull TextView thirdFeatureText, @NonNull TextView fourthFeatureText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        // No separate view is passed for contentView; it aliases rootView, so both fields always
        // refer to one object.
        this.contentView = rootView;
        this.secondaryButton = secondaryButton;
        this.purchaseButton = purchaseButton;
        this.firstOptionCard = firstOptionCard;
        this.secondOptionCard = secondOptionCard;
        this.thirdOptionCard = thirdOptionCard;
        this.fourthOptionCard = fourthOptionCard;
        this.purchasedButton = purchasedButton;
        this.price12mText = price12mText;
        this.price3mText = price3mText;
        this.price6mText = price6mText;
        this.lifetimePriceText = lifetimePriceText;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.firstFeatureText = firstFeatureText;
        this.secondFeatureText = secondFeatureText;
        this.thirdFeatureText = thirdFeatureText;
        this.fourthFeatureText = fourthFeatureText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
