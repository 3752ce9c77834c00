/*
 * Holds final references to two text inputs and a submit button, which the constructor sets once.
 */
package com.calrovio.photometer.databinding;

import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoginScreenBinding {

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText secondInput;

    /**
     * The constructor takes the views as first input, button, second input, and stores each in the
     * field of the same name. rootView is not stored.
     */
    public LoginScreenBinding(@NonNull ConstraintLayout rootView,
        @NonNull EditText firstInput, @NonNull Button submitButton,
        @NonNull EditText secondInput) {
        this.firstInput = firstInput;
        this.submitButton = submitButton;
        this.secondInput = secondInput;
    }
}
