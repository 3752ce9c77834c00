package com.calrovio.photometer;

import android.os.Bundle;

/**
 * The help page of the home-screen widget (AppWidget): how to add it and what its buttons do.
 */
public class WidgetInfo extends g.i_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget);
    }
}
