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
 * Views of activity_pro: the tool and calculator buttons, the purchase and plan buttons (z, q),
 * the feedback button (r), the banner (c) and the bottom navigation (d).
 */
public final class ActivityProBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final AdView c;
    @NonNull public final BottomNavigationView d;
    @NonNull public final Button a;
    @NonNull public final Button b;
    @NonNull public final Button e;
    @NonNull public final Button f;
    @NonNull public final Button g;
    @NonNull public final Button h;
    @NonNull public final Button i;
    @NonNull public final Button j;
    @NonNull public final Button k;
    @NonNull public final Button l;
    @NonNull public final Button m;
    @NonNull public final Button q;
    @NonNull public final Button r;
    @NonNull public final Button s;
    @NonNull public final Button t;
    @NonNull public final Button u;
    @NonNull public final Button v;
    @NonNull public final Button w;
    @NonNull public final Button x;
    @NonNull public final Button y;
    @NonNull public final Button z;
    @NonNull public final Button A;
    @NonNull public final Button B;
    @NonNull public final Button C;
    @NonNull public final Button D;

    private ActivityProBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        c = find(rootView, R.id.proBannerAdView);
        d = find(rootView, R.id.proBottomNavigation);
        a = find(rootView, R.id.proAmbientLightButton);
        b = find(rootView, R.id.proAudioTonesButton);
        e = find(rootView, R.id.proCandelaButton);
        f = find(rootView, R.id.proDaylightButton);
        g = find(rootView, R.id.proExposureButton);
        h = find(rootView, R.id.proFootCandleButton);
        i = find(rootView, R.id.proLumenButton);
        j = find(rootView, R.id.proPpfdButton);
        k = find(rootView, R.id.proWattsButton);
        l = find(rootView, R.id.proContrastButton);
        m = find(rootView, R.id.proCustomModuleButton);
        q = find(rootView, R.id.proDonateButton);
        r = find(rootView, R.id.proFeedbackButton);
        s = find(rootView, R.id.proFishkeepingButton);
        t = find(rootView, R.id.proFlickerButton);
        u = find(rootView, R.id.proGreenhouseButton);
        v = find(rootView, R.id.proLightAlarmButton);
        w = find(rootView, R.id.proLightMapButton);
        x = find(rootView, R.id.proPhotographyButton);
        y = find(rootView, R.id.proCameraButton);
        z = find(rootView, R.id.proPurchaseButton);
        A = find(rootView, R.id.proRgbButton);
        B = find(rootView, R.id.proSolarIntensityButton);
        C = find(rootView, R.id.proSunlightShadeButton);
        D = find(rootView, R.id.proTaskTypesButton);
    }

    /** The view with this id; a missing one fails with its resource name. */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static ActivityProBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityProBinding((ConstraintLayout) inflater.inflate(R.layout.activity_pro, null, false));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
