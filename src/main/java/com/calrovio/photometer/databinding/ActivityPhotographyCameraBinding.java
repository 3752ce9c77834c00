package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds two buttons, a label and a CameraX preview, all final.
 */
public final class ActivityPhotographyCameraBinding {

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView label;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final Button secondButton;

    /**
     * Argument order is button, label, preview, button. firstButton and secondButton share a type,
     * so swapping them compiles silently.
     */
    public ActivityPhotographyCameraBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button firstButton, @NonNull TextView label,
        @NonNull PreviewView previewView, @NonNull Button secondButton) {
        this.firstButton = firstButton;
        this.label = label;
        this.previewView = previewView;
        this.secondButton = secondButton;
    }
}
