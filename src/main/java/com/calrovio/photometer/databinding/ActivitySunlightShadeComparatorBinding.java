/*
 * Holds the views of the sunlight/shade comparator as final fields set once by the constructor,
 * with getRoot returning the root layout. The class finds nothing itself, so whoever constructs it
 * must already have looked each view up.
 */
package com.calrovio.photometer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the sunlight/shade comparator, in the order SunlightShadeComparator passes them.
 */
public final class ActivitySunlightShadeComparatorBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button shadeButton;
    @NonNull
    public final Button sunlightButton;
    @NonNull
    public final Button compareButton;
    @NonNull
    public final Button resetButton;
    /**
     * This is typed as a plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView currentLightText;
    @NonNull
    public final TextView currentUnitText;
    @NonNull
    public final TextView differenceUnitText;
    @NonNull
    public final TextView differenceText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView shadeUnitText;
    @NonNull
    public final TextView shadeValueText;
    @NonNull
    public final TextView sunlightUnitText;
    @NonNull
    public final TextView sunlightValueText;

    /**
     * Arguments bind by position only. After the four buttons and the divider come twelve
     * consecutive TextViews, so swapping two of them, say shadeValueText and sunlightValueText,
     * still compiles and leaves each field holding the other's view.
     */
    public ActivitySunlightShadeComparatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button shadeButton, @NonNull Button sunlightButton, @NonNull Button compareButton,
            @NonNull Button resetButton, @NonNull View divider, @NonNull TextView currentLightText,
            @NonNull TextView currentUnitText, @NonNull TextView differenceUnitText,
            @NonNull TextView differenceText, @NonNull TextView messageText, @NonNull TextView hintText,
            @NonNull TextView statusText, @NonNull TextView percentText, @NonNull TextView shadeUnitText,
            @NonNull TextView shadeValueText, @NonNull TextView sunlightUnitText,
            @NonNull TextView sunlightValueText) {
        // The @NonNull marks are lint hints and add no runtime check, so a null passed here is
        // stored as is and surfaces only when a caller uses that field.
        this.rootView = rootView;
        this.shadeButton = shadeButton;
        this.sunlightButton = sunlightButton;
        this.compareButton = compareButton;
        this.resetButton = resetButton;
        this.divider = divider;
        this.currentLightText = currentLightText;
        this.currentUnitText = currentUnitText;
        this.differenceUnitText = differenceUnitText;
        this.differenceText = differenceText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.percentText = percentText;
        this.shadeUnitText = shadeUnitText;
        this.shadeValueText = shadeValueText;
        this.sunlightUnitText = sunlightUnitText;
        this.sunlightValueText = sunlightValueText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
