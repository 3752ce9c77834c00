/*
 * Gives typed access to the four views of the activity_photography_camera layout, each under two
 * field names. inflate inflates the layout with no parent, looks up four ids and passes the
 * results to the constructor. The constructor stores each view in its first-name field and again
 * in a second-name field.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrovio.photometer.R;

public final class ActivityPhotographyCameraBinding {

    @NonNull
    public final Button firstButton;

    @NonNull
    public final TextView label;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ConstraintLayout rootView;

    // The same views under the names the screen uses.
    public final Button cameraMainButton;
    public final TextView infoText;
    public final Button cameraSelfieButton;

    public ActivityPhotographyCameraBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button firstButton, @NonNull TextView label,
        @NonNull PreviewView previewView, @NonNull Button secondButton) {
        this.firstButton = firstButton;
        this.label = label;
        this.previewView = previewView;
        this.secondButton = secondButton;
        this.rootView = rootView;
        this.cameraMainButton = firstButton;
        this.infoText = label;
        this.cameraSelfieButton = secondButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotographyCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root must be a ConstraintLayout, or the cast throws ClassCastException.
        // Because there is no parent, the root gets no layout params from a container.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_photography_camera, null, false);
        // findViewById returns null for an id not found in this layout, and that null is stored as
        // it is. A found view of the wrong class throws ClassCastException at this call, because
        // each result is cast to the type of its parameter.
        return new ActivityPhotographyCameraBinding(root, root.findViewById(R.id.cameraMainButton),
                root.findViewById(R.id.infoText), root.findViewById(R.id.previewView),
                root.findViewById(R.id.cameraSelfieButton));
    }
}
