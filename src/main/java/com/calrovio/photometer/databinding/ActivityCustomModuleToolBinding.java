/*
 * Keeps the custom module screen's views in public final fields set once by the constructor, among
 * them a HalfGauge, a MaterialCardView and two CardViews. The root is exposed both as a public
 * field and through getRoot, which is a plain method because the class does not implement
 * ViewBinding.
 */
package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ekn.gruzer.gaugelibrary.HalfGauge;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the custom module screen, in the order CustomModuleTool passes them. The three inputs
 * hold the gauge limits that ToolActionClickListener reads.
 */
public final class ActivityCustomModuleToolBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button actionButton;
    /**
     * MaterialCardView extends CardView, but it is kept in a field of its own type so its
     * Material-only properties stay reachable without a cast.
     */
    @NonNull
    public final MaterialCardView materialCard;
    @NonNull
    public final CardView secondaryCard;
    @NonNull
    public final CardView primaryCard;
    @NonNull
    public final TextView luxValue;
    @NonNull
    public final EditText firstValueInput;
    @NonNull
    public final EditText secondValueInput;
    @NonNull
    public final EditText thirdValueInput;
    @NonNull
    public final HalfGauge gauge;
    @NonNull
    public final TextView unitLabel;
    @NonNull
    public final TextView ratingLabel;

    /**
     * The three EditTexts are adjacent parameters of one type, so their argument order alone
     * decides which limit each input holds. The same holds for the two CardViews and the trailing
     * TextViews.
     */
    public ActivityCustomModuleToolBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull MaterialCardView materialCard, @NonNull CardView secondaryCard,
            @NonNull CardView primaryCard, @NonNull TextView luxValue, @NonNull EditText firstValueInput,
            @NonNull EditText secondValueInput, @NonNull EditText thirdValueInput, @NonNull HalfGauge gauge,
            @NonNull TextView unitLabel, @NonNull TextView ratingLabel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.materialCard = materialCard;
        this.secondaryCard = secondaryCard;
        this.primaryCard = primaryCard;
        this.luxValue = luxValue;
        this.firstValueInput = firstValueInput;
        this.secondValueInput = secondValueInput;
        this.thirdValueInput = thirdValueInput;
        this.gauge = gauge;
        this.unitLabel = unitLabel;
        this.ratingLabel = ratingLabel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
