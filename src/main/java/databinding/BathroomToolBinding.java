/*
 * Inflates activity_bathroom_tool and keeps typed references to the views BathroomTool works with,
 * so that screen needs no lookups of its own. inflate creates the root view, then the private
 * constructor looks up each child by id exactly once. The nested recording-controls panel is
 * wrapped in its own binding. getRoot hands back the inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.R;
import com.calrovio.photometer.databinding.LayoutRecordingControlsBinding;
import com.ekn.gruzer.gaugelibrary.HalfGauge;

/** The views of activity_bathroom_tool that BathroomTool uses. */
public final class BathroomToolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HalfGauge gauge;
    @NonNull
    public final TextView unitLabel;
    @NonNull
    public final Button resetButton;
    @NonNull
    public final LayoutRecordingControlsBinding meterLayout;
    @NonNull
    public final TextView luxText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView descriptionText;

    private BathroomToolBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // Each lookup runs only here and the fields are final, so a view swapped into the
        // hierarchy later is not seen through this binding.
        gauge = ViewBindings.findChildViewById(rootView, R.id.halfGauge);
        unitLabel = ViewBindings.findChildViewById(rootView, R.id.main_info4);
        resetButton = ViewBindings.findChildViewById(rootView, R.id.button47);
        // The displayPanel child is wrapped in LayoutRecordingControlsBinding, so the included
        // panel's own views are reached through meterLayout.
        meterLayout = LayoutRecordingControlsBinding.bind(ViewBindings.findChildViewById(rootView, R.id.displayPanel));
        luxText = ViewBindings.findChildViewById(rootView, R.id.textView36);
        statusText = ViewBindings.findChildViewById(rootView, R.id.textView39);
        descriptionText = ViewBindings.findChildViewById(rootView, R.id.textView20);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BathroomToolBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is created detached for the caller
        // to attach; the layout's root must be a ConstraintLayout for the cast below.
        View root = inflater.inflate(R.layout.activity_bathroom_tool, null, false);
        return new BathroomToolBinding((ConstraintLayout) root);
    }
}
