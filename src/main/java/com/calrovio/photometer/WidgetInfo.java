package com.calrovio.photometer;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The help page of the home-screen widget (AppWidget): how to add it and what its buttons do.
 */
public class WidgetInfo extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget);
    }
}
