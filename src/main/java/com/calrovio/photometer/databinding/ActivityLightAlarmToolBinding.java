/*
 * Gives the light alarm screen's views as final fields. inflate builds the layout with no parent
 * and hands its root to bind. bind looks up six ids in a fixed order, throws at the first absent
 * one, and casts each found view by its array index into the constructor, so every field is
 * non-null once an instance exists.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.R;

/**
 * Views of the light alarm screen: the live reading, the threshold field, the above/below
 * switch, the arm and disarm buttons and the status text LightAlarmClickListener sets.
 */
public final class ActivityLightAlarmToolBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView luxText;
    @NonNull
    public final EditText thresholdField;
    @NonNull
    public final CompoundButton aboveSwitch;
    @NonNull
    public final Button armButton;
    @NonNull
    public final Button disarmButton;
    @NonNull
    public final TextView statusText;

    public ActivityLightAlarmToolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView luxText,
            @NonNull EditText thresholdField, @NonNull CompoundButton aboveSwitch, @NonNull Button armButton,
            @NonNull Button disarmButton, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.luxText = luxText;
        this.thresholdField = thresholdField;
        this.aboveSwitch = aboveSwitch;
        this.armButton = armButton;
        this.disarmButton = disarmButton;
        this.statusText = statusText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLightAlarmToolBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached, so the caller
        // attaches it, for example through setContentView(getRoot()).
        return bind(inflater.inflate(R.layout.activity_light_alarm_tool, null, false));
    }

    // Throws naming the first view the layout lacks.
    @NonNull
    public static ActivityLightAlarmToolBinding bind(@NonNull View rootView) {
        // Index order is the contract with the casts below: alarmLuxText is views[0] and becomes
        // luxText, and alarmStatusText is views[5] and becomes statusText.
        int[] ids = {R.id.alarmLuxText, R.id.thresholdField, R.id.aboveSwitch, R.id.armButton,
                R.id.disarmButton, R.id.alarmStatusText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // aboveSwitch is cast only to CompoundButton, so any toggle subclass in the layout fits
        // it. A root that is not a ConstraintLayout throws ClassCastException here.
        return new ActivityLightAlarmToolBinding((ConstraintLayout) rootView, (TextView) views[0],
                (EditText) views[1], (CompoundButton) views[2], (Button) views[3], (Button) views[4],
                (TextView) views[5]);
    }
}
