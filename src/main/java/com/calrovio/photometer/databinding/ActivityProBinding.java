/*
 * Binds the Pro screen. inflate builds activity_pro with no parent and hands its root to the
 * private constructor. The constructor looks up the banner, the bottom navigation and every button
 * by id through find, one after another in declaration order. find returns the view typed as
 * whatever field receives it, so a missing id stops construction at the first gap. getRoot returns
 * the same root for the activity to display.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of activity_pro, named by their ids. The purchase and donate buttons (z, q) and the banner
 * (c) keep their short names, as the purchase check in Pro uses them.
 */
public final class ActivityProBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The banner comes from R.id.proBannerAdView, q below is R.id.proDonateButton and z is
     * R.id.proPurchaseButton, so a search by id finds them under those short names.
     */
    @NonNull public final AdView c;
    @NonNull public final BottomNavigationView proBottomNavigation;
    @NonNull public final Button proAmbientLightButton;
    @NonNull public final Button proAudioTonesButton;
    @NonNull public final Button proCandelaButton;
    @NonNull public final Button proDaylightButton;
    @NonNull public final Button proExposureButton;
    @NonNull public final Button proFootCandleButton;
    @NonNull public final Button proLumenButton;
    @NonNull public final Button proPpfdButton;
    @NonNull public final Button proWattsButton;
    @NonNull public final Button proContrastButton;
    @NonNull public final Button proCustomModuleButton;
    @NonNull public final Button q;
    @NonNull public final Button proFeedbackButton;
    @NonNull public final Button proFishkeepingButton;
    @NonNull public final Button proFlickerButton;
    @NonNull public final Button proGreenhouseButton;
    @NonNull public final Button proLightAlarmButton;
    @NonNull public final Button proLightMapButton;
    @NonNull public final Button proPhotographyButton;
    @NonNull public final Button proCameraButton;
    @NonNull public final Button z;
    @NonNull public final Button proRgbButton;
    @NonNull public final Button proSolarIntensityButton;
    @NonNull public final Button proSunlightShadeButton;
    @NonNull public final Button proTaskTypesButton;

    /**
     * The constructor is private, so inflate is the only way to build one. Each lookup runs in
     * this order, so if two ids are missing, the exception names the one listed first; for
     * example, proAmbientLightButton is reported before proTaskTypesButton.
     */
    private ActivityProBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        c = find(rootView, R.id.proBannerAdView);
        proBottomNavigation = find(rootView, R.id.proBottomNavigation);
        proAmbientLightButton = find(rootView, R.id.proAmbientLightButton);
        proAudioTonesButton = find(rootView, R.id.proAudioTonesButton);
        proCandelaButton = find(rootView, R.id.proCandelaButton);
        proDaylightButton = find(rootView, R.id.proDaylightButton);
        proExposureButton = find(rootView, R.id.proExposureButton);
        proFootCandleButton = find(rootView, R.id.proFootCandleButton);
        proLumenButton = find(rootView, R.id.proLumenButton);
        proPpfdButton = find(rootView, R.id.proPpfdButton);
        proWattsButton = find(rootView, R.id.proWattsButton);
        proContrastButton = find(rootView, R.id.proContrastButton);
        proCustomModuleButton = find(rootView, R.id.proCustomModuleButton);
        q = find(rootView, R.id.proDonateButton);
        proFeedbackButton = find(rootView, R.id.proFeedbackButton);
        proFishkeepingButton = find(rootView, R.id.proFishkeepingButton);
        proFlickerButton = find(rootView, R.id.proFlickerButton);
        proGreenhouseButton = find(rootView, R.id.proGreenhouseButton);
        proLightAlarmButton = find(rootView, R.id.proLightAlarmButton);
        proLightMapButton = find(rootView, R.id.proLightMapButton);
        proPhotographyButton = find(rootView, R.id.proPhotographyButton);
        proCameraButton = find(rootView, R.id.proCameraButton);
        z = find(rootView, R.id.proPurchaseButton);
        proRgbButton = find(rootView, R.id.proRgbButton);
        proSolarIntensityButton = find(rootView, R.id.proSolarIntensityButton);
        proSunlightShadeButton = find(rootView, R.id.proSunlightShadeButton);
        proTaskTypesButton = find(rootView, R.id.proTaskTypesButton);
    }

    /** The view with this id; a missing one fails with its resource name. */
    private static <T extends View> T find(View root, int id) {
        // T is inferred from the field that receives the result, and after erasure the cast
        // happens at that assignment. A view of the wrong class therefore fails there with
        // ClassCastException rather than inside this method.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the package:type/entry form, so a missing donate button yields
            // a message ending in id/proDonateButton.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static ActivityProBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, and the cast requires its top
        // element to be a ConstraintLayout.
        return new ActivityProBinding((ConstraintLayout) inflater.inflate(R.layout.activity_pro, null, false));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
