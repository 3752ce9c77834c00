/*
 * Shows the login screen: it inflates the layout, checks that the email field, submit button,
 * title and password field exist, and keeps all but the title in a LoginScreenBinding. Its only
 * behaviour is attaching a ToolActionClickListener, built with this activity and code 3, to the
 * submit button.
 */
package com.calrovio.photometer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.calrovio.photometer.databinding.LoginScreenBinding;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {

    public LoginScreenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.login_screen, null, false);
        // Every view of the layout is required; the first missing one fails with its resource name
        EditText emailText = (EditText) requireView(view, R.id.login_email);
        Button submitButton = (Button) requireView(view, R.id.login_submit);
        // The title is only checked for presence; it is not passed to the binding.
        requireView(view, R.id.login_title);
        EditText passwordText = (EditText) requireView(view, R.id.login_password);

        ConstraintLayout root = (ConstraintLayout) view;
        // Arguments are positional; the email and password fields are both EditText, so swapping
        // them would compile but bind each field to the other's slot.
        binding = new LoginScreenBinding(root, emailText, submitButton, passwordText);
        setContentView(root);

        // The listener receives this activity, so it can reach the binding's email and password
        // fields.
        binding.submitButton.setOnClickListener(new ToolActionClickListener(this, 3));
    }

    // Finds a child view the layout must contain
    private static View requireView(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }
}
