/*
 * Holds the views of the plants indoor tool screen. inflate builds the layout without a parent,
 * looks up each child by id under the root and wraps the recordingControls child in its own
 * binding. getRoot then hands back that same root for the activity to show. The fields are final
 * and set once, so a caller keeps the instance for as long as it needs these views.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.R;
import com.ekn.gruzer.gaugelibrary.HalfGauge;

/**
 * The views of activity_plants_indoor_tool that PlantsIndoorTool and PlantsIndoorSolar use.
 */
public final class ActivityPlantsIndoorToolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView luxValue;
    @NonNull
    public final HalfGauge gauge;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final Spinner modeSpinner;
    @NonNull
    public final ListView plantsList;
    /**
     * This is a nested binding, not a view, so its views are reached through it rather than
     * through this class.
     */
    @NonNull
    public final LayoutRecordingControlsBinding recordingControls;

    private ActivityPlantsIndoorToolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView luxValue,
            @NonNull HalfGauge gauge, @NonNull TextView unitText, @NonNull Spinner modeSpinner,
            @NonNull ListView plantsList, @NonNull LayoutRecordingControlsBinding recordingControls) {
        this.rootView = rootView;
        this.luxValue = luxValue;
        this.gauge = gauge;
        this.unitText = unitText;
        this.modeSpinner = modeSpinner;
        this.plantsList = plantsList;
        this.recordingControls = recordingControls;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlantsIndoorToolBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout comes back unattached, so the
        // caller must set it as content itself. The cast below needs the layout's top element to
        // be a ConstraintLayout, or it throws ClassCastException.
        View root = inflater.inflate(R.layout.activity_plants_indoor_tool, null, false);
        return new ActivityPlantsIndoorToolBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.luxValue),
                ViewBindings.findChildViewById(root, R.id.gauge),
                ViewBindings.findChildViewById(root, R.id.unitText),
                ViewBindings.findChildViewById(root, R.id.modeSpinner),
                ViewBindings.findChildViewById(root, R.id.plantsList),
                LayoutRecordingControlsBinding.bind(root.findViewById(R.id.recordingControls)));
    }
}
