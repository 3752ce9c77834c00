/*
 * Inflates or wraps the activity_memory_update layout, whose root must be a ConstraintLayout, and
 * exposes its single required Button. inflate builds the views and calls bind, which throws a
 * NullPointerException naming the id if that button is absent.
 */
package com.calrovio.photometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.R;

public final class ActivityMemoryUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button8;

    private ActivityMemoryUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Button button8) {
        this.rootView = rootView;
        this.button8 = button8;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemoryUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemoryUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only to build layout parameters here. With attachToParent true, parent
        // must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_memory_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemoryUpdateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button8;
            Button button8 = ViewBindings.findChildViewById(rootView, id);
            if (button8 == null) {
                break missingId;
            }

            return new ActivityMemoryUpdateBinding((ConstraintLayout) rootView, button8);
        }
        // button8 is the only lookup, so whenever this line runs, id is R.id.button8 and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
